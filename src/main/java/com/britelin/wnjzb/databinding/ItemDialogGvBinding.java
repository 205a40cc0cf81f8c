/*
 * Wraps a LinearLayout-rooted grid cell layout whose only required child is a TextView. The
 * inflate overloads hand the inflated root to bind, which finds that text view and constructs the
 * binding, or throws with the resource name of its id.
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

public final class ItemDialogGvBinding implements ViewBinding  {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Never null once constructed, because bind checks it before calling the constructor.
    */
   @NonNull
   public final TextView itemDialogGvTv;

   private ItemDialogGvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDialogGvTv) {
    this.rootView = rootView;
    this.itemDialogGvTv = itemDialogGvTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell's own root for bind; attaching afterward
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGvBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.u0;
      TextView itemDialogGvTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogGvTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDialogGvBinding((LinearLayout) rootView, itemDialogGvTv);
    }
    // This path runs only when the single lookup returned null, so the message always names that
    // one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
