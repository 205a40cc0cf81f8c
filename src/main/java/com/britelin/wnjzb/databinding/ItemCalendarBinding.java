/*
 * Binds a LinearLayout-rooted item layout with four TextViews to final fields, and exposes the
 * root a second time as itemCalendarlayout. Each inflate overload calls bind, which looks up the
 * text views in order and either constructs the object or throws, naming the first missing id.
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

public final class ItemCalendarBinding implements ViewBinding  {
   @NonNull
   private final LinearLayout rootView;

   /**
    * The same object as rootView: bind casts the root instead of searching for a child, so this
    * field can never be missing.
    */
   @NonNull
   public final LinearLayout itemCalendarlayout;

   @NonNull
   public final TextView tvDay;

   @NonNull
   public final TextView tvIncome;

   @NonNull
   public final TextView tvLunarDay;

   @NonNull
   public final TextView tvOutcome;

   private ItemCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCalendarlayout, @NonNull TextView tvDay,
      @NonNull TextView tvIncome, @NonNull TextView tvLunarDay, @NonNull TextView tvOutcome) {
    this.rootView = rootView;
    this.itemCalendarlayout = itemCalendarlayout;
    this.tvDay = tvDay;
    this.tvIncome = tvIncome;
    this.tvLunarDay = tvLunarDay;
    this.tvOutcome = tvOutcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's root, with LayoutParams taken from the
    // parent when one is given.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout itemCalendarlayout = (LinearLayout) rootView;

      // id is first assigned on this line, so it is set before any break below can reach the
      // message code.
      id = R.id.E1;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.F1;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.G1;
      TextView tvLunarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDay == null) {
        break missingId;
      }

      id = R.id.H1;
      TextView tvOutcome = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcome == null) {
        break missingId;
      }

      // Both the root argument and itemCalendarlayout are the same reference, cast from the same
      // view.
      return new ItemCalendarBinding((LinearLayout) rootView, itemCalendarlayout, tvDay, tvIncome,
          tvLunarDay, tvOutcome);
    }
    // Only the four text view ids can reach this point, because the root itself is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
