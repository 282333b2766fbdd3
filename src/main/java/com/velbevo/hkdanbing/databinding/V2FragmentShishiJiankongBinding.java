/*
 * Binds the v2_fragment_shishi_jiankong layout: a LinearLayout root holding a NestedScrollView and
 * five component views, namely history video, map, player, warning event and zhua pai. inflate
 * creates the tree and defers to bind, which looks up the six ids in a fixed order. A missing id
 * ends the lookup with a NullPointerException naming it. A returned binding therefore has every
 * field set and tied to a single view tree.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;
import com.velbevo.hkdanbing.v2.widgets.component.HistoryVideoComponent;
import com.velbevo.hkdanbing.v2.widgets.component.MapComponent;
import com.velbevo.hkdanbing.v2.widgets.component.WarningEventPushComponent;
import com.velbevo.hkdanbing.v2.widgets.component.ZhuaPaiComponent;

public final class V2FragmentShishiJiankongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These component fields reference custom views from this app; the binding only stores them and
   * calls none of their methods.
   */
  @NonNull
  public final HistoryVideoComponent historyVideo;

  @NonNull
  public final MapComponent mapComponent;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final WarningEventPushComponent warningEvent;

  @NonNull
  public final ZhuaPaiComponent zhuaPai;

  private V2FragmentShishiJiankongBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryVideoComponent historyVideo, @NonNull MapComponent mapComponent,
      @NonNull HKVideoPlayerComponent player, @NonNull NestedScrollView viewScroll,
      @NonNull WarningEventPushComponent warningEvent, @NonNull ZhuaPaiComponent zhuaPai) {
    this.rootView = rootView;
    this.historyVideo = historyVideo;
    this.mapComponent = mapComponent;
    this.player = player;
    this.viewScroll = viewScroll;
    this.warningEvent = warningEvent;
    this.zhuaPai = zhuaPai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentShishiJiankongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentShishiJiankongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets layout params for it but stays detached until the flag
    // check below.
    View root = inflater.inflate(R.layout.v2_fragment_shishi_jiankong, parent, false);
    // A true flag with a null parent throws at addView, since the call goes through parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentShishiJiankongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each component is searched for below the root by id, so it is found wherever it sits
      // beneath the root, including inside other containers.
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

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The scroll view is found by id like the components; the binding does not check which views
      // it contains.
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

      id = R.id.zhua_pai;
      ZhuaPaiComponent zhuaPai = ViewBindings.findChildViewById(rootView, id);
      if (zhuaPai == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new V2FragmentShishiJiankongBinding((LinearLayout) rootView, historyVideo,
          mapComponent, player, viewScroll, warningEvent, zhuaPai);
    }
    // id holds the first missing view in the order history_video, map_component, player,
    // view_scroll, warning_event, zhua_pai. If player is absent, the message names player and the
    // last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
