/*
 * Binds a LinearLayout root to its single required ImageView child. inflate leads to bind, which
 * throws a NullPointerException naming the id when that child is absent.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutIvBack;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutIvBack) {
    this.rootView = rootView;
    this.aboutIvBack = aboutIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the labeled block can put its resource name
    // in the exception message.
    int id;
    missingId: {
      id = R.id.a;
      ImageView aboutIvBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutIvBack == null) {
        break missingId;
      }

      // Reached only when the child exists; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityHelpBinding((LinearLayout) rootView, aboutIvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
