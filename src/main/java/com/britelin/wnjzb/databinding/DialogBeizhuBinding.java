/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout: two
 * Buttons, an EditText and a TextView. inflate builds the tree and delegates to bind, which finds
 * the four children by id. bind either returns a binding whose fields are all non-null or throws
 * naming the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogBeizhuBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding only exposes the buttons; it sets no listeners, so any click handling is
     * attached by the caller.
     */
    @NonNull
    public final Button dialogBeizhuBtnCancel;

    @NonNull
    public final Button dialogBeizhuBtnEnsure;

    @NonNull
    public final EditText dialogBeizhuEt;

    @NonNull
    public final TextView dialogBeizhuTv;

    @NonNull
    public static DialogBeizhuBinding inflate(@NonNull LayoutInflater   inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBeizhuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the new root that bind needs, then
        // attaches it manually if asked.
        final View root = inflater.inflate(R.layout.m, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private DialogBeizhuBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogBeizhuBtnCancel, @NonNull Button dialogBeizhuBtnEnsure, @NonNull EditText dialogBeizhuEt, @NonNull TextView dialogBeizhuTv) {
        this.rootView = rootView;
        this.dialogBeizhuBtnCancel = dialogBeizhuBtnCancel;
        this.dialogBeizhuBtnEnsure = dialogBeizhuBtnEnsure;
        this.dialogBeizhuEt = dialogBeizhuEt;
        this.dialogBeizhuTv = dialogBeizhuTv;
    }

    @NonNull
    public static DialogBeizhuBinding bind(@NonNull View rootView) {
        int id;
        // Checks run cancel button, ensure button, edit text, text view; the first null result
        // breaks out with id still naming that view.
        missingId: {
            id = R.id.k;
            Button dialogBeizhuBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogBeizhuBtnCancel == null) {
                break missingId;
            }

            id = R.id.l;
            Button dialogBeizhuBtnEnsure = ViewBindings.findChildViewById(rootView, id);
            if (dialogBeizhuBtnEnsure == null) {
                break missingId;
            }

            id = R.id.m;
            EditText dialogBeizhuEt = ViewBindings.findChildViewById(rootView, id);
            if (dialogBeizhuEt == null) {
                break missingId;
            }

            id = R.id.n;
            TextView dialogBeizhuTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBeizhuTv == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of another type throws ClassCastException.
            return new DialogBeizhuBinding((RelativeLayout) rootView, dialogBeizhuBtnCancel, dialogBeizhuBtnEnsure, dialogBeizhuEt, dialogBeizhuTv);
        }
        // Resolves the id's resource name for the exception; reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
