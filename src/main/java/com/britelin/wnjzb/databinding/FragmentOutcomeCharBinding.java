/*
 * Wraps a FrameLayout-rooted layout whose single required child is a ListView, exposing the list
 * as a final field. Both inflate overloads end in bind, which looks the list up and either builds
 * the binding or throws with the resource name of the missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class FragmentOutcomeCharBinding implements ViewBinding  {
   @NonNull
   private final FrameLayout rootView;

   /**
    * Non-null by construction, because bind returns an instance only after finding this list.
    */
   @NonNull
   public final ListView fragOutLv;

   private FragmentOutcomeCharBinding(@NonNull FrameLayout rootView,
      @NonNull ListView fragOutLv) {
    this.rootView = rootView;
    this.fragOutLv = fragOutLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutcomeCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutcomeCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives the layout's own root; attaching
    // happens afterward and then requires a non-null parent.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutcomeCharBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.N;
      ListView fragOutLv = ViewBindings.findChildViewById(rootView, id);
      if (fragOutLv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentOutcomeCharBinding((FrameLayout) rootView, fragOutLv);
    }
    // Reached only when the one lookup failed, so the message always names the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
