/*
 * Binds the ten child views of the v2_activity_shui_huan_jing layout, whose root is a
 * RelativeLayout, to public final fields that callers read after inflation. Both inflate overloads
 * end in bind, so a binding made from inflation and one made from an existing view go through the
 * same checks. bind fetches the children one at a time in the order the fields are declared and
 * stops at the first that is absent. An instance therefore exists only when all ten are present,
 * and its fields are never null afterwards.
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

public final class V2ActivityShuiHuanJingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HistoryVideoComponent historyVideo;

  @NonNull
  public final MapComponent mapComponent;

  @NonNull
  public final View mark;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StatusView status;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final WarningEventPushComponent warningEvent;

  /**
   * Private, so bind is the only place an instance is made, after each argument has been checked
   * against null.
   */
  private V2ActivityShuiHuanJingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
  public static V2ActivityShuiHuanJingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root
    // view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityShuiHuanJingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params for
    // that parent. The view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_activity_shui_huan_jing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityShuiHuanJingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so back is the first id the exception can name.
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

      // The root cast assumes the layout's top element is a RelativeLayout. A different root type
      // fails here with a ClassCastException, after every child was already found.
      return new V2ActivityShuiHuanJingBinding((RelativeLayout) rootView, back, historyVideo,
          mapComponent, mark, player, refresh, status, toolbar, viewScroll, warningEvent);
    }
    // If two views are missing, for example status and toolbar, only status is named, because the
    // lookups stop at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
