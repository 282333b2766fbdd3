/*
 * Holds the status-filter popup layout, whose root is an RCLinearLayout, and gives callers its
 * three text views tv0, tv1 and tv2 as final fields. Both inflate overloads end in bind, which
 * finds the three views in that order and builds the object only when all of them exist; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.roundlayout.RCLinearLayout;
import com.velbevo.hkdanbing.R;

public final class V2PopWarningStatusFilterBinding implements ViewBinding {
  @NonNull
  private final RCLinearLayout rootView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private V2PopWarningStatusFilterBinding(@NonNull RCLinearLayout rootView, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PopWarningStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PopWarningStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's root and not the parent; attaching
    // is done by hand just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_pop_warning_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PopWarningStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded before the lookup so the failure path can name it; if tv1 and tv2 are both
      // missing, id stops at tv1.
      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not an RCLinearLayout.
      return new V2PopWarningStatusFilterBinding((RCLinearLayout) rootView, tv0, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
