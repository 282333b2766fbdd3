/*
 * Binds the v2_activity_view_scene layout to public final fields: five children looked up by id,
 * plus rootRl, which is the root RelativeLayout itself. inflate creates the tree and defers to
 * bind. bind performs the lookups in declaration order and throws an exception naming the first
 * absent id, so a returned instance always has every field set. rootRl and getRoot return the same
 * object.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2ActivityViewSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView closeTalk;

  @NonNull
  public final TextView openTalk;

  @NonNull
  public final HKVideoPlayerComponent player;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final RelativeLayout talkRl;

  private V2ActivityViewSceneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull TextView closeTalk, @NonNull TextView openTalk,
      @NonNull HKVideoPlayerComponent player, @NonNull RelativeLayout rootRl,
      @NonNull RelativeLayout talkRl) {
    this.rootView = rootView;
    this.back = back;
    this.closeTalk = closeTalk;
    this.openTalk = openTalk;
    this.player = player;
    this.rootRl = rootRl;
    this.talkRl = talkRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityViewSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityViewSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The addView below performs the attach
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_activity_view_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityViewSceneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // closeTalk and openTalk are separate TextViews found under separate ids, and both must
      // exist for the binding to be built.
      id = R.id.close_talk;
      TextView closeTalk = ViewBindings.findChildViewById(rootView, id);
      if (closeTalk == null) {
        break missingId;
      }

      id = R.id.open_talk;
      TextView openTalk = ViewBindings.findChildViewById(rootView, id);
      if (openTalk == null) {
        break missingId;
      }

      id = R.id.player;
      HKVideoPlayerComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // No lookup and no break here: rootRl is the root cast to RelativeLayout, so it cannot be
      // missing, only of the wrong type.
      RelativeLayout rootRl = (RelativeLayout) rootView;

      id = R.id.talk_rl;
      RelativeLayout talkRl = ViewBindings.findChildViewById(rootView, id);
      if (talkRl == null) {
        break missingId;
      }

      // The first argument and rootRl are the same view, cast twice.
      return new V2ActivityViewSceneBinding((RelativeLayout) rootView, back, closeTalk, openTalk,
          player, rootRl, talkRl);
    }
    // If talk_rl were absent after the other four were found, id would still hold R.id.talk_rl,
    // and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
