/*
 * Wraps the v2_fragment_statist_info layout in a binding that holds only its LinearLayout root.
 * inflate builds the tree detached, optionally adds it to parent, and then bind casts the root.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevo.hkdanbing.R;

/**
 * Binding for R.layout.v2_fragment_statist_info. It exposes no child views, so only the root is
 * kept.
 */
public final class V2FragmentStatistInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private V2FragmentStatistInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentStatistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentStatistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_statist_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentStatistInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure besides the cast below, and
    // its message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the root is not a LinearLayout.
    return new V2FragmentStatistInfoBinding((LinearLayout) rootView);
  }
}
