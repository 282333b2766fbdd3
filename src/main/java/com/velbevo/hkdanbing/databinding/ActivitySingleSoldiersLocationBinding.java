/*
 * Binds activity_single_soldiers_location into typed fields for an AutoHideView, a
 * PreviewControlView, a WindowGroup and the two FrameLayouts refresh_fl and view_container, under
 * a LinearLayout root. bind looks them up in a fixed order: autoHideView, previewControlView,
 * refresh_fl, view_container, windowGroup. It gives up at the first one missing by throwing a
 * NullPointerException with its resource name. The private constructor is reached only once all
 * five lookups succeed, so no field of a returned binding is null.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PreviewControlView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.AutoHideView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowGroup;

/**
 * Binding for activity_single_soldiers_location: the video window group with its overlay and
 * controls, and the map container (view_container) with its refresh button.
 */
public final class ActivitySingleSoldiersLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHideView autoHideView;

  @NonNull
  public final PreviewControlView previewControlView;

  @NonNull
  public final FrameLayout refreshFl;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final WindowGroup windowGroup;

  /**
   * Plain assignment with no checks; the five views are guaranteed present only because bind is
   * the sole caller.
   */
  private ActivitySingleSoldiersLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHideView autoHideView, @NonNull PreviewControlView previewControlView,
      @NonNull FrameLayout refreshFl, @NonNull FrameLayout viewContainer,
      @NonNull WindowGroup windowGroup) {
    this.rootView = rootView;
    this.autoHideView = autoHideView;
    this.previewControlView = previewControlView;
    this.refreshFl = refreshFl;
    this.viewContainer = viewContainer;
    this.windowGroup = windowGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSoldiersLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSoldiersLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout is never attached during inflation; the addView
    // below does it, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_single_soldiers_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSoldiersLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.autoHideView;
      AutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
      if (autoHideView == null) {
        break missingId;
      }

      id = R.id.previewControlView;
      PreviewControlView previewControlView = ViewBindings.findChildViewById(rootView, id);
      if (previewControlView == null) {
        break missingId;
      }

      id = R.id.refresh_fl;
      // If refresh_fl and windowGroup are both absent, the lookup stops here at refresh_fl and the
      // message names it.
      FrameLayout refreshFl = ViewBindings.findChildViewById(rootView, id);
      if (refreshFl == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.windowGroup;
      WindowGroup windowGroup = ViewBindings.findChildViewById(rootView, id);
      if (windowGroup == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActivitySingleSoldiersLocationBinding((LinearLayout) rootView, autoHideView,
          previewControlView, refreshFl, viewContainer, windowGroup);
    }
    // id is whatever the last lookup set before the break, so this names the view that triggered
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
