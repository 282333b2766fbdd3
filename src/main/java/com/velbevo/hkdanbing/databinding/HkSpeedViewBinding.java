/*
 * Holds the views of one inflated speed-selector layout whose root is a ConstraintLayout: five
 * radio buttons and the radio group, each in a final non-null field. The inflate overloads build
 * the view tree and pass its root to bind. bind finds every child by ID and constructs the binding
 * only after all six are found; otherwise it throws a NullPointerException naming the missing
 * resource.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class HkSpeedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton speedRb1;

  @NonNull
  public final RadioButton speedRb2;

  @NonNull
  public final RadioButton speedRb3;

  @NonNull
  public final RadioButton speedRb4;

  @NonNull
  public final RadioButton speedRb5;

  @NonNull
  public final RadioGroup speedRg;

  private HkSpeedViewBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton speedRb1,
      @NonNull RadioButton speedRb2, @NonNull RadioButton speedRb3, @NonNull RadioButton speedRb4,
      @NonNull RadioButton speedRb5, @NonNull RadioGroup speedRg) {
    this.rootView = rootView;
    this.speedRb1 = speedRb1;
    this.speedRb2 = speedRb2;
    this.speedRb3 = speedRb3;
    this.speedRb4 = speedRb4;
    this.speedRb5 = speedRb5;
    this.speedRg = speedRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkSpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without any parent layout params, so the
    // caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkSpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching is
    // done by the next step instead. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.hk_speed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkSpeedViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each step sets id before it searches, so breaking out leaves id on the first view that
    // failed. The buttons rb1 to rb5 are checked before the group.
    missingId: {
      id = R.id.speed_rb1;
      RadioButton speedRb1 = ViewBindings.findChildViewById(rootView, id);
      if (speedRb1 == null) {
        break missingId;
      }

      id = R.id.speed_rb2;
      RadioButton speedRb2 = ViewBindings.findChildViewById(rootView, id);
      if (speedRb2 == null) {
        break missingId;
      }

      id = R.id.speed_rb3;
      RadioButton speedRb3 = ViewBindings.findChildViewById(rootView, id);
      if (speedRb3 == null) {
        break missingId;
      }

      id = R.id.speed_rb4;
      RadioButton speedRb4 = ViewBindings.findChildViewById(rootView, id);
      if (speedRb4 == null) {
        break missingId;
      }

      id = R.id.speed_rb5;
      RadioButton speedRb5 = ViewBindings.findChildViewById(rootView, id);
      if (speedRb5 == null) {
        break missingId;
      }

      id = R.id.speed_rg;
      RadioGroup speedRg = ViewBindings.findChildViewById(rootView, id);
      if (speedRg == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even though
      // every lookup succeeded.
      return new HkSpeedViewBinding((ConstraintLayout) rootView, speedRb1, speedRb2, speedRb3,
          speedRb4, speedRb5, speedRg);
    }
    // The string reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
