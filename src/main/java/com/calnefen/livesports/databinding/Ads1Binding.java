/*
 * Binds the ads1 layout, a ConstraintLayout root that contains a Button, a TextView, a
 * LinearLayout and a VideoView. bind finds the four children by id in order and returns a binding
 * only when every one is present. If one is missing, it throws a NullPointerException naming the
 * first missing id. Both inflate overloads inflate the layout and end in bind.
 */
package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;

public final class Ads1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final LinearLayout video1;

    /**
     * A plain android VideoView, unlike the StyledPlayerView bound under the same R.id.video_view
     * in the player screen.
     */
    @NonNull
    public final VideoView videoView;

    private Ads1Binding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull TextView textView3, @NonNull LinearLayout video1,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.button = button;
        this.textView3 = textView3;
        this.video1 = video1;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Ads1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params the root declares for a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ads1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it;
        // attaching, when asked, is done through addView below.
        View root = inflater.inflate(R.layout.ads1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ads1Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a failed lookup breaks out with id naming that view.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.video1;
            LinearLayout video1 = ViewBindings.findChildViewById(rootView, id);
            if (video1 == null) {
                break missingId;
            }

            // The search is limited to children of this root, so the same id used in another
            // layout does not interfere.
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast assumes the ads1 layout's top element is a ConstraintLayout.
            return new Ads1Binding((ConstraintLayout) rootView, button, textView3, video1,
                    videoView);
        }
        // Builds the message from the resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
