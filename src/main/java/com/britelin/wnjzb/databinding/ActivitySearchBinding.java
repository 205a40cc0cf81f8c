/*
 * Gives typed access to the views of one inflated layout with a LinearLayout root: a FrameLayout,
 * three ImageViews, an EditText, a ListView and a TextView. inflate creates the view tree and
 * hands its root to bind, which resolves all seven children by id in a fixed order. The private
 * constructor only ever receives non-null views, because bind throws instead of passing a null on.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivitySearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView searchCalendar;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIvBack;

    @NonNull
    public final ImageView searchIvSh;

    @NonNull
    public final ListView searchLv;

    @NonNull
    public final TextView searchTvEmpty;

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater   inflater) {
        // Convenience form with no parent: the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here so inflate returns the new root rather than the parent;
        // attaching, if asked, happens by hand just after.
        final View root = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView searchCalendar, @NonNull EditText searchEt, @NonNull ImageView searchIvBack, @NonNull ImageView searchIvSh, @NonNull ListView searchLv, @NonNull TextView searchTvEmpty) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.searchCalendar = searchCalendar;
        this.searchEt = searchEt;
        this.searchIvBack = searchIvBack;
        this.searchIvSh = searchIvSh;
        this.searchLv = searchLv;
        this.searchTvEmpty = searchTvEmpty;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was missing; with several missing, the earliest in this sequence is the one reported.
        missingId: {
            id = R.id.K;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.m1;
            ImageView searchCalendar = ViewBindings.findChildViewById(rootView, id);
            if (searchCalendar == null) {
                break missingId;
            }

            id = R.id.n1;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.o1;
            ImageView searchIvBack = ViewBindings.findChildViewById(rootView, id);
            if (searchIvBack == null) {
                break missingId;
            }

            id = R.id.p1;
            ImageView searchIvSh = ViewBindings.findChildViewById(rootView, id);
            if (searchIvSh == null) {
                break missingId;
            }

            id = R.id.q1;
            ListView searchLv = ViewBindings.findChildViewById(rootView, id);
            if (searchLv == null) {
                break missingId;
            }

            id = R.id.r1;
            TextView searchTvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchTvEmpty == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a root that is not a LinearLayout
            // fails on this cast.
            return new ActivitySearchBinding((LinearLayout) rootView, flContent, searchCalendar, searchEt, searchIvBack, searchIvSh, searchLv, searchTvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
