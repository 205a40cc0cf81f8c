/*
 * Holds typed references into a RelativeLayout-rooted layout that contains a GridView, two
 * ImageViews, an EditText, a plain divider View and a nested RelativeLayout. A caller inflates
 * through an inflate overload or calls bind on an existing root. Every path ends in bind, which
 * resolves the six children in order and passes them to the private constructor. Nothing else is
 * stored, so the binding stays valid only as long as the view tree it was built from.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class FragmentTypeBinding implements ViewBinding  {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final GridView fragTypeGv;

   @NonNull
   public final ImageView fragTypeIv;

   /**
    * Typed only as View, so this reference offers only View methods without a cast.
    */
   @NonNull
   public final View fragTypeLine;

   @NonNull
   public final EditText fragTypeName;

   @NonNull
   public final RelativeLayout fragTypeR1Top;

   /**
    * Looked up last in bind, so its absence is reported only after all five earlier ids have
    * resolved.
    */
   @NonNull
   public final ImageView typeSave;

   /**
    * Only bind calls this, and only with non-null views; the constructor itself checks nothing.
    */
   private FragmentTypeBinding(@NonNull RelativeLayout rootView, @NonNull GridView fragTypeGv,
      @NonNull ImageView fragTypeIv, @NonNull View fragTypeLine, @NonNull EditText fragTypeName,
      @NonNull RelativeLayout fragTypeR1Top, @NonNull ImageView typeSave) {
    this.rootView = rootView;
    this.fragTypeGv = fragTypeGv;
    this.fragTypeIv = fragTypeIv;
    this.fragTypeLine = fragTypeLine;
    this.fragTypeName = fragTypeName;
    this.fragTypeR1Top = fragTypeR1Top;
    this.typeSave = typeSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's LayoutParams on the root
    // while returning the root itself.
    View root = inflater.inflate(R.layout.y, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Z;
      GridView fragTypeGv = ViewBindings.findChildViewById(rootView, id);
      if (fragTypeGv == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView fragTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fragTypeIv == null) {
        break missingId;
      }

      id = R.id.b0;
      View fragTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (fragTypeLine == null) {
        break missingId;
      }

      id = R.id.c0;
      EditText fragTypeName = ViewBindings.findChildViewById(rootView, id);
      if (fragTypeName == null) {
        break missingId;
      }

      id = R.id.d0;
      RelativeLayout fragTypeR1Top = ViewBindings.findChildViewById(rootView, id);
      if (fragTypeR1Top == null) {
        break missingId;
      }

      id = R.id.I1;
      ImageView typeSave = ViewBindings.findChildViewById(rootView, id);
      if (typeSave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTypeBinding((RelativeLayout) rootView, fragTypeGv, fragTypeIv,
          fragTypeLine, fragTypeName, fragTypeR1Top, typeSave);
    }
    // id here is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
