/*
 * Inflates update_dialog_app_version and resolves its six required child views in a fixed order
 * into final fields; the first missing one aborts bind with its resource name.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velbevo.core.R;

/**
 * Binding for update_dialog_app_version: close button, version name, notes, update button,
 * download progress bar and percent text.
 */
public final class UpdateDialogAppVersionBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView percent;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView versionName;

  private UpdateDialogAppVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView percent, @NonNull LinearProgressIndicator progress, @NonNull TextView sure,
      @NonNull TextView tvContent, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.percent = percent;
    this.progress = progress;
    this.sure = sure;
    this.tvContent = tvContent;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params, then added by hand;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.update_dialog_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogAppVersionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names exactly the view that was
    // absent.
    int id;
    // Lookups run iv_close, percent, progress, sure, tv_content, version_name; if percent and sure
    // are both missing, only percent is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The view under this id must be a LinearProgressIndicator; any other type fails with
      // ClassCastException at this assignment.
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // All six were found; the holder keeps direct references, so callers need no further
      // lookups.
      return new UpdateDialogAppVersionBinding((LinearLayout) rootView, ivClose, percent, progress,
          sure, tvContent, versionName);
    }
    // getResourceName returns the package:type/entry form, e.g. ending in id/sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
