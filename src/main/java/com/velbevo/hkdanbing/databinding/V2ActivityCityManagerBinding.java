/*
 * Binds the views of layout v2_activity_city_manager to typed, final fields so screen code can use
 * them without its own lookups. The inflate methods build the view tree and pass its root to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up ten child views by ID in a
 * fixed order and constructs the binding only when every one is found. The first one that is
 * absent stops the lookups and raises an exception naming its ID.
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

public final class V2ActivityCityManagerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with a ClassCastException.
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
   * Private so instances come only from bind, after each view has been found non-null.
   */
  private V2ActivityCityManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
  public static V2ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build layout params for the root. Passing false
    // keeps the return value the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.v2_activity_city_manager, parent, false);
    // attachToParent true requires a non-null parent, which the addView call below dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityCityManagerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor; id then still
    // holds the ID that was not found.
    missingId: {
      id = R.id.back;
      // Searches the root's descendants for the ID and yields null when none has it.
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

      return new V2ActivityCityManagerBinding((RelativeLayout) rootView, back, historyVideo,
          mapComponent, mark, player, refresh, status, toolbar, viewScroll, warningEvent);
    }
    // For example, if back and history_video are found but map_component is not, id is
    // R.id.map_component and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
