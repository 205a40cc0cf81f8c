/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding a
 * FrameLayout, an ImageView, a TabLayout and a ViewPager. Both inflate overloads end in bind,
 * which finds each child by id. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.britelin.wnjzb.R;

public final class ActivityRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView recordIvBack;

    @NonNull
    public final TabLayout recordTabs;

    @NonNull
    public final ViewPager recordVp;

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater   inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view below, because inflating with attach
        // true returns the parent instead of the new root that bind needs.
        final View root = inflater.inflate(R.layout.g, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView recordIvBack, @NonNull TabLayout recordTabs, @NonNull ViewPager recordVp) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.recordIvBack = recordIvBack;
        this.recordTabs = recordTabs;
        this.recordVp = recordVp;
    }

    @NonNull
    public static ActivityRecordBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the one that failed,
        // so the message below names the first missing view in check order.
        missingId: {
            id = R.id.K;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.j1;
            ImageView recordIvBack = ViewBindings.findChildViewById(rootView, id);
            if (recordIvBack == null) {
                break missingId;
            }

            id = R.id.k1;
            TabLayout recordTabs = ViewBindings.findChildViewById(rootView, id);
            if (recordTabs == null) {
                break missingId;
            }

            id = R.id.l1;
            ViewPager recordVp = ViewBindings.findChildViewById(rootView, id);
            if (recordVp == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here.
            return new ActivityRecordBinding((LinearLayout) rootView, flContent, recordIvBack, recordTabs, recordVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
