/*
 * Exposes five Buttons and one ImageView from a layout whose root is a LinearLayout. The two
 * inflate overloads build the view tree and delegate to bind, and bind can also be called directly
 * on a root inflated elsewhere. On every route the lookups run in declaration order, and the first
 * missing view stops construction with a NullPointerException.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once the constructor runs, because bind calls the
   * constructor only after all six lookups succeed.
   */
  @NonNull
  public final Button dialogMoreBtnAbout;

  @NonNull
  public final Button dialogMoreBtnHelp;

  @NonNull
  public final Button dialogMoreBtnInfo;

  @NonNull
  public final Button dialogMoreBtnRecord;

  @NonNull
  public final Button dialogMoreBtnSetting;

  @NonNull
  public final ImageView dialogMoreIv;

  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull Button dialogMoreBtnAbout,
      @NonNull Button dialogMoreBtnHelp, @NonNull Button dialogMoreBtnInfo,
      @NonNull Button dialogMoreBtnRecord, @NonNull Button dialogMoreBtnSetting,
      @NonNull ImageView dialogMoreIv) {
    this.rootView = rootView;
    this.dialogMoreBtnAbout = dialogMoreBtnAbout;
    this.dialogMoreBtnHelp = dialogMoreBtnHelp;
    this.dialogMoreBtnInfo = dialogMoreBtnInfo;
    this.dialogMoreBtnRecord = dialogMoreBtnRecord;
    this.dialogMoreBtnSetting = dialogMoreBtnSetting;
    this.dialogMoreIv = dialogMoreIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.w;
      Button dialogMoreBtnAbout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnAbout == null) {
        break missingId;
      }

      id = R.id.x;
      Button dialogMoreBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnHelp == null) {
        break missingId;
      }

      id = R.id.y;
      Button dialogMoreBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnInfo == null) {
        break missingId;
      }

      id = R.id.z;
      Button dialogMoreBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnRecord == null) {
        break missingId;
      }

      id = R.id.A;
      Button dialogMoreBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnSetting == null) {
        break missingId;
      }

      id = R.id.B;
      ImageView dialogMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogMoreBinding((LinearLayout) rootView, dialogMoreBtnAbout, dialogMoreBtnHelp,
          dialogMoreBtnInfo, dialogMoreBtnRecord, dialogMoreBtnSetting, dialogMoreIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
