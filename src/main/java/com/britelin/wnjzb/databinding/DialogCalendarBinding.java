/*
 * Holds typed references to three views of a layout whose root is a LinearLayout: an ImageView, a
 * GridView and a nested LinearLayout. Both inflate overloads end in bind, which looks up each
 * child by id and builds the instance only when all three are found. A caller therefore gets
 * either a binding with every field non-null or an exception that names the first id it could not
 * find.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCalendarError;

  @NonNull
  public final GridView dialogCalendarGv;

  @NonNull
  public final LinearLayout dialogCalendarLayout;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCalendarError, @NonNull GridView dialogCalendarGv,
      @NonNull LinearLayout dialogCalendarLayout) {
    this.rootView = rootView;
    this.dialogCalendarError = dialogCalendarError;
    this.dialogCalendarGv = dialogCalendarGv;
    this.dialogCalendarLayout = dialogCalendarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes from the XML have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t;
      ImageView dialogCalendarError = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarError == null) {
        break missingId;
      }

      id = R.id.u;
      GridView dialogCalendarGv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarGv == null) {
        break missingId;
      }

      id = R.id.v;
      LinearLayout dialogCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarLayout == null) {
        break missingId;
      }

      return new DialogCalendarBinding((LinearLayout) rootView, dialogCalendarError,
          dialogCalendarGv, dialogCalendarLayout);
    }
    // Reached only through a break; id still holds the last id tried, so the message names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
