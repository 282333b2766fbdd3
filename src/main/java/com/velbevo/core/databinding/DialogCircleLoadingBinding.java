/*
 * Inflates dialog_circle_loading and exposes its FrameLayout root and the one required progress
 * indicator; bind fails with the resource name when the indicator is missing.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velbevo.core.R;

/**
 * Binding for dialog_circle_loading, holding the progress spinner.
 */
public final class DialogCircleLoadingBinding implements ViewBinding {
  /**
   * Cast from the bound view, so the layout's root must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  private DialogCircleLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when requested; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_circle_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labelled block only separates the success return from the shared error
    // path.
    missingId: {
      id = R.id.progress;
      // A view under this id that is not a CircularProgressIndicator fails with ClassCastException
      // at this assignment.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogCircleLoadingBinding((FrameLayout) rootView, progress);
    }
    // The resource name of the missing id, e.g. one ending in id/progress, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
