/*
 * Holds a layout whose LinearLayout root contains one MapComponent, exposed as map. Both inflate
 * overloads reach bind, which returns a binding only when map is found and throws
 * NullPointerException naming the id otherwise.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.MapComponent;

public final class V2ZzzTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapComponent map;

  private V2ZzzTestBinding(@NonNull LinearLayout rootView, @NonNull MapComponent map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ZzzTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ZzzTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_zzz_test, parent, false);
    // Attaching is done here and not by the inflater, so bind gets the layout root; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ZzzTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Kept in id so the failure path below can name the missing view.
      id = R.id.map;
      MapComponent map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new V2ZzzTestBinding((LinearLayout) rootView, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
