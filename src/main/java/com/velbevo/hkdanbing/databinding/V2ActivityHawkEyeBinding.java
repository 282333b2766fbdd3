/*
 * Binds the views of layout v2_activity_hawk_eye to final fields: a back view, a video player
 * component and a point layout, plus the root itself. The inflate methods inflate the layout and
 * hand the root to bind. bind finds the three children by ID in order and throws, naming the first
 * ID it cannot find.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;
import com.velbevo.hkdanbing.v2.widgets.component.HawkRandomPointLayout;

public final class V2ActivityHawkEyeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final HawkRandomPointLayout randomLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  private V2ActivityHawkEyeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull HKVideoPlayerComponent player, @NonNull HawkRandomPointLayout randomLayout,
      @NonNull ConstraintLayout rootCl) {
    this.rootView = rootView;
    this.back = back;
    this.player = player;
    this.randomLayout = randomLayout;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityHawkEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityHawkEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the parent, when present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.v2_activity_hawk_eye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityHawkEyeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.random_layout;
      HawkRandomPointLayout randomLayout = ViewBindings.findChildViewById(rootView, id);
      if (randomLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      return new V2ActivityHawkEyeBinding((ConstraintLayout) rootView, back, player, randomLayout,
          rootCl);
    }
    // id holds the last ID tried, for example R.id.random_layout when back and player were found
    // but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
