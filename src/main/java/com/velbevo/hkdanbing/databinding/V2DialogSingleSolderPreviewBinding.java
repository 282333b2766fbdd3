/*
 * Holds typed references to the views of the v2_dialog_single_solder_preview layout: a close
 * ImageView, two TextViews, the HKVideoPlayerComponent player and the talk_rl RelativeLayout. The
 * root is a RelativeLayout. The inflate overloads build the tree and hand it to bind, which
 * resolves the five children in field order and passes them to the private constructor. The first
 * absent id ends binding with a NullPointerException naming it.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

public final class V2DialogSingleSolderPreviewBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout; talkRl below is a separate descendant found by id, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeTalk;

  @NonNull
  public final TextView openTalk;

  @NonNull
  public final HKVideoPlayerComponent player;

  /**
   * Looked up by the id talk_rl under the root; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout talkRl;

  private V2DialogSingleSolderPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView closeTalk, @NonNull TextView openTalk,
      @NonNull HKVideoPlayerComponent player, @NonNull RelativeLayout talkRl) {
    this.rootView = rootView;
    this.close = close;
    this.closeTalk = closeTalk;
    this.openTalk = openTalk;
    this.player = player;
    this.talkRl = talkRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogSingleSolderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogSingleSolderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout reaches bind; when attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.v2_dialog_single_solder_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Lookups run close, close_talk, open_talk, player, talk_rl,
   * and only the first missing id is reported.
   */
  @NonNull
  public static V2DialogSingleSolderPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the exception after the block can name the view that
      // was not found.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.talk_rl;
      RelativeLayout talkRl = ViewBindings.findChildViewById(rootView, id);
      if (talkRl == null) {
        break missingId;
      }

      // All five children were found when this runs; the remaining failure is ClassCastException
      // if the root is not a RelativeLayout.
      return new V2DialogSingleSolderPreviewBinding((RelativeLayout) rootView, close, closeTalk,
          openTalk, player, talkRl);
    }
    // If talk_rl is absent the message reads "Missing required view with ID:
    // <package>:id/talk_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
