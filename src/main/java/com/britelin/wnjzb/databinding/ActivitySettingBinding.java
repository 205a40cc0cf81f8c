/*
 * Gives typed access to the views of one inflated layout with a LinearLayout root: a FrameLayout,
 * four TextViews and an ImageView. Instances come only from inflate or bind, since the constructor
 * is private. inflate builds the tree and delegates to bind, which checks the six children in
 * order and throws naming the first id that is absent.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivitySettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * All six child fields are final and set once by the constructor, so a binding never points at
     * a different view after bind returns.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView settingDataExport;

    @NonNull
    public final TextView settingDataImport;

    @NonNull
    public final ImageView settingIvBack;

    @NonNull
    public final TextView settingTvClean;

    @NonNull
    public final TextView settingTyManager;

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater   inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated view itself matters: passing attach true to LayoutInflater would
        // return the parent, and bind would then search the wrong root.
        final View root = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            // No null check guards parent, so callers that pass true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull TextView settingDataExport, @NonNull TextView settingDataImport, @NonNull ImageView settingIvBack, @NonNull TextView settingTvClean, @NonNull TextView settingTyManager) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.settingDataExport = settingDataExport;
        this.settingDataImport = settingDataImport;
        this.settingIvBack = settingIvBack;
        this.settingTvClean = settingTvClean;
        this.settingTyManager = settingTyManager;
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor; id then holds the last id tried, which is
        // the one whose lookup returned null.
        missingId: {
            id = R.id.K;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView settingDataExport = ViewBindings.findChildViewById(rootView, id);
            if (settingDataExport == null) {
                break missingId;
            }

            id = R.id.u1;
            TextView settingDataImport = ViewBindings.findChildViewById(rootView, id);
            if (settingDataImport == null) {
                break missingId;
            }

            id = R.id.v1;
            ImageView settingIvBack = ViewBindings.findChildViewById(rootView, id);
            if (settingIvBack == null) {
                break missingId;
            }

            id = R.id.w1;
            TextView settingTvClean = ViewBindings.findChildViewById(rootView, id);
            if (settingTvClean == null) {
                break missingId;
            }

            id = R.id.x1;
            TextView settingTyManager = ViewBindings.findChildViewById(rootView, id);
            if (settingTyManager == null) {
                break missingId;
            }

            // Only reached when every lookup found a view; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new ActivitySettingBinding((LinearLayout) rootView, flContent, settingDataExport, settingDataImport, settingIvBack, settingTvClean, settingTyManager);
        }
        // Converts the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
