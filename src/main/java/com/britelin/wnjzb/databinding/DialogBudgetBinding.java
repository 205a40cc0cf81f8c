/*
 * Gives typed access to the views of one inflated layout with a RelativeLayout root: a Button, an
 * EditText, an ImageView and two TextViews. Instances come only from inflate or bind, because the
 * constructor is private. bind resolves the five children in a fixed order and returns a binding
 * only when every one exists; otherwise it throws naming the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogBudgetBinding implements ViewBinding {

    /**
     * Same object given to bind, cast to RelativeLayout and exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button dialogBudgetBtnEnsure;

    @NonNull
    public final EditText dialogBudgetEt;

    @NonNull
    public final ImageView dialogBudgetIvError;

    @NonNull
    public final TextView dialogBudgetTv1;

    @NonNull
    public final TextView dialogBudgetTv2;

    @NonNull
    public static DialogBudgetBinding inflate(@NonNull LayoutInflater   inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so LayoutInflater returns the new root rather than the parent, which
        // keeps bind searching the right tree.
        final View root = inflater.inflate(R.layout.n, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private DialogBudgetBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogBudgetBtnEnsure, @NonNull EditText dialogBudgetEt, @NonNull ImageView dialogBudgetIvError, @NonNull TextView dialogBudgetTv1, @NonNull TextView dialogBudgetTv2) {
        this.rootView = rootView;
        this.dialogBudgetBtnEnsure = dialogBudgetBtnEnsure;
        this.dialogBudgetEt = dialogBudgetEt;
        this.dialogBudgetIvError = dialogBudgetIvError;
        this.dialogBudgetTv1 = dialogBudgetTv1;
        this.dialogBudgetTv2 = dialogBudgetTv2;
    }

    @NonNull
    public static DialogBudgetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it naming the view that was
        // missing; with several missing views, the earliest checked is the one reported.
        missingId: {
            id = R.id.o;
            Button dialogBudgetBtnEnsure = ViewBindings.findChildViewById(rootView, id);
            if (dialogBudgetBtnEnsure == null) {
                break missingId;
            }

            id = R.id.p;
            EditText dialogBudgetEt = ViewBindings.findChildViewById(rootView, id);
            if (dialogBudgetEt == null) {
                break missingId;
            }

            id = R.id.q;
            ImageView dialogBudgetIvError = ViewBindings.findChildViewById(rootView, id);
            if (dialogBudgetIvError == null) {
                break missingId;
            }

            id = R.id.r;
            TextView dialogBudgetTv1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBudgetTv1 == null) {
                break missingId;
            }

            id = R.id.s;
            TextView dialogBudgetTv2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBudgetTv2 == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new DialogBudgetBinding((RelativeLayout) rootView, dialogBudgetBtnEnsure, dialogBudgetEt, dialogBudgetIvError, dialogBudgetTv1, dialogBudgetTv2);
        }
        // Converts the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
