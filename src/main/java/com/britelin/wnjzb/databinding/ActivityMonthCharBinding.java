/*
 * Binds a LinearLayout-rooted tree to ten descendants: two Buttons, two ImageViews, three
 * TextViews, a ViewPager, a FrameLayout and a Switch. inflate always finishes in bind. bind looks
 * the ten ids up one after another and constructs the object only when each is present. Otherwise
 * it throws a NullPointerException whose message holds the resource name of the first missing id.
 * The fields are final, so the binding keeps pointing at the tree it was built from.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;

public final class ActivityMonthCharBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to LinearLayout only after all ten
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button charBtnIn;

  @NonNull
  public final Button charBtnOut;

  @NonNull
  public final ImageView charIvBack;

  @NonNull
  public final ImageView charIvRill;

  @NonNull
  public final TextView charTvDate;

  @NonNull
  public final TextView charTvIn;

  @NonNull
  public final TextView charTvOut;

  @NonNull
  public final ViewPager charVp;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Switch selectSwitch;

  /**
   * Private, so instances come only from bind, which passes each argument only after a null check.
   */
  private ActivityMonthCharBinding(@NonNull LinearLayout rootView, @NonNull Button charBtnIn,
      @NonNull Button charBtnOut, @NonNull ImageView charIvBack, @NonNull ImageView charIvRill,
      @NonNull TextView charTvDate, @NonNull TextView charTvIn, @NonNull TextView charTvOut,
      @NonNull ViewPager charVp, @NonNull FrameLayout flContent, @NonNull Switch selectSwitch) {
    this.rootView = rootView;
    this.charBtnIn = charBtnIn;
    this.charBtnOut = charBtnOut;
    this.charIvBack = charIvBack;
    this.charIvRill = charIvRill;
    this.charTvDate = charTvDate;
    this.charTvIn = charTvIn;
    this.charTvOut = charTvOut;
    this.charVp = charVp;
    this.flContent = flContent;
    this.selectSwitch = selectSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters; attaching
    // happens here when requested, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthCharBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so if this first id is absent bind reports it
      // without searching for the other nine.
      id = R.id.c;
      Button charBtnIn = ViewBindings.findChildViewById(rootView, id);
      if (charBtnIn == null) {
        break missingId;
      }

      id = R.id.d;
      Button charBtnOut = ViewBindings.findChildViewById(rootView, id);
      if (charBtnOut == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView charIvBack = ViewBindings.findChildViewById(rootView, id);
      if (charIvBack == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView charIvRill = ViewBindings.findChildViewById(rootView, id);
      if (charIvRill == null) {
        break missingId;
      }

      id = R.id.g;
      TextView charTvDate = ViewBindings.findChildViewById(rootView, id);
      if (charTvDate == null) {
        break missingId;
      }

      id = R.id.h;
      TextView charTvIn = ViewBindings.findChildViewById(rootView, id);
      if (charTvIn == null) {
        break missingId;
      }

      id = R.id.i;
      TextView charTvOut = ViewBindings.findChildViewById(rootView, id);
      if (charTvOut == null) {
        break missingId;
      }

      id = R.id.j;
      ViewPager charVp = ViewBindings.findChildViewById(rootView, id);
      if (charVp == null) {
        break missingId;
      }

      // The same id constant is used for flContent by the other bindings; the search is limited to
      // this rootView, so reuse across layouts does not mix their views.
      id = R.id.K;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.s1;
      // The result is assigned to Switch, so a view with this id of another class fails with
      // ClassCastException instead of being reported as missing.
      Switch selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type passes every lookup and then fails
      // here with ClassCastException.
      return new ActivityMonthCharBinding((LinearLayout) rootView, charBtnIn, charBtnOut,
          charIvBack, charIvRill, charTvDate, charTvIn, charTvOut, charVp, flContent, selectSwitch);
    }
    // getResourceName converts the numeric id into its resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
