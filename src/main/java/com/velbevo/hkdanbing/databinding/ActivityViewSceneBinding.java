/*
 * Wraps the scene-viewing layout's ConstraintLayout root and five of its child views so callers
 * reach them as typed fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be called directly on a root inflated
 * elsewhere; it resolves each child once and fills a holder whose fields never change. A missing
 * child makes bind throw before any instance exists, so every field of a returned binding is
 * non-null.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PreviewControlView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.AutoHideView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowGroup;

public final class ActivityViewSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoHideView autoHideView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NestedScrollView controlLayout;

  @NonNull
  public final PreviewControlView previewControlView;

  @NonNull
  public final WindowGroup windowGroup;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityViewSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoHideView autoHideView, @NonNull RelativeLayout container,
      @NonNull NestedScrollView controlLayout,
      @NonNull PreviewControlView previewControlView, @NonNull WindowGroup windowGroup) {
    this.rootView = rootView;
    this.autoHideView = autoHideView;
    this.container = container;
    this.controlLayout = controlLayout;
    this.previewControlView = previewControlView;
    this.windowGroup = windowGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it; parent only
    // supplies layout parameters, and attaching is done by addView below. If attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_view_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSceneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, and a null result breaks out of the labeled block with id still
    // naming the absent view. For example, if container is missing, id equals R.id.container and
    // the message carries that resource's name.
    missingId: {
      id = R.id.autoHideView;
      AutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
      if (autoHideView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      NestedScrollView controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.previewControlView;
      PreviewControlView previewControlView = ViewBindings.findChildViewById(rootView, id);
      if (previewControlView == null) {
        break missingId;
      }

      id = R.id.windowGroup;
      WindowGroup windowGroup = ViewBindings.findChildViewById(rootView, id);
      if (windowGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityViewSceneBinding((ConstraintLayout) rootView, autoHideView, container,
          controlLayout, previewControlView, windowGroup);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
