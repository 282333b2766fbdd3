/*
 * Links the v2_fragment_rong_jie_mei layout to its LinearLayout root and the views chart, choose
 * and title. Both inflate variants finish in bind, which can also wrap an existing view. bind
 * resolves the three ids in that order and builds an instance only when all of them are found.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2FragmentRongJieMeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chart;

  @NonNull
  public final TextView choose;

  @NonNull
  public final BoldTextView title;

  private V2FragmentRongJieMeiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chart,
      @NonNull TextView choose, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.choose = choose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentRongJieMeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentRongJieMeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params. Passing false here leaves attaching to the
    // explicit step below, so the root is never added twice.
    View root = inflater.inflate(R.layout.v2_fragment_rong_jie_mei, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentRongJieMeiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      FrameLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The three views are non-null here. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new V2FragmentRongJieMeiBinding((LinearLayout) rootView, chart, choose, title);
    }
    // Only a break reaches this line, with id left at the lookup that came back null. If chart
    // itself is absent, the message names chart and neither choose nor title is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
