/*
 * Binds a footer layout whose LinearLayout root holds a nested LinearLayout, btnLl, and three
 * MaterialButtons: lookNow, push and reject. Either inflate overload creates the view tree and
 * passes its root to bind. bind resolves the four children in a fixed order and either returns a
 * binding with all of them set or throws an error naming the first one it could not find.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.hkdanbing.R;

public final class FooterMessageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnLl is a separate LinearLayout found by id, not the root itself. The buttons are searched
   * for from the root rather than from btnLl, so they are found wherever they sit beneath the
   * root.
   */
  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final MaterialButton lookNow;

  @NonNull
  public final MaterialButton push;

  @NonNull
  public final MaterialButton reject;

  /**
   * Private so that instances exist only after bind has found all four children.
   */
  private FooterMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull MaterialButton lookNow, @NonNull MaterialButton push,
      @NonNull MaterialButton reject) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.lookNow = lookNow;
    this.push = push;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and a requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMessageButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order is btn_ll, look_now, push, reject. If only push and reject are missing, the break
    // occurs at push and the message names push.
    missingId: {
      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.look_now;
      MaterialButton lookNow = ViewBindings.findChildViewById(rootView, id);
      if (lookNow == null) {
        break missingId;
      }

      id = R.id.push;
      MaterialButton push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.reject;
      MaterialButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FooterMessageButtonBinding((LinearLayout) rootView, btnLl, lookNow, push, reject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
