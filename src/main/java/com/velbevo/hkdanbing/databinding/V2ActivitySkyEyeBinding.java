/*
 * Binds six child views of the v2_activity_sky_eye layout to public final fields under a
 * RelativeLayout root. Callers either inflate a new tree, which is then passed to bind, or bind an
 * existing one. bind checks each child by id in declaration order and throws on the first absent
 * one, so a returned instance has no null fields.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.FullMapComponent;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2ActivitySkyEyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FullMapComponent map;

  /**
   * Declared as a plain View, so any view class with the mark id satisfies the lookup.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final LinearLayout toolbar;

  private V2ActivitySkyEyeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull FullMapComponent map, @NonNull View mark, @NonNull HKVideoPlayerComponent player,
      @NonNull TextView pointName, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.map = map;
    this.mark = mark;
    this.player = player;
    this.pointName = pointName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySkyEyeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySkyEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. When attachToParent is true, the addView
    // below does it, using the parent, which then has to be supplied.
    View root = inflater.inflate(R.layout.v2_activity_sky_eye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySkyEyeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map;
      FullMapComponent map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      // The order of these checks decides which id is reported: a missing point_name is reported
      // only if back, map, mark and player were all found.
      id = R.id.point_name;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, matching getRoot's return type.
      return new V2ActivitySkyEyeBinding((RelativeLayout) rootView, back, map, mark, player,
          pointName, toolbar);
    }
    // For a missing toolbar, the message is the fixed prefix plus the full resource name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
