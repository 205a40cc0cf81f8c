/*
 * Binds a LinearLayout-rooted tree to four descendants: a FrameLayout, a back ImageView, a
 * TabLayout and a ViewPager. inflate always finishes in bind. bind looks the four ids up in order
 * and constructs the object only when every one is present; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.britelin.wnjzb.R;

public final class ActivityAddtypebeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView recordIvBack;

  @NonNull
  public final TabLayout recordTabs;

  @NonNull
  public final ViewPager recordVp;

  /**
   * Reached only from bind, after each of the four children has been found.
   */
  private ActivityAddtypebeanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView recordIvBack,
      @NonNull TabLayout recordTabs, @NonNull ViewPager recordVp) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.recordIvBack = recordIvBack;
    this.recordTabs = recordTabs;
    this.recordVp = recordVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddtypebeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddtypebeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; with attachToParent true it is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddtypebeanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.K;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.j1;
      ImageView recordIvBack = ViewBindings.findChildViewById(rootView, id);
      if (recordIvBack == null) {
        break missingId;
      }

      id = R.id.k1;
      // The result is assigned to the declared type, so a view with this id that is not a
      // TabLayout fails with ClassCastException rather than returning null.
      TabLayout recordTabs = ViewBindings.findChildViewById(rootView, id);
      if (recordTabs == null) {
        break missingId;
      }

      id = R.id.l1;
      ViewPager recordVp = ViewBindings.findChildViewById(rootView, id);
      if (recordVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is checked only after all four children are
      // found.
      return new ActivityAddtypebeanBinding((LinearLayout) rootView, flContent, recordIvBack,
          recordTabs, recordVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
