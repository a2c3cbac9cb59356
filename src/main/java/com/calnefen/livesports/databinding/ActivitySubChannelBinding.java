/*
 * Binds the sub-channel screen layout. Its ConstraintLayout root holds an image, a swipe-refresh
 * container, a RecyclerView, a toolbar with its title text, a LinearLayout and a nested
 * ConstraintLayout. Callers use either inflate overload or pass an existing view to bind, and
 * every path ends in bind. bind looks up the seven child views in a fixed order and throws on the
 * first one absent, so a finished binding has every field set.
 */
package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;

public final class ActivitySubChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView GifImageView;

    @NonNull
    public final SwipeRefreshLayout chRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout sajib;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * A child ConstraintLayout, separate from the root even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout view;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivitySubChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView GifImageView, @NonNull SwipeRefreshLayout chRefresh,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout sajib,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.GifImageView = GifImageView;
        this.chRefresh = chRefresh;
        this.recyclerView = recyclerView;
        this.sajib = sajib;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to the parent only when asked, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_sub_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so when one fails and breaks out, id
        // names the failing view for the message below.
        missingId: {
            id = R.id.GifImageView;
            ImageView GifImageView = ViewBindings.findChildViewById(rootView, id);
            if (GifImageView == null) {
                break missingId;
            }

            id = R.id.chRefresh;
            SwipeRefreshLayout chRefresh = ViewBindings.findChildViewById(rootView, id);
            // Example: if R.id.GifImageView is found but R.id.chRefresh is not, this break fires
            // with id equal to R.id.chRefresh, and the five later lookups never run.
            if (chRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sajib;
            LinearLayout sajib = ViewBindings.findChildViewById(rootView, id);
            if (sajib == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast assumes the layout's root is
            // a ConstraintLayout.
            return new ActivitySubChannelBinding((ConstraintLayout) rootView, GifImageView,
                    chRefresh, recyclerView, sajib, toolbar, toolbarTitle, view);
        }
        // Converts the numeric id into its resource name, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
