/*
 * Binds a RelativeLayout-rooted layout holding a BarChart from the MPAndroidChart library and a
 * TextView to final fields. Both inflate overloads funnel into bind, which finds the chart and
 * then the text. bind builds the binding only when both are present and otherwise throws with the
 * first missing id's resource name.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.britelin.wnjzb.R;

public final class ItemCharfragTopBinding implements ViewBinding  {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * The lookup is generic, so a view with this id that is not a BarChart fails with
    * ClassCastException at the assignment in bind rather than returning null.
    */
   @NonNull
   public final BarChart itemCharfragChar;

   @NonNull
   public final TextView itemCharfragTopTv;

   private ItemCharfragTopBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart itemCharfragChar, @NonNull TextView itemCharfragTopTv) {
    this.rootView = rootView;
    this.itemCharfragChar = itemCharfragChar;
    this.itemCharfragTopTv = itemCharfragTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharfragTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharfragTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent supplied, so the chart row gets parent LayoutParams
    // while bind still receives the row's own root.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharfragTopBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      // The chart is checked before the text view, so a layout missing both reports only the
      // chart's id.
      id = R.id.n0;
      BarChart itemCharfragChar = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragChar == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView itemCharfragTopTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragTopTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCharfragTopBinding((RelativeLayout) rootView, itemCharfragChar,
          itemCharfragTopTv);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
