/*
 * Holds a layout whose root is itself a TextView, so desc and getRoot() return the same view. bind
 * does no child lookup: it only checks for null and casts the root. Both inflate overloads end
 * there.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevo.hkdanbing.R;

public final class V2ViewHawkRandomPointBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView desc;

  private V2ViewHawkRandomPointBinding(@NonNull TextView rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewHawkRandomPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewHawkRandomPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_view_hawk_random_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewHawkRandomPointBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup runs here that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // desc aliases the root, so text set through desc is the root's text; a root that is not a
    // TextView throws ClassCastException here.
    TextView desc = (TextView) rootView;

    return new V2ViewHawkRandomPointBinding((TextView) rootView, desc);
  }
}
