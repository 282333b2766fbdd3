/*
 * Binds the fragment_preview_image layout, exposing an ImageView, a TouchImageView and a
 * CircularProgressIndicator under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which finds the three views in the order error, iv, loading and throws a NullPointerException
 * naming the first missing ID. The root cast happens only after all three are found.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velbevo.hkdanbing.R;

import jfz.photovideo.picker.view.TouchImageView;

public final class FragmentPreviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TouchImageView iv;

  @NonNull
  public final CircularProgressIndicator loading;

  private FragmentPreviewImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView error,
      @NonNull TouchImageView iv, @NonNull CircularProgressIndicator loading) {
    this.rootView = rootView;
    this.error = error;
    this.iv = iv;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; the optional addView
    // below performs the attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw reports the view that was missing.
    int id;
    missingId: {
      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv;
      TouchImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new FragmentPreviewImageBinding((RelativeLayout) rootView, error, iv, loading);
    }
    // Example: with error and iv present but loading absent, id still equals R.id.loading when the
    // block exits, so the message names loading.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
