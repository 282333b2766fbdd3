/*
 * Binds layout v2_activity_hawk_eye_web, whose LinearLayout root wraps a web view, to final
 * fields. bind looks up the one child by ID and throws, naming it, if it is absent. The inflate
 * methods inflate the layout detached and then call bind.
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

import com.velbevo.core.widgets.CoreBasicWebView;
import com.velbevo.hkdanbing.R;

public final class V2ActivityHawkEyeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoreBasicWebView web;

  /**
   * Refers to the same object as rootView, taken by casting the root instead of by lookup.
   */
  @NonNull
  public final LinearLayout webParent;

  private V2ActivityHawkEyeWebBinding(@NonNull LinearLayout rootView,
      @NonNull CoreBasicWebView web, @NonNull LinearLayout webParent) {
    this.rootView = rootView;
    this.web = web;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityHawkEyeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityHawkEyeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_activity_hawk_eye_web, parent, false);
    // attachToParent true requires a non-null parent for the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityHawkEyeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web;
      CoreBasicWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Runs only after web was found; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout webParent = (LinearLayout) rootView;

      return new V2ActivityHawkEyeWebBinding((LinearLayout) rootView, web, webParent);
    }
    // Only a missing R.id.web can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
