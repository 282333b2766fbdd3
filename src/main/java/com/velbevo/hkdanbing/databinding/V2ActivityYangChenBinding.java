/*
 * Binds the views of the v2_activity_yang_chen layout to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind finds ten required children by id, in a fixed
 * order, and builds the binding through the private constructor with the root cast to
 * RelativeLayout. After that, the object only hands out final references, and nothing is looked up
 * again. Any absent id makes bind throw immediately.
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

public final class V2ActivityYangChenBinding implements ViewBinding {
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
   * Reachable only from bind, so each view argument has already been found and checked for null.
   */
  private V2ActivityYangChenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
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
    // Gives back the root view that bind received.
    return rootView;
  }

  @NonNull
  public static V2ActivityYangChenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are dropped during inflation and
    // default layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityYangChenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Forwarding it would make inflate return
    // parent rather than the inflated root that bind must receive. parent is still passed so the
    // root's layout params match its type.
    View root = inflater.inflate(R.layout.v2_activity_yang_chen, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityYangChenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step stores its id before searching. For example, if the first four views resolve and
    // player is missing, the break leaves id at R.id.player, and that name is reported.
    missingId: {
      id = R.id.back;
      // The search order matches the field order, so with several ids absent the earliest in this
      // sequence is the one named.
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

      // If rootView is not a RelativeLayout, this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new V2ActivityYangChenBinding((RelativeLayout) rootView, back, historyVideo,
          mapComponent, mark, player, refresh, status, toolbar, viewScroll, warningEvent);
    }
    // Converts the numeric id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that every binding handed out has all ten fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
