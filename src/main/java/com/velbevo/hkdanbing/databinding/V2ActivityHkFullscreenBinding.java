/*
 * Binds layout v2_activity_hk_fullscreen, a RelativeLayout holding one video player component, to
 * a final field. The inflate methods inflate the layout detached, attach it when asked and call
 * bind. bind looks up the player by ID and throws, naming that ID, if it is absent.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2ActivityHkFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HKVideoPlayerComponent player;

  private V2ActivityHkFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull HKVideoPlayerComponent player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityHkFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityHkFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_activity_hk_fullscreen, parent, false);
    // attachToParent true needs a non-null parent, which addView dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityHkFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new V2ActivityHkFullscreenBinding((RelativeLayout) rootView, player);
    }
    // Reached only when the player lookup failed, so id is always R.id.player here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
