/*
 * Binds the v2_fragment_jiang_shui_liang layout: a LinearLayout root, a chart container, radio
 * buttons rb1 and rb2, a radio group rg and a title. The inflate overloads create the view tree
 * and hand it to bind. bind resolves the five ids one after another and builds the binding only
 * when all of them exist. The fields are final, so they keep pointing at the views of that one
 * tree.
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
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2FragmentJiangShuiLiangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final BoldTextView title;

  private V2FragmentJiangShuiLiangBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chart, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rg, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentJiangShuiLiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentJiangShuiLiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // attach step is then taken only by the check below.
    View root = inflater.inflate(R.layout.v2_fragment_jiang_shui_liang, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentJiangShuiLiangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      FrameLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Each id is searched for separately under the root. This code does not require rb1 or rb2
      // to sit inside rg.
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all five lookups returned views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new V2FragmentJiangShuiLiangBinding((LinearLayout) rootView, chart, rb1, rb2, rg,
          title);
    }
    // id is left at the lookup that failed, checked in the order chart, rb1, rb2, rg, title. If rg
    // is absent, the message names rg and title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
