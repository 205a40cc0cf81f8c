/*
 * Binds a RelativeLayout-rooted row layout holding one ImageView and three TextViews to final
 * fields. The inflate overloads pass the inflated root to bind, which resolves the four children
 * in a fixed order. bind constructs the binding only when all four are found, and otherwise throws
 * an exception that names the first missing resource.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ItemCharfragBinding implements ViewBinding  {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Resolved first in bind; if it is absent, none of the three text views are looked up.
    */
   @NonNull
   public final ImageView itemCharfragIv;

   @NonNull
   public final TextView itemCharfragTvPert;

   @NonNull
   public final TextView itemCharfragTvSum;

   @NonNull
   public final TextView itemCharfragTvType;

   /**
    * Private, so bind is the only way to create an instance, and every argument it passes has
    * already passed a null check.
    */
   private ItemCharfragBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCharfragIv, @NonNull TextView itemCharfragTvPert,
      @NonNull TextView itemCharfragTvSum, @NonNull TextView itemCharfragTvType) {
    this.rootView = rootView;
    this.itemCharfragIv = itemCharfragIv;
    this.itemCharfragTvPert = itemCharfragTvPert;
    this.itemCharfragTvSum = itemCharfragTvSum;
    this.itemCharfragTvType = itemCharfragTvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharfragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets bind work on the row's own root, whether
    // or not the caller then attaches it.
    View root = inflater.inflate(R.layout.A, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharfragBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is image, then the three text views in field order; an early break leaves the
      // failing id for the message.
      id = R.id.o0;
      ImageView itemCharfragIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragIv == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView itemCharfragTvPert = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragTvPert == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView itemCharfragTvSum = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragTvSum == null) {
        break missingId;
      }

      id = R.id.s0;
      TextView itemCharfragTvType = ViewBindings.findChildViewById(rootView, id);
      if (itemCharfragTvType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCharfragBinding((RelativeLayout) rootView, itemCharfragIv, itemCharfragTvPert,
          itemCharfragTvSum, itemCharfragTvType);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
