/*
 * Gives typed access to a ConstraintLayout root holding a child bound through ItemToolbarBinding,
 * a ProgressBar and a WebView. bind resolves each child in order. For the first, it finds the view
 * by id and immediately passes it to ItemToolbarBinding.bind, so the nested binding is built
 * before the remaining lookups run.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivityWebBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a plain view: it wraps the child found by id and is created
     * inside bind.
     */
    @NonNull
    public final ItemToolbarBinding flToolbar;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final WebView webView;

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater   inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the new root, not the parent, is returned and passed to bind;
        // parent must be non-null if attaching is requested.
        final View root = inflater.inflate(R.layout.l, parent, false);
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

    private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ItemToolbarBinding flToolbar, @NonNull ProgressBar progressLoading, @NonNull WebView webView) {
        this.rootView = rootView;
        this.flToolbar = flToolbar;
        this.progressLoading = progressLoading;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.L;
            View flToolbar = ViewBindings.findChildViewById(rootView, id);
            if (flToolbar == null) {
                break missingId;
            }
            // The nested bind runs as soon as the child is found, so any exception it throws
            // surfaces before the ProgressBar and WebView are checked.
            ItemToolbarBinding binding_flToolbar = ItemToolbarBinding.bind(flToolbar);

            id = R.id.h1;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.S1;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Root type must be ConstraintLayout or this cast throws.
            return new ActivityWebBinding((ConstraintLayout) rootView, binding_flToolbar, progressLoading, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
