/*
 * Binds a welcome layout whose ConstraintLayout root holds a TextView and a Guideline. Either
 * inflate overload creates the view tree and passes its root to bind. bind finds both children in
 * a fixed order and throws an error naming the first one it cannot find, so a returned binding
 * never holds a null view.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * A Guideline draws nothing itself and serves as a ConstraintLayout anchor for other views; it
   * is still held here so code can move it at runtime.
   */
  @NonNull
  public final Guideline guideHor;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull Guideline guideHor) {
    this.rootView = rootView;
    this.appName = appName;
    this.guideHor = guideHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and a requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // app_name is checked before guide_hor, so when both are missing the message names app_name.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.guide_hor;
      Guideline guideHor = ViewBindings.findChildViewById(rootView, id);
      if (guideHor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, appName, guideHor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
