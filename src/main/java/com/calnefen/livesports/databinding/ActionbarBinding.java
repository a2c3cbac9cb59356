/*
 * Binds the actionbar layout: it inflates or takes a root LinearLayout, finds the title TextView
 * by id, and exposes both. Every inflate goes through bind, which throws at once if the title view
 * is absent.
 */
package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;

public final class ActionbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionBarTitle;

    private ActionbarBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBarTitle) {
        this.rootView = rootView;
        this.actionBarTitle = actionBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does no attaching, and the root is added by hand afterwards, so the method
        // returns the inflated view itself rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to one shared error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.action_bar_title;
            TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new ActionbarBinding((LinearLayout) rootView, actionBarTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
