/*
 * Binds the v2_fragment_shui_wei layout to typed references. inflate builds the view tree
 * detached, adds it to a parent when asked, and then passes the root to bind. bind looks up the
 * chart frame and wraps the root, cast to LinearLayout. Callers keep the binding and reach the
 * frame through chart and the root through getRoot().
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

/**
 * Binding for R.layout.v2_fragment_shui_wei: the chart frame under a LinearLayout root.
 */
public final class V2FragmentShuiWeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chart;

  private V2FragmentShuiWeiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentShuiWeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentShuiWeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_fragment_shui_wei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when chart is missing the root is already in parent by the time
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static V2FragmentShuiWeiBinding bind(@NonNull View rootView) {
    // The only lookup is chart; when it is absent, its name is reported.
    int id;
    missingId: {
      id = R.id.chart;
      FrameLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after chart has been found.
      return new V2FragmentShuiWeiBinding((LinearLayout) rootView, chart);
    }
    // This is reached only by the break, and getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
