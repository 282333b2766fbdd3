/*
 * Binds the v2_component_history_car_photo layout, whose root is a LinearLayout, to three typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind checks each
 * child in field order and constructs the binding only when all three are present.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2ComponentHistoryCarPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BoldTextView title;

  private V2ComponentHistoryCarPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout container, @NonNull ImageView image, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ComponentHistoryCarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ComponentHistoryCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, because an attaching inflate would return parent instead
    // of the root that bind needs. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.v2_component_history_car_photo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ComponentHistoryCarPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id tracks the lookup in progress. For example, if container resolves but image does not, the
    // message names the image resource.
    missingId: {
      id = R.id.container;
      RCRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even though all three
      // children were found.
      return new V2ComponentHistoryCarPhotoBinding((LinearLayout) rootView, container, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This path only throws, so any binding returned has non-null container, image and title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
