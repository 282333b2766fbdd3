/*
 * Binds the v2_component_history_video layout, rooted at a LinearLayout, to six typed view fields.
 * The inflate overloads inflate the layout and feed its root to bind. bind searches for each child
 * by id in field order and fails on the first one absent. Only when all six exist does it
 * construct the binding, whose fields then stay fixed.
 */
package com.velbevo.hkdanbing.databinding;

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

import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2ComponentHistoryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView play;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final HKVideoPlayerComponent video;

  /**
   * Private, so only bind creates instances, after verifying each view argument is non-null.
   */
  private V2ComponentHistoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseDate, @NonNull RCRelativeLayout container,
      @NonNull ImageView imageIv, @NonNull ImageView play, @NonNull BoldTextView title,
      @NonNull HKVideoPlayerComponent video) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.container = container;
    this.imageIv = imageIv;
    this.play = play;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ComponentHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not applied, and default layout
    // params result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ComponentHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because that would make it return parent rather than the layout
    // root expected by bind. Supplying parent still yields layout params fitting its type.
    View root = inflater.inflate(R.layout.v2_component_history_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ComponentHistoryVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is set before every lookup. For example, if choose_date, container and image_iv resolve
    // but play is missing, id is R.id.play at the break, and that name is reported even if later
    // views are also missing.
    missingId: {
      id = R.id.choose_date;
      TextView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.container;
      RCRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      HKVideoPlayerComponent video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException after all six
      // lookups succeed.
      return new V2ComponentHistoryVideoBinding((LinearLayout) rootView, chooseDate, container,
          imageIv, play, title, video);
    }
    // Converts the missing id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
