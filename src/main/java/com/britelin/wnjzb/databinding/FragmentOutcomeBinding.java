/*
 * Binds a RelativeLayout-rooted screen to typed final fields, so callers reach its children
 * without findViewById. The children are an EditText, a GridView, an ImageView, two KeyboardViews,
 * a plain divider View, a nested RelativeLayout and three TextViews. Callers either use an inflate
 * overload or pass an already inflated root to bind, and both paths end in bind. bind resolves all
 * ten children in a fixed order and only then calls the private constructor. The object keeps no
 * other state, and getRoot hands back the view to place in a fragment or parent.
 */
package com.britelin.wnjzb.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

/**
 * An instance exists only after bind found every required child, so no public field is ever null.
 */
public final class FragmentOutcomeBinding implements ViewBinding  {
   /**
    * Root of the inflated tree; bind casts it to RelativeLayout, so a root of another class fails
    * there with ClassCastException.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final EditText fragRecordEtMoney;

   @NonNull
   public final GridView fragRecordGv;

   @NonNull
   public final ImageView fragRecordIv;

   /**
    * The two keyboard fields come from two distinct ids, so both KeyboardViews must be present in
    * the layout.
    */
   @NonNull
   public final KeyboardView fragRecordKeyboard;

   @NonNull
   public final KeyboardView fragRecordKeyboard2;

   /**
    * Typed only as View, so only View methods are available on it without a cast.
    */
   @NonNull
   public final View fragRecordLine;

   @NonNull
   public final RelativeLayout fragRecordR1Top;

   @NonNull
   public final TextView fragRecordTvBeizhu;

   @NonNull
   public final TextView fragRecordTvTime;

   @NonNull
   public final TextView fragRecordTvType;

   /**
    * Private so that bind is the only way to create an instance; it stores references without
    * checking them and relies on bind's null checks.
    */
   private FragmentOutcomeBinding(@NonNull RelativeLayout rootView, @NonNull EditText fragRecordEtMoney,
      @NonNull GridView fragRecordGv, @NonNull ImageView fragRecordIv,
      @NonNull KeyboardView fragRecordKeyboard, @NonNull KeyboardView fragRecordKeyboard2,
      @NonNull View fragRecordLine, @NonNull RelativeLayout fragRecordR1Top,
      @NonNull TextView fragRecordTvBeizhu, @NonNull TextView fragRecordTvTime,
      @NonNull TextView fragRecordTvType) {
    this.rootView = rootView;
    this.fragRecordEtMoney = fragRecordEtMoney;
    this.fragRecordGv = fragRecordGv;
    this.fragRecordIv = fragRecordIv;
    this.fragRecordKeyboard = fragRecordKeyboard;
    this.fragRecordKeyboard2 = fragRecordKeyboard2;
    this.fragRecordLine = fragRecordLine;
    this.fragRecordR1Top = fragRecordR1Top;
    this.fragRecordTvBeizhu = fragRecordTvBeizhu;
    this.fragRecordTvTime = fragRecordTvTime;
    this.fragRecordTvType = fragRecordTvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with no parent, the inflater builds no parent-specific LayoutParams
   * for the root.
   */
  @NonNull
  public static FragmentOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent while still returning the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.w, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.P;
      EditText fragRecordEtMoney = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordEtMoney == null) {
        break missingId;
      }

      id = R.id.Q;
      GridView fragRecordGv = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordGv == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView fragRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordIv == null) {
        break missingId;
      }

      id = R.id.S;
      KeyboardView fragRecordKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordKeyboard == null) {
        break missingId;
      }

      id = R.id.T;
      KeyboardView fragRecordKeyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordKeyboard2 == null) {
        break missingId;
      }

      id = R.id.U;
      View fragRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordLine == null) {
        break missingId;
      }

      id = R.id.V;
      RelativeLayout fragRecordR1Top = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordR1Top == null) {
        break missingId;
      }

      id = R.id.W;
      TextView fragRecordTvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordTvBeizhu == null) {
        break missingId;
      }

      id = R.id.X;
      TextView fragRecordTvTime = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordTvTime == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView fragRecordTvType = ViewBindings.findChildViewById(rootView, id);
      if (fragRecordTvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentOutcomeBinding((RelativeLayout) rootView, fragRecordEtMoney, fragRecordGv,
          fragRecordIv, fragRecordKeyboard, fragRecordKeyboard2, fragRecordLine, fragRecordR1Top,
          fragRecordTvBeizhu, fragRecordTvTime, fragRecordTvType);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the exception reports that the layout lacks a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
