/*
 * Binds the head_forest layout: a LinearLayout root holding a RecyclerView, a StateView and two
 * TextViews. Callers either use one of the two inflate overloads or pass an existing root to bind,
 * and both paths end in bind. bind resolves recycler_address, state, title1 and title2 in that
 * order. It stops at the first missing one with a NullPointerException naming its ID.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.StateView;
import com.velbevo.hkdanbing.R;

public final class HeadForestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final StateView state;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private HeadForestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAddress, @NonNull StateView state, @NonNull TextView title1,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.recyclerAddress = recyclerAddress;
    this.state = state;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadForestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadForestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; attaching,
    // if requested, happens through addView just below.
    View root = inflater.inflate(R.layout.head_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadForestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that lookup's ID
    // for the error message.
    int id;
    missingId: {
      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root type is only detected
      // once every child exists.
      return new HeadForestBinding((LinearLayout) rootView, recyclerAddress, state, title1, title2);
    }
    // Example: if title1 is missing, recycler_address and state are found and id is R.id.title1.
    // title2 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
