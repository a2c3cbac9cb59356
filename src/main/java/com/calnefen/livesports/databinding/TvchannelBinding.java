package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;

/**
 * Generated Binding class.
 */
public final class TvchannelBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView channelLogo;
    public final TextView channelName;

    /**
     * Private so instances come only from bind, which never passes a null child view.
     */
    private TvchannelBinding(LinearLayout rootView, ImageView channelLogo, TextView channelName) {
        this.rootView = rootView;
        this.channelLogo = channelLogo;
        this.channelName = channelName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code tvchannel} layout.
     */
    public static TvchannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code tvchannel} layout, optionally attaching it to {@code parent}.
     */
    public static TvchannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; attaching happens below.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tvchannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout into this View.
     */
    public static TvchannelBinding bind(View rootView) {
        // The body of this method was generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID just looked up, so a break reports the first missing view; the
        // logo is checked before the name.
        missingId:
        {
            id = R.id.channel_logo;
            ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
            if (channelLogo == null) {
                break missingId;
            }

            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new TvchannelBinding((LinearLayout) rootView, channelLogo, channelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
