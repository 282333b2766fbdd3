/*
 * Binds the fragment_preview_video layout, whose RelativeLayout root holds a single required
 * AppExo2PlayerView. inflate delegates to bind, which looks the player up by ID and throws a
 * NullPointerException with its resource name if it is absent.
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
import com.velbevo.hkdanbing.widgets.video.AppExo2PlayerView;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppExo2PlayerView video;

  private FragmentPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppExo2PlayerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout itself. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one failure path: a null video breaks to the
    // throw, otherwise the constructor runs.
    missingId: {
      id = R.id.video;
      AppExo2PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once the player is found, so a wrong root type shows up
      // as ClassCastException here.
      return new FragmentPreviewVideoBinding((RelativeLayout) rootView, video);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
