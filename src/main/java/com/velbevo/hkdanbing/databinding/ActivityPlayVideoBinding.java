/*
 * Binds activity_play_video, giving typed fields for the back ImageView and the FrameLayout
 * container under a RelativeLayout root. bind looks up back first and container second. A missing
 * one ends the labeled block early and produces a NullPointerException carrying its resource name.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

/**
 * Binding for activity_play_video. The video fragment is added into container.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  /**
   * Private and called only by bind after both lookups returned views, so back and container are
   * never null in a built binding.
   */
  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params at inflate time; attaching happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; a different root class throws
      // ClassCastException.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, back, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
