/*
 * Wraps the player screen layout, a CoordinatorLayout that holds a StyledPlayerView. bind checks
 * that the player view exists and builds the binding. Both inflate overloads inflate the layout
 * and hand it to bind, so every instance has non-null fields.
 */
package com.calnefen.livesports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnefen.livesports.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlayerTextureviewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final StyledPlayerView videoView;

    private ActivityPlayerTextureviewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull StyledPlayerView videoView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerTextureviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than passed to the inflater, so the inflated
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_player_textureview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerTextureviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is the coordinator layout itself, so it is cast rather than looked up and
            // cannot be missing.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.video_view;
            StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps out of the block to the error path, with id still set to
            // R.id.video_view.
            if (videoView == null) {
                break missingId;
            }

            return new ActivityPlayerTextureviewBinding((CoordinatorLayout) rootView,
                    coordinatorLayout, videoView);
        }
        // The exception message carries the resource name of the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
