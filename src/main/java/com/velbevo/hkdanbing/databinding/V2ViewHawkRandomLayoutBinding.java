/*
 * Holds a layout whose RelativeLayout root contains a single HawkRandomPointGroup, exposed as
 * group. The inflate overloads inflate without attaching, add the root to the parent when asked,
 * and then call bind. bind throws NullPointerException naming the id when group is missing, so a
 * built instance always has it.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.HawkRandomPointGroup;

public final class V2ViewHawkRandomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HawkRandomPointGroup group;

  private V2ViewHawkRandomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HawkRandomPointGroup group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ViewHawkRandomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ViewHawkRandomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so root stays the layout
    // root; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.v2_view_hawk_random_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ViewHawkRandomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stays set after the break, so the message below names this id.
      id = R.id.group;
      HawkRandomPointGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Casts the root passed in; a root that is not a RelativeLayout throws ClassCastException.
      return new V2ViewHawkRandomLayoutBinding((RelativeLayout) rootView, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
