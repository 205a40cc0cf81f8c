/*
 * Gives typed access to seven descendants of a LinearLayout root: two FrameLayouts, two
 * ImageViews, a ListView and two TextViews. inflate hands the new root to bind. bind resolves the
 * seven ids in declaration order and builds the immutable binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Found by its own id, separate from flContent, so both frames must exist for binding to
   * succeed.
   */
  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final ImageView historyIvBack;

  @NonNull
  public final ImageView historyIvRili;

  @NonNull
  public final ListView historyLv;

  @NonNull
  public final TextView historyTvSum;

  @NonNull
  public final TextView historyTvTime;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flContent1, @NonNull ImageView historyIvBack,
      @NonNull ImageView historyIvRili, @NonNull ListView historyLv,
      @NonNull TextView historyTvSum, @NonNull TextView historyTvTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flContent1 = flContent1;
    this.historyIvBack = historyIvBack;
    this.historyIvRili = historyIvRili;
    this.historyLv = historyLv;
    this.historyTvSum = historyTvSum;
    this.historyTvTime = historyTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The two FrameLayouts use different ids; a tree containing only the first stops at the
      // second lookup and reports that id.
      id = R.id.K;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.M;
      FrameLayout flContent1 = ViewBindings.findChildViewById(rootView, id);
      if (flContent1 == null) {
        break missingId;
      }

      id = R.id.f0;
      ImageView historyIvBack = ViewBindings.findChildViewById(rootView, id);
      if (historyIvBack == null) {
        break missingId;
      }

      id = R.id.g0;
      ImageView historyIvRili = ViewBindings.findChildViewById(rootView, id);
      if (historyIvRili == null) {
        break missingId;
      }

      id = R.id.h0;
      ListView historyLv = ViewBindings.findChildViewById(rootView, id);
      if (historyLv == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView historyTvSum = ViewBindings.findChildViewById(rootView, id);
      if (historyTvSum == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView historyTvTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is checked only after all seven lookups succeed.
      return new ActivityHistoryBinding((LinearLayout) rootView, flContent, flContent1,
          historyIvBack, historyIvRili, historyLv, historyTvSum, historyTvTime);
    }
    // getResourceName converts the stored numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
