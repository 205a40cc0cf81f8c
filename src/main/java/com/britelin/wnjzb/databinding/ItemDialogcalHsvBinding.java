/*
 * Wraps a LinearLayout-rooted item layout with a single required TextView, exposed as
 * itemDialocalHsvTv. Each inflate overload ends in bind, which looks up the text view and
 * constructs the binding. If the view is absent, bind throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ItemDialogcalHsvBinding implements ViewBinding  {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Set only through bind, after the lookup for its id returned a view.
    */
   @NonNull
   public final TextView itemDialocalHsvTv;

   private ItemDialogcalHsvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDialocalHsvTv) {
    this.rootView = rootView;
    this.itemDialocalHsvTv = itemDialocalHsvTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogcalHsvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogcalHsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; the view is added to it separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogcalHsvBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      // A single lookup, so a failure here always leaves this id for the message below.
      id = R.id.t0;
      TextView itemDialocalHsvTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialocalHsvTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDialogcalHsvBinding((LinearLayout) rootView, itemDialocalHsvTv);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
