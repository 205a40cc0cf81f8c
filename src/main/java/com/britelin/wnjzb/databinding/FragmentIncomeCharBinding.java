/*
 * Binds a FrameLayout-rooted layout holding one ListView and exposes the list as a final field, so
 * no lookup by id is needed after binding. bind throws a NullPointerException naming the id when
 * the ListView is absent.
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

public final class FragmentIncomeCharBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView fragInLv;

  private FragmentIncomeCharBinding(@NonNull FrameLayout rootView, @NonNull ListView fragInLv) {
    this.rootView = rootView;
    this.fragInLv = fragInLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeCharBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v, parent, false);
    // Reached only with attachToParent true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeCharBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.O;
      ListView fragInLv = ViewBindings.findChildViewById(rootView, id);
      if (fragInLv == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentIncomeCharBinding((FrameLayout) rootView, fragInLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
