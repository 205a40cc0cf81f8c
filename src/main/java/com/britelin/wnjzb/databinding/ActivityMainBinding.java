/*
 * Gives typed access to fourteen views of a DrawerLayout-rooted tree: thirteen found by id, plus
 * the root itself exposed as drawerLayout. Both inflate overloads end in bind. bind resolves the
 * ids in a fixed order, casts the root partway through, and constructs the object only after the
 * last lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.britelin.wnjzb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britelin.wnjzb.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as the public drawerLayout field, since bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout dialogMoreBtnAbout;

  @NonNull
  public final LinearLayout dialogMoreBtnHelp;

  @NonNull
  public final LinearLayout dialogMoreBtnInfo;

  @NonNull
  public final LinearLayout dialogMoreBtnRecord;

  @NonNull
  public final LinearLayout dialogMoreBtnSetting;

  /**
   * Not looked up by id; it is the root itself, so it and getRoot() refer to one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Button mainBtnEdit;

  @NonNull
  public final ImageButton mainBtnMore;

  @NonNull
  public final ImageView mainIvSearch;

  @NonNull
  public final ListView mainLv;

  @NonNull
  public final RelativeLayout mainTopLayout;

  @NonNull
  public final LinearLayout menuFrame;

  @NonNull
  public final LinearLayout queryinfoLayout;

  /**
   * Receives the root twice, as rootView and as drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout dialogMoreBtnAbout, @NonNull LinearLayout dialogMoreBtnHelp,
      @NonNull LinearLayout dialogMoreBtnInfo, @NonNull LinearLayout dialogMoreBtnRecord,
      @NonNull LinearLayout dialogMoreBtnSetting, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flContent, @NonNull Button mainBtnEdit,
      @NonNull ImageButton mainBtnMore, @NonNull ImageView mainIvSearch, @NonNull ListView mainLv,
      @NonNull RelativeLayout mainTopLayout, @NonNull LinearLayout menuFrame,
      @NonNull LinearLayout queryinfoLayout) {
    this.rootView = rootView;
    this.dialogMoreBtnAbout = dialogMoreBtnAbout;
    this.dialogMoreBtnHelp = dialogMoreBtnHelp;
    this.dialogMoreBtnInfo = dialogMoreBtnInfo;
    this.dialogMoreBtnRecord = dialogMoreBtnRecord;
    this.dialogMoreBtnSetting = dialogMoreBtnSetting;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.mainBtnEdit = mainBtnEdit;
    this.mainBtnMore = mainBtnMore;
    this.mainIvSearch = mainIvSearch;
    this.mainLv = mainLv;
    this.mainTopLayout = mainTopLayout;
    this.menuFrame = menuFrame;
    this.queryinfoLayout = queryinfoLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent here, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.w;
      LinearLayout dialogMoreBtnAbout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnAbout == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout dialogMoreBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnHelp == null) {
        break missingId;
      }

      id = R.id.y;
      LinearLayout dialogMoreBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnInfo == null) {
        break missingId;
      }

      id = R.id.z;
      LinearLayout dialogMoreBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnRecord == null) {
        break missingId;
      }

      id = R.id.A;
      LinearLayout dialogMoreBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoreBtnSetting == null) {
        break missingId;
      }

      // This cast runs after the first five lookups. For a LinearLayout root that lacks the third
      // id, bind throws the missing-view NullPointerException; the same root with all five ids
      // instead fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The same id constant is used for flContent by the other bindings; the search covers only
      // this rootView, so the frame found depends on the tree passed in.
      id = R.id.K;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.W0;
      Button mainBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnEdit == null) {
        break missingId;
      }

      id = R.id.X0;
      ImageButton mainBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnMore == null) {
        break missingId;
      }

      id = R.id.Y0;
      ImageView mainIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mainIvSearch == null) {
        break missingId;
      }

      id = R.id.Z0;
      ListView mainLv = ViewBindings.findChildViewById(rootView, id);
      if (mainLv == null) {
        break missingId;
      }

      id = R.id.a1;
      RelativeLayout mainTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.b1;
      LinearLayout menuFrame = ViewBindings.findChildViewById(rootView, id);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.i1;
      LinearLayout queryinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryinfoLayout == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so once reached it cannot fail.
      return new ActivityMainBinding((DrawerLayout) rootView, dialogMoreBtnAbout,
          dialogMoreBtnHelp, dialogMoreBtnInfo, dialogMoreBtnRecord, dialogMoreBtnSetting,
          drawerLayout, flContent, mainBtnEdit, mainBtnMore, mainIvSearch, mainLv, mainTopLayout,
          menuFrame, queryinfoLayout);
    }
    // The id still holds the lookup that broke out, so the message names exactly one missing view
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
