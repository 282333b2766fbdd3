/*
 * Puts the auto-hide overlay layout directly into a caller-supplied parent and binds three text
 * views and an image view found beneath it. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent rather than a separate root view. bind fails
 * with a NullPointerException naming the first ID it cannot find.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class HkViewAutoHideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeTimeBar;

  @NonNull
  public final TextView openTimeBar;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView switchScreenView;

  private HkViewAutoHideBinding(@NonNull View rootView, @NonNull TextView closeTimeBar,
      @NonNull TextView openTimeBar, @NonNull TextView speed, @NonNull ImageView switchScreenView) {
    this.rootView = rootView;
    this.closeTimeBar = closeTimeBar;
    this.openTimeBar = openTimeBar;
    this.speed = speed;
    this.switchScreenView = switchScreenView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewAutoHideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a short
    // message before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, so no separate addView is
    // needed and parent becomes the binding's root.
    inflater.inflate(R.layout.hk_view_auto_hide, parent);
    return bind(parent);
  }

  @NonNull
  public static HkViewAutoHideBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // IDs are checked in the order close_time_bar, open_time_bar, speed, switch_screen_view. Only
    // the first one missing is reported, and a later one surfaces only after that one is restored.
    missingId: {
      id = R.id.close_time_bar;
      TextView closeTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeBar == null) {
        break missingId;
      }

      id = R.id.open_time_bar;
      TextView openTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (openTimeBar == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.switch_screen_view;
      ImageView switchScreenView = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenView == null) {
        break missingId;
      }

      return new HkViewAutoHideBinding(rootView, closeTimeBar, openTimeBar, speed, switchScreenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
