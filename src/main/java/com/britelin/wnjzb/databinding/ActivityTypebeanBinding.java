/*
 * Gives typed access to the views of one inflated layout with a LinearLayout root: a FrameLayout,
 * two ImageViews and a ListView. Both inflate overloads lead to bind, which resolves the four
 * children by id in a fixed order. It either returns a fully populated binding or throws naming
 * the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivityTypebeanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView typebeanIvAdd;

    @NonNull
    public final ImageView typebeanIvBack;

    @NonNull
    public final ListView typebeanLv;

    @NonNull
    public static ActivityTypebeanBinding inflate(@NonNull LayoutInflater   inflater) {
        // No parent is given, so the view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypebeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes inflate return the new root itself, which is what bind must
        // receive.
        final View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, as addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityTypebeanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView typebeanIvAdd, @NonNull ImageView typebeanIvBack, @NonNull ListView typebeanLv) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.typebeanIvAdd = typebeanIvAdd;
        this.typebeanIvBack = typebeanIvBack;
        this.typebeanLv = typebeanLv;
    }

    @NonNull
    public static ActivityTypebeanBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it identifies exactly the view that
        // was not found.
        missingId: {
            id = R.id.K;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.J1;
            ImageView typebeanIvAdd = ViewBindings.findChildViewById(rootView, id);
            if (typebeanIvAdd == null) {
                break missingId;
            }

            id = R.id.K1;
            ImageView typebeanIvBack = ViewBindings.findChildViewById(rootView, id);
            if (typebeanIvBack == null) {
                break missingId;
            }

            id = R.id.P1;
            ListView typebeanLv = ViewBindings.findChildViewById(rootView, id);
            if (typebeanLv == null) {
                break missingId;
            }

            // Any root other than a LinearLayout fails this cast with ClassCastException.
            return new ActivityTypebeanBinding((LinearLayout) rootView, flContent, typebeanIvAdd, typebeanIvBack, typebeanLv);
        }
        // Looks up the resource name of the failing id so the message shows a name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
