/*
 * Holds typed references to the five children of the v2_component_warning_event_push layout: two
 * TextViews, a RecyclerView, a StateView and a BoldTextView title. The inflate overloads produce
 * the view tree and call bind. bind resolves each child in field order and builds the binding
 * through the private constructor. The first absent id aborts binding with a NullPointerException,
 * and the resulting binding refers only to the hierarchy passed in.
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
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class V2ComponentWarningEventPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choose;

  @NonNull
  public final TextView record;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound by the id state; its class comes from the project's core widgets package and is assigned
   * without further checks beyond presence.
   */
  @NonNull
  public final StateView state;

  @NonNull
  public final BoldTextView title;

  private V2ComponentWarningEventPushBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choose, @NonNull TextView record, @NonNull RecyclerView recycler,
      @NonNull StateView state, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.choose = choose;
    this.record = record;
    this.recycler = recycler;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ComponentWarningEventPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed for addView whenever attachToParent is true; with attachToParent false it may
   * be null and only affects how the root's layout params are built.
   */
  @NonNull
  public static V2ComponentWarningEventPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_component_warning_event_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Lookups run choose, record, recycler, state, title, and the
   * first missing one is the one reported.
   */
  @NonNull
  public static V2ComponentWarningEventPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the labelled block is
      // left by a break.
      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A view with this id that is not a StateView raises ClassCastException, because the result
      // type is inferred from the variable.
      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new V2ComponentWarningEventPushBinding((LinearLayout) rootView, choose, record,
          recycler, state, title);
    }
    // With state missing, for example, the message ends in "<package>:id/state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
