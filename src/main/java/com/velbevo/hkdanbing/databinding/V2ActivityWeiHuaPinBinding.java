/*
 * Binds the views of the v2_activity_wei_hua_pin layout to typed fields. Both inflate overloads
 * build the view tree and hand its root to bind. bind resolves ten required child views by id and
 * passes them, with the root cast to RelativeLayout, to the private constructor. The fields are
 * final and set once, so views are never looked up again after construction. A layout lacking any
 * of those ids fails inside bind, not later when a field is read.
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

public final class V2ActivityWeiHuaPinBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private V2ActivityWeiHuaPinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
    // Returns the same view that was passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static V2ActivityWeiHuaPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element,
    // so the root gets default params when it is attached somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityWeiHuaPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate returns the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the root's
    // layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.v2_activity_wei_hua_pin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityWeiHuaPinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found. For
    // example, if back and history_video resolve but map_component does not, the message names the
    // map_component resource.
    missingId: {
      id = R.id.back;
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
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

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all ten children were found.
      return new V2ActivityWeiHuaPinBinding((RelativeLayout) rootView, back, historyVideo,
          mapComponent, mark, player, refresh, status, toolbar, viewScroll, warningEvent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns, so no caller can receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
