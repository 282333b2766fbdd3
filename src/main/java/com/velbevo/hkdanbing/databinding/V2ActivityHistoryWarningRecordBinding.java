/*
 * Binds the views of layout v2_activity_history_warning_record to final fields, among them a list,
 * a search field, a refresh layout and two state widgets. inflate inflates the layout without
 * attaching it, attaches it by hand if asked, and passes the layout root to bind. bind looks up
 * eight child views by ID in a fixed order. The binding is built only when all of them are found;
 * otherwise the exception reports the first missing ID.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.widgets.StateView;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.hkdanbing.R;

public final class V2ActivityHistoryWarningRecordBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, since bind casts to that type when constructing the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View marker;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText search;

  @NonNull
  public final StateView state;

  @NonNull
  public final StatusView status;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private V2ActivityHistoryWarningRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull View marker, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText search, @NonNull StateView state,
      @NonNull StatusView status, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.marker = marker;
    this.recycler = recycler;
    this.refresh = refresh;
    this.search = search;
    this.state = state;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityHistoryWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityHistoryWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root; the parent only lends layout params.
    View root = inflater.inflate(R.layout.v2_activity_history_warning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityHistoryWarningRecordBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so that the failure path can name it.
    int id;
    // A null lookup jumps past the constructor call to the end of this block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new V2ActivityHistoryWarningRecordBinding((RelativeLayout) rootView, back, marker,
          recycler, refresh, search, state, status, toolbar);
    }
    // For example, when back, marker and recycler are found but refresh is not, the exception
    // carries the resource name of R.id.refresh, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
