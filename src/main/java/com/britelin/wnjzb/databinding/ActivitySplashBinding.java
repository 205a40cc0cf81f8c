/*
 * Gives typed access to an ImageView and a FrameLayout inside a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which looks up both children and constructs the
 * binding or throws naming the missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater   inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the new root, not the parent;
        // attaching is then done explicitly when asked, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.splashContainer = splashContainer;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run image first, then container; if both are absent, the exception names the
        // image id because that check breaks first.
        missingId: {
            id = R.id.P0;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.y1;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivImage, splashContainer);
        }
        // Reached only via break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
