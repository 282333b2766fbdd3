/*
 * Holds typed references to the close ImageView and the HKVideoPlayerComponent player in the
 * v2_dialog_hawk_eye_not_pan_preview layout, whose root is a ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind, which checks both children exist and builds the
 * binding; a missing child ends in a NullPointerException naming its id.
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

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2DialogHawkEyeNotPanPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The player component is bound as a single view; its own children are not part of this binding.
   */
  @NonNull
  public final HKVideoPlayerComponent player;

  private V2DialogHawkEyeNotPanPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull HKVideoPlayerComponent player) {
    this.rootView = rootView;
    this.close = close;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogHawkEyeNotPanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogHawkEyeNotPanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated ConstraintLayout because attachToRoot is false; attaching,
    // when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_dialog_hawk_eye_not_pan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; close is looked up before player, so close is reported
   * first when both are missing.
   */
  @NonNull
  public static V2DialogHawkEyeNotPanPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new V2DialogHawkEyeNotPanPreviewBinding((ConstraintLayout) rootView, close, player);
    }
    // The failed id is reported by full resource name, for example "<package>:id/player".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
