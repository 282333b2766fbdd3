/*
 * Holds typed references to the views of the v2_component_hk_video_player layout, so callers reach
 * each child without repeated id lookups. An instance comes from one of the inflate overloads or
 * from bind on a view inflated elsewhere. Both inflate overloads end in bind, which resolves
 * thirteen children by id and passes them, with the root, to the private constructor. Every
 * reference is final and set once, so a binding describes one inflated hierarchy only; inflating
 * the layout again needs a new binding.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.sdk.hikplayer.SpeedView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.AutoHideView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.TimeBarView;
import com.velbevo.hkdanbing.sdk.hikplayer.window.WindowGroup;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2ComponentHkVideoPlayerBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, reached only through getRoot; that is the view a caller
   * attaches to a parent or window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHideView autoHideView;

  @NonNull
  public final TextView choosePoint;

  @NonNull
  public final TextView closeTalk;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView openTalk;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final RelativeLayout talkRl;

  @NonNull
  public final TimeBarView timeBar;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final WindowGroup windowGroup;

  private V2ComponentHkVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHideView autoHideView, @NonNull TextView choosePoint,
      @NonNull TextView closeTalk, @NonNull ImageView collect,
      @NonNull RCRelativeLayout container, @NonNull ImageView image, @NonNull TextView openTalk,
      @NonNull SpeedView speedView, @NonNull RelativeLayout talkRl, @NonNull TimeBarView timeBar,
      @NonNull BoldTextView title, @NonNull LinearLayout titleLl,
      @NonNull WindowGroup windowGroup) {
    this.rootView = rootView;
    this.autoHideView = autoHideView;
    this.choosePoint = choosePoint;
    this.closeTalk = closeTalk;
    this.collect = collect;
    this.container = container;
    this.image = image;
    this.openTalk = openTalk;
    this.speedView = speedView;
    this.talkRl = talkRl;
    this.timeBar = timeBar;
    this.title = title;
    this.titleLl = titleLl;
    this.windowGroup = windowGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot resolve the root element's layout_* attributes
   * against one; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static V2ComponentHkVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static V2ComponentHkVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, yet still returns the inflated root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.v2_component_hk_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose descendants carry every id below. Lookups follow field
   * order, and the first missing view stops the search.
   */
  @NonNull
  public static V2ComponentHkVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed; the only way out without a break is the return at its end.
    missingId: {
      id = R.id.autoHideView;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      // The result type is taken from the variable, so a view of another class carrying this id
      // raises ClassCastException.
      AutoHideView autoHideView = ViewBindings.findChildViewById(rootView, id);
      if (autoHideView == null) {
        break missingId;
      }

      id = R.id.choose_point;
      TextView choosePoint = ViewBindings.findChildViewById(rootView, id);
      if (choosePoint == null) {
        break missingId;
      }

      id = R.id.close_talk;
      TextView closeTalk = ViewBindings.findChildViewById(rootView, id);
      if (closeTalk == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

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

      id = R.id.open_talk;
      TextView openTalk = ViewBindings.findChildViewById(rootView, id);
      if (openTalk == null) {
        break missingId;
      }

      id = R.id.speed_view;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.talk_rl;
      RelativeLayout talkRl = ViewBindings.findChildViewById(rootView, id);
      if (talkRl == null) {
        break missingId;
      }

      id = R.id.time_bar;
      TimeBarView timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.windowGroup;
      WindowGroup windowGroup = ViewBindings.findChildViewById(rootView, id);
      if (windowGroup == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new V2ComponentHkVideoPlayerBinding((LinearLayout) rootView, autoHideView, choosePoint,
          closeTalk, collect, container, image, openTalk, speedView, talkRl, timeBar, title,
          titleLl, windowGroup);
    }
    // getResourceName gives the full package:type/entry form, so a missing time_bar is reported as
    // "Missing required view with ID: <package>:id/time_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
