/*
 * Inflates ucrop_activity_crop and resolves its five required child views by id, failing fast when
 * one is missing. Both inflate forms end in bind, which builds the holder with final references.
 */
package com.selsavel.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.kit.R;
import com.selsavel.view.UCropView;

/**
 * Typed references for R.layout.ucrop_activity_crop: the crop view and the cancel, reset, rotate and
 * confirm buttons, under a LinearLayout root.
 */
public final class UcropActivityCropBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UCropView crop;

  @NonNull
  public final TextView cropCancel;

  @NonNull
  public final TextView cropConfirm;

  @NonNull
  public final TextView cropReset;

  @NonNull
  public final TextView cropRotate;

  private UcropActivityCropBinding(@NonNull LinearLayout rootView, @NonNull UCropView crop,
      @NonNull TextView cropCancel, @NonNull TextView cropConfirm, @NonNull TextView cropReset,
      @NonNull TextView cropRotate) {
    this.rootView = rootView;
    this.crop = crop;
    this.cropCancel = cropCancel;
    this.cropConfirm = cropConfirm;
    this.cropReset = cropReset;
    this.cropRotate = cropRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params, then added by hand;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ucrop_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropActivityCropBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup, so the error after the block names the view that was
    // absent.
    int id;
    // Any break skips the constructor and lands on the error lines; views are checked in a fixed
    // order and only the first missing one is reported.
    missingId: {
      id = R.id.crop;
      UCropView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.crop_cancel;
      TextView cropCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropCancel == null) {
        break missingId;
      }

      id = R.id.crop_confirm;
      TextView cropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cropConfirm == null) {
        break missingId;
      }

      id = R.id.crop_reset;
      TextView cropReset = ViewBindings.findChildViewById(rootView, id);
      if (cropReset == null) {
        break missingId;
      }

      id = R.id.crop_rotate;
      TextView cropRotate = ViewBindings.findChildViewById(rootView, id);
      if (cropRotate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new UcropActivityCropBinding((LinearLayout) rootView, crop, cropCancel, cropConfirm,
          cropReset, cropRotate);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/crop_reset, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
