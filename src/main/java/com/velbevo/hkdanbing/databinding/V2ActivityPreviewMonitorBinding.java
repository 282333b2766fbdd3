/*
 * Binds the preview monitor layout, whose ConstraintLayout root holds a back image, a video player
 * component and a status view. bind looks up those three views by id and reuses the root itself as
 * rootCl. It builds the instance only when all three lookups succeed, and inflate simply inflates
 * the layout and calls bind.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.StatusView;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2ActivityPreviewMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HKVideoPlayerComponent player;

  /**
   * The same object as rootView, so getRoot and rootCl both return the top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final StatusView status;

  private V2ActivityPreviewMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull HKVideoPlayerComponent player,
      @NonNull ConstraintLayout rootCl, @NonNull StatusView status) {
    this.rootView = rootView;
    this.back = back;
    this.player = player;
    this.rootCl = rootCl;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityPreviewMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityPreviewMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_activity_preview_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityPreviewMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Not found by id, because findChildViewById searches only below rootView. This cast runs
      // before the status check, so a root of another type throws ClassCastException even if
      // status is also missing.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new V2ActivityPreviewMonitorBinding((ConstraintLayout) rootView, back, player, rootCl,
          status);
    }
    // id here is R.id.back, R.id.player or R.id.status, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
