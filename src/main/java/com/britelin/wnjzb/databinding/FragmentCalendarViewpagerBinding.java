/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout and a ViewPager and exposes both as
 * final fields. inflate builds the view tree and delegates to bind. bind checks the FrameLayout
 * first and then the ViewPager, so when both are missing the error names the FrameLayout's id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;

public final class FragmentCalendarViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private FragmentCalendarViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root while keeping it
    // detached; the addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.M;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.R1;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout.
      return new FragmentCalendarViewpagerBinding((LinearLayout) rootView, flContent, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
