/*
 * Holds typed references to the RecyclerView and the BoldTextView title in the
 * v2_component_waring_info_show layout. Inflation and binding meet in bind, which looks up both by
 * id, fails on the first one absent and returns an immutable binding with the LinearLayout root.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2ComponentWaringInfoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BoldTextView title;

  private V2ComponentWaringInfoShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ComponentWaringInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ComponentWaringInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is passed to bind; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_component_waring_info_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; recycler is checked before title, so if both are missing the
   * error names recycler.
   */
  @NonNull
  public static V2ComponentWaringInfoShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of another layout class throws
      // ClassCastException on this cast.
      return new V2ComponentWaringInfoShowBinding((LinearLayout) rootView, recycler, title);
    }
    // getResourceName turns the failed id into its full name, such as "<package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
