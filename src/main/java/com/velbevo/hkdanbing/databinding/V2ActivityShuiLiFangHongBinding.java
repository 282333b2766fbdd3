/*
 * Binds the eight child views of the v2_activity_shui_li_fang_hong layout to public final fields,
 * with a RelativeLayout root returned by getRoot. The one-argument inflate uses no parent, the
 * three-argument one can attach the new tree, and both end in bind, which checks every child by id
 * in declaration order. The first absent child stops the check and is named in the thrown
 * exception, so a returned binding always has all eight fields set.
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

public final class V2ActivityShuiLiFangHongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HistoryVideoComponent historyVideo;

  /**
   * Typed as a plain View, so the layout may use any view class under the mark id.
   */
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

  private V2ActivityShuiLiFangHongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull HistoryVideoComponent historyVideo, @NonNull View mark,
      @NonNull HKVideoPlayerComponent player, @NonNull SmartRefreshLayout refresh,
      @NonNull StatusView status, @NonNull RelativeLayout toolbar,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.back = back;
    this.historyVideo = historyVideo;
    this.mark = mark;
    this.player = player;
    this.refresh = refresh;
    this.status = status;
    this.toolbar = toolbar;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityShuiLiFangHongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file, and the view is not
    // placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityShuiLiFangHongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false keeps the inflater from attaching the view itself,
    // so the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.v2_activity_shui_li_fang_hong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityShuiLiFangHongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants, not rootView itself, so the match may
      // be nested at any depth.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history_video;
      // The expected type comes from the assigned variable. A view with this id but of another
      // class fails with a ClassCastException rather than the missing-view exception.
      HistoryVideoComponent historyVideo = ViewBindings.findChildViewById(rootView, id);
      if (historyVideo == null) {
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

      // Reached only when all eight lookups returned non-null. The cast assumes a RelativeLayout
      // root.
      return new V2ActivityShuiLiFangHongBinding((RelativeLayout) rootView, back, historyVideo,
          mark, player, refresh, status, toolbar, viewScroll);
    }
    // For example, if history_video were absent, the message would be the fixed prefix followed by
    // the full resource name ending in id/history_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
