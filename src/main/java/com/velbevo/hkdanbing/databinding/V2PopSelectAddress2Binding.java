/*
 * Binds the v2_pop_select_address2 layout. inflate creates the tree without attaching it during
 * inflation, adds it to parent when attachToParent is true, and passes the root to bind. bind
 * finds close and recycler beneath the root and returns a binding that holds both, with the root
 * cast to LinearLayout. If either is missing, it throws NullPointerException naming the missing
 * id.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

/**
 * Typed references for R.layout.v2_pop_select_address2: the close button and the point list under
 * a LinearLayout root. Both are non-null after bind.
 */
public final class V2PopSelectAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  private V2PopSelectAddress2Binding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PopSelectAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent with attachToParent false, so the addView branch below is skipped
    // and no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PopSelectAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_pop_select_address2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PopSelectAddress2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one, in the order close, recycler, is
    // reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type, and it runs only
      // after both lookups succeed.
      return new V2PopSelectAddress2Binding((LinearLayout) rootView, close, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
