/*
 * Holds the views of a dialog layout: an agree MaterialButton and two TextViews, agreeNot and
 * content, under a LinearLayout root. Either inflate overload builds the tree and hands its root
 * to bind. bind looks up the three children in order and either returns a complete binding or
 * throws an error naming the first missing view, so callers can wire listeners and text without
 * null checks.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.hkdanbing.R;

public final class DialogReadPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agree;

  @NonNull
  public final TextView agreeNot;

  @NonNull
  public final TextView content;

  /**
   * Private so that instances exist only after bind has found all three views.
   */
  private DialogReadPrivateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton agree,
      @NonNull TextView agreeNot, @NonNull TextView content) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeNot = agreeNot;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching happens through addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_read_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadPrivateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookup order is agree, agree_not, content. If agree_not and content are both absent, the
    // break happens at agree_not and the message names it.
    missingId: {
      id = R.id.agree;
      MaterialButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_not;
      TextView agreeNot = ViewBindings.findChildViewById(rootView, id);
      if (agreeNot == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogReadPrivateBinding((LinearLayout) rootView, agree, agreeNot, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
