/*
 * Gives typed access to a LinearLayout-rooted layout holding two Buttons, a DatePicker and two
 * EditTexts. Inflation and binding are split: inflate creates the views unattached and then calls
 * bind. bind finds each child by id in a fixed order and returns a binding only when all five
 * exist.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogTimeBtnCancel;

  @NonNull
  public final Button dialogTimeBtnEnsure;

  @NonNull
  public final DatePicker dialogTimeDp;

  /**
   * Holds the EditText as found; this class reads no text from it and sets no limit on what is
   * typed.
   */
  @NonNull
  public final EditText dialogTimeEtHour;

  @NonNull
  public final EditText dialogTimeEtMinute;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull Button dialogTimeBtnCancel,
      @NonNull Button dialogTimeBtnEnsure, @NonNull DatePicker dialogTimeDp,
      @NonNull EditText dialogTimeEtHour, @NonNull EditText dialogTimeEtMinute) {
    this.rootView = rootView;
    this.dialogTimeBtnCancel = dialogTimeBtnCancel;
    this.dialogTimeBtnEnsure = dialogTimeBtnEnsure;
    this.dialogTimeDp = dialogTimeDp;
    this.dialogTimeEtHour = dialogTimeEtHour;
    this.dialogTimeEtMinute = dialogTimeEtMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own, with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: with true it would return parent rather
    // than the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.C;
      Button dialogTimeBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeBtnCancel == null) {
        break missingId;
      }

      id = R.id.D;
      Button dialogTimeBtnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeBtnEnsure == null) {
        break missingId;
      }

      id = R.id.E;
      // A failed lookup here, as at every step, skips the remaining lookups, so only the first
      // missing id is reported even if several are absent.
      DatePicker dialogTimeDp = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDp == null) {
        break missingId;
      }

      id = R.id.F;
      EditText dialogTimeEtHour = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeEtHour == null) {
        break missingId;
      }

      id = R.id.G;
      EditText dialogTimeEtMinute = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeEtMinute == null) {
        break missingId;
      }

      return new DialogTimeBinding((LinearLayout) rootView, dialogTimeBtnCancel,
          dialogTimeBtnEnsure, dialogTimeDp, dialogTimeEtHour, dialogTimeEtMinute);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
