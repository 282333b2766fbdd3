/*
 * Binds the seven child views of the v2_activity_single_soldier layout, rooted at a
 * ConstraintLayout, to public final fields. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id in declaration order and
 * builds an instance only when none is missing. The binding holds only references into the view
 * tree, and the views' state stays in that tree.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.widgets.StateView;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.component.FullMapComponent;

public final class V2ActivitySingleSoldierBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the type of the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FullMapComponent map;

  @NonNull
  public final FrameLayout mapFl;

  @NonNull
  public final View mark;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateView state;

  private V2ActivitySingleSoldierBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull FullMapComponent map, @NonNull FrameLayout mapFl,
      @NonNull View mark, @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull StateView state) {
    this.rootView = rootView;
    this.back = back;
    this.map = map;
    this.mapFl = mapFl;
    this.mark = mark;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySingleSoldierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySingleSoldierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the explicit addView, so the
    // inflater's own attach flag stays false.
    View root = inflater.inflate(R.layout.v2_activity_single_soldier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySingleSoldierBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // back is looked up as a LinearLayout. If the view with this id is some other class, the
      // implied cast fails before the null check is reached.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map;
      FullMapComponent map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_fl;
      FrameLayout mapFl = ViewBindings.findChildViewById(rootView, id);
      if (mapFl == null) {
        break missingId;
      }

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new V2ActivitySingleSoldierBinding((ConstraintLayout) rootView, back, map, mapFl, mark,
          recycler, refresh, state);
    }
    // id holds the lookup that failed. For example, it is recycler when back, map, mapFl and mark
    // were found but recycler was not, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
