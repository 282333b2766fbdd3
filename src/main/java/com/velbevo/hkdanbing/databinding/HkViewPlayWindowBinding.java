/*
 * Binds the play-window layout, which is inflated straight into a required parent. It exposes a
 * PlayTextureView, a ProgressBar, a plain View and three text views. As in the other
 * parent-attached bindings, inflate adds the views to parent and binds parent itself, so getRoot
 * returns the container passed in. bind needs all six IDs to resolve before it builds an instance,
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.hikplayer.window.PlayTextureView;

public final class HkViewPlayWindowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView talkHintText;

  /**
   * The layout must declare PlayTextureView, or a subclass of it, at textureView; otherwise the
   * assignment in bind throws ClassCastException instead of reporting a missing ID.
   */
  @NonNull
  public final PlayTextureView textureView;

  /**
   * Held as a plain View, so any view type at windowBg satisfies its lookup.
   */
  @NonNull
  public final View windowBg;

  @NonNull
  public final TextView zoomText;

  private HkViewPlayWindowBinding(@NonNull View rootView, @NonNull TextView hintText,
      @NonNull ProgressBar loadingView, @NonNull TextView talkHintText,
      @NonNull PlayTextureView textureView, @NonNull View windowBg, @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.talkHintText = talkHintText;
    this.textureView = textureView;
    this.windowBg = windowBg;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Binding parent rather than the inflated subtree means the lookups search everything under
    // parent, including views it already held before this call.
    inflater.inflate(R.layout.hk_view_play_window, parent);
    return bind(parent);
  }

  @NonNull
  public static HkViewPlayWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // On the first null lookup the block is left early, and id then names the resource used in the
    // exception message below.
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.talkHintText;
      TextView talkHintText = ViewBindings.findChildViewById(rootView, id);
      if (talkHintText == null) {
        break missingId;
      }

      id = R.id.textureView;
      PlayTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.windowBg;
      View windowBg = ViewBindings.findChildViewById(rootView, id);
      if (windowBg == null) {
        break missingId;
      }

      id = R.id.zoomText;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      return new HkViewPlayWindowBinding(rootView, hintText, loadingView, talkHintText, textureView,
          windowBg, zoomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
