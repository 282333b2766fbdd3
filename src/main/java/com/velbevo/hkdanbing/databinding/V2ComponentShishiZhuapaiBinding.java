/*
 * Holds typed references to the three children of the v2_component_shishi_zhuapai layout:
 * container, image and title. The inflate overloads create the view tree and pass it to bind. bind
 * resolves each child by id and builds the binding through the private constructor. A missing view
 * ends binding with a NullPointerException naming the first id that could not be found.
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

public final class V2ComponentShishiZhuapaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BoldTextView title;

  private V2ComponentShishiZhuapaiBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout container, @NonNull ImageView image,
      @NonNull BoldTextView title) {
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
  public static V2ComponentShishiZhuapaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflation itself never attaches, so the
   * returned root is always the inflated LinearLayout.
   */
  @NonNull
  public static V2ComponentShishiZhuapaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_component_shishi_zhuapai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; only its descendants are searched, in the order container,
   * image, title.
   */
  @NonNull
  public static V2ComponentShishiZhuapaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still identifies the view that
      // failed.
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

      // The cast is reached only after all three lookups succeed; a root that is not a
      // LinearLayout raises ClassCastException here.
      return new V2ComponentShishiZhuapaiBinding((LinearLayout) rootView, container, image, title);
    }
    // For an absent image the message reads "Missing required view with ID: <package>:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
