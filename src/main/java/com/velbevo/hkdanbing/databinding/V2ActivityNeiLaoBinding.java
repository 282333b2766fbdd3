/*
 * Binds the v2_activity_nei_lao layout to typed fields. These are a back image, a toolbar, a
 * refresh layout, a scroll view, a status view, a plain View named mark, and four custom
 * components for history video, map, video player and warning event push. The ten ids and their
 * lookup order match the sen_lin_fang_huo binding, so both layouts need the same ids with
 * compatible view types. inflate hands the inflated tree to bind. bind resolves every id before
 * the private constructor runs, and it requires a RelativeLayout root.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;
import com.velbevo.hkdanbing.v2.widgets.component.HistoryVideoComponent;
import com.velbevo.hkdanbing.v2.widgets.component.MapComponent;
import com.velbevo.hkdanbing.v2.widgets.component.WarningEventPushComponent;

public final class V2ActivityNeiLaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HistoryVideoComponent historyVideo;

  @NonNull
  public final MapComponent mapComponent;

  /**
   * Typed as plain View, so any view class carrying the mark id satisfies the lookup.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StatusView status;

  /**
   * A child found by id, separate from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final WarningEventPushComponent warningEvent;

  private V2ActivityNeiLaoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull HistoryVideoComponent historyVideo, @NonNull MapComponent mapComponent,
      @NonNull View mark, @NonNull HKVideoPlayerComponent player,
      @NonNull SmartRefreshLayout refresh, @NonNull StatusView status,
      @NonNull RelativeLayout toolbar, @NonNull NestedScrollView viewScroll,
      @NonNull WarningEventPushComponent warningEvent) {
    this.rootView = rootView;
    this.back = back;
    this.historyVideo = historyVideo;
    this.mapComponent = mapComponent;
    this.mark = mark;
    this.player = player;
    this.refresh = refresh;
    this.status = status;
    this.toolbar = toolbar;
    this.viewScroll = viewScroll;
    this.warningEvent = warningEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityNeiLaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityNeiLaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view. parent, when given, only supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.v2_activity_nei_lao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityNeiLaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself, so each id may sit
    // at any depth. The declared type is not checked by the lookup: a view with the right id but
    // another class fails with ClassCastException at its assignment, not with the missing-view
    // message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history_video;
      HistoryVideoComponent historyVideo = ViewBindings.findChildViewById(rootView, id);
      if (historyVideo == null) {
        break missingId;
      }

      id = R.id.map_component;
      MapComponent mapComponent = ViewBindings.findChildViewById(rootView, id);
      if (mapComponent == null) {
        break missingId;
      }

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.warning_event;
      WarningEventPushComponent warningEvent = ViewBindings.findChildViewById(rootView, id);
      if (warningEvent == null) {
        break missingId;
      }

      // All ten references are non-null at this point. The RelativeLayout cast is the last check,
      // so a root of another type is detected only after every lookup succeeded.
      return new V2ActivityNeiLaoBinding((RelativeLayout) rootView, back, historyVideo, mapComponent,
          mark, player, refresh, status, toolbar, viewScroll, warningEvent);
    }
    // Because the checks run in field order, a layout missing both mark and toolbar reports mark,
    // which is checked fourth, before toolbar, which is checked eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
