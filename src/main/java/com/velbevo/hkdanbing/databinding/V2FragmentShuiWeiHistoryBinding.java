/*
 * Binds the v2_fragment_shui_wei_history layout. inflate creates the tree without attaching it,
 * adds it to parent when asked, and hands the root to bind. bind resolves the chart frame, rb1 and
 * rg under the root. It throws NullPointerException naming the first one absent, so a binding
 * object exists only when all three views are present.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

/**
 * Binding for R.layout.v2_fragment_shui_wei_history. The chart frame, the period group rg and its
 * first button rb1 are non-null after bind.
 */
public final class V2FragmentShuiWeiHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioGroup rg;

  private V2FragmentShuiWeiHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chart, @NonNull RadioButton rb1, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.chart = chart;
    this.rb1 = rb1;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentShuiWeiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent is false, so the addView branch never dereferences the
    // missing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentShuiWeiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_shui_wei_history, parent, false);
    // addView comes before bind, so when a view is missing the root is already inside parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentShuiWeiHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name. The first absent
    // id in the order chart, rb1, rg is the one reported.
    int id;
    missingId: {
      id = R.id.chart;
      FrameLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new V2FragmentShuiWeiHistoryBinding((LinearLayout) rootView, chart, rb1, rg);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.rb1 when chart exists
    // but rb1 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
