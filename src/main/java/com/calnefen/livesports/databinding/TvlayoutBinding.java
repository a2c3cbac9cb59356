package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;

public final class TvlayoutBinding implements ViewBinding {

    private final CardView rootView;
    public final TextView channelCatagory;

    /**
     * Private so instances come only from bind, which never passes a null channelCatagory.
     */
    private TvlayoutBinding(CardView rootView, TextView channelCatagory) {
        this.rootView = rootView;
        this.channelCatagory = channelCatagory;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code tvlayout} layout.
     */
    public static TvlayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code tvlayout} layout, optionally attaching it to {@code parent}.
     */
    public static TvlayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tvlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout into this View.
     */
    public static TvlayoutBinding bind(View rootView) {
        // The body of this method was generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.channelCatagory;
            TextView channelCatagory = ViewBindings.findChildViewById(rootView, id);
            if (channelCatagory == null) {
                break missingId;
            }

            // The root must be a CardView, otherwise this cast throws ClassCastException.
            return new TvlayoutBinding((CardView) rootView, channelCatagory);
        }
        // Reached only when channelCatagory is missing; the exception message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
