/*
 * Binds the hk_activity_local_play layout: a ConstraintLayout holding ten required views. These
 * are two ImageViews, a plain View, five TextViews, a SeekBar and a TextureView. The two inflate
 * overloads inflate the layout detached and pass the root to bind. bind looks each child up by ID
 * in alphabetical order and stops at the first one missing, throwing a NullPointerException that
 * names it. Fields are final, so a binding exposes exactly the views found when bind ran.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class HkActivityLocalPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as a plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView captureButton;

  @NonNull
  public final TextView leftTimeText;

  @NonNull
  public final TextView pauseButton;

  @NonNull
  public final TextView rightTimeText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView soundButton;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextureView textureView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private HkActivityLocalPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull View bottomBg, @NonNull TextView captureButton,
      @NonNull TextView leftTimeText, @NonNull TextView pauseButton,
      @NonNull TextView rightTimeText, @NonNull SeekBar seekBar, @NonNull TextView soundButton,
      @NonNull ImageView startImage, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomBg = bottomBg;
    this.captureButton = captureButton;
    this.leftTimeText = leftTimeText;
    this.pauseButton = pauseButton;
    this.rightTimeText = rightTimeText;
    this.seekBar = seekBar;
    this.soundButton = soundButton;
    this.startImage = startImage;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root; attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.hk_activity_local_play, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkActivityLocalPlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw below can report the missing view.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.captureButton;
      TextView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.leftTimeText;
      TextView leftTimeText = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeText == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      TextView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.rightTimeText;
      TextView rightTimeText = ViewBindings.findChildViewById(rootView, id);
      if (rightTimeText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.soundButton;
      TextView soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.startImage;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all ten lookups succeed, so a root of another
      // type raises ClassCastException here rather than the missing-ID error.
      return new HkActivityLocalPlayBinding((ConstraintLayout) rootView, backImage, bottomBg,
          captureButton, leftTimeText, pauseButton, rightTimeText, seekBar, soundButton, startImage,
          textureView);
    }
    // Example: with backImage through seekBar present but soundButton missing, seven lookups
    // succeed and id equals R.id.soundButton at the break. startImage and textureView are never
    // searched, and the message ends with the resource name for soundButton.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
