/*
 * Binds the v2_fragment_pm10 layout to its LinearLayout root and eight views: basic_value and
 * point_name texts, a chart container, radio buttons rb1 to rb3, the radio group rg and a title.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves the eight ids
 * in alphabetical order and stops at the first one that is missing. A completed instance therefore
 * always holds a non-null reference for every field.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2FragmentPm10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicValue;

  @NonNull
  public final FrameLayout chart;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final BoldTextView title;

  private V2FragmentPm10Binding(@NonNull LinearLayout rootView, @NonNull TextView basicValue,
      @NonNull FrameLayout chart, @NonNull TextView pointName, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioGroup rg,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.basicValue = basicValue;
    this.chart = chart;
    this.pointName = pointName;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentPm10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentPm10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the root's layout params. false defers attaching to the flag
    // check that follows.
    View root = inflater.inflate(R.layout.v2_fragment_pm10, parent, false);
    // Requires a non-null parent whenever the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentPm10Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_value;
      TextView basicValue = ViewBindings.findChildViewById(rootView, id);
      if (basicValue == null) {
        break missingId;
      }

      id = R.id.chart;
      FrameLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.point_name;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      // The radio buttons are found by id anywhere under the root. Nothing here checks that they
      // belong to rg.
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

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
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

      // All eight lookups succeeded at this point. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new V2FragmentPm10Binding((LinearLayout) rootView, basicValue, chart, pointName, rb1,
          rb2, rb3, rg, title);
    }
    // Only a break leads here, leaving id at the first missing view. For example, with basic_value
    // and chart present but point_name absent, id is point_name, the message ends with its
    // resource name, and rb1 through title are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
