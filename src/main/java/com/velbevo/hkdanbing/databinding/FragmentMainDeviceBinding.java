/*
 * Binds a list-screen fragment layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a StateView, and also exposes the root itself as rootLl. Either inflate
 * overload creates the view tree and passes its root to bind. bind looks up the three children in
 * order and either returns a binding with all of them set or throws an error naming the first one
 * missing. Pull-to-refresh handling, list content and state switching are all left to the caller.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.widgets.StateView;
import com.velbevo.hkdanbing.R;

public final class FragmentMainDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * rootLl refers to the same object that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final StateView state;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMainDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout rootLl, @NonNull StateView state) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rootLl = rootLl;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; a requested attach goes through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // recycler is checked first and refresh second, so when both are absent the message names
    // recycler.
    missingId: {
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

      // rootLl is taken from the root itself rather than looked up, so it can never be the missing
      // view, and id stays at R.id.refresh while it is assigned.
      LinearLayout rootLl = (LinearLayout) rootView;

      // state is checked last, so it is named in the error only when every earlier lookup
      // succeeded.
      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMainDeviceBinding((LinearLayout) rootView, recycler, refresh, rootLl,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
