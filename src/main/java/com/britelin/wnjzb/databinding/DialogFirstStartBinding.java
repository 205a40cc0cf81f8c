/*
 * Binds a ConstraintLayout-rooted layout to eight typed child references: six TextViews, a
 * ScrollView and a LinearLayout. Callers either inflate the layout through this class or pass an
 * existing root to bind. Both routes end in the same ordered lookup, which yields a binding with
 * every field non-null or throws naming the first id it could not find. The instance holds no
 * other state, and its fields are final.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogFirstStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstCancel;

  @NonNull
  public final TextView firstConfirm;

  @NonNull
  public final TextView privacyText1;

  @NonNull
  public final TextView privacyText2;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final TextView textView1;

  /**
   * Typed as ScrollView, not TextView; bind assigns it the view found under R.id.B1.
   */
  @NonNull
  public final ScrollView tvText;

  /**
   * Typed as LinearLayout, not TextView; bind assigns it the view found under R.id.C1.
   */
  @NonNull
  public final LinearLayout tvText1;

  private DialogFirstStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstCancel, @NonNull TextView firstConfirm,
      @NonNull TextView privacyText1, @NonNull TextView privacyText2,
      @NonNull TextView privacyTitle, @NonNull TextView textView1, @NonNull ScrollView tvText,
      @NonNull LinearLayout tvText1) {
    this.rootView = rootView;
    this.firstCancel = firstCancel;
    this.firstConfirm = firstConfirm;
    this.privacyText1 = privacyText1;
    this.privacyText2 = privacyText2;
    this.privacyTitle = privacyTitle;
    this.textView1 = textView1;
    this.tvText = tvText;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root instead of parent,
    // which is what bind expects to search.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.I;
      // findChildViewById searches the views below rootView, and its generic return is assigned
      // straight to TextView; a view of another type under this id would fail with
      // ClassCastException.
      TextView firstCancel = ViewBindings.findChildViewById(rootView, id);
      if (firstCancel == null) {
        break missingId;
      }

      id = R.id.J;
      TextView firstConfirm = ViewBindings.findChildViewById(rootView, id);
      if (firstConfirm == null) {
        break missingId;
      }

      id = R.id.e1;
      TextView privacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText1 == null) {
        break missingId;
      }

      id = R.id.f1;
      TextView privacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyText2 == null) {
        break missingId;
      }

      id = R.id.g1;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.A1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.B1;
      // R.id.B1 and R.id.C1 also appear in DialogEmailBinding with TextView types; each binding
      // searches only its own root, so the types need only match this layout.
      ScrollView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.C1;
      LinearLayout tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      return new DialogFirstStartBinding((ConstraintLayout) rootView, firstCancel, firstConfirm,
          privacyText1, privacyText2, privacyTitle, textView1, tvText, tvText1);
    }
    // Reached only through a break; id then holds the first missing id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
