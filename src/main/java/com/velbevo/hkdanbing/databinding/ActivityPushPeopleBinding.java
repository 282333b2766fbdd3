/*
 * Binds activity_push_people into a RecyclerView, a SmartRefreshLayout, a send MaterialButton and
 * the LinearLayout root, exposed both through getRoot and as rootLl. bind resolves recycler,
 * refresh and send by child lookup in that order. It throws a NullPointerException naming the
 * first one it cannot find, while rootLl needs no lookup. Instances exist only after all three
 * lookups succeed.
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

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.hkdanbing.R;

/**
 * Binding for activity_push_people. rootLl and the root view are the same LinearLayout object.
 */
public final class ActivityPushPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final MaterialButton send;

  private ActivityPushPeopleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout rootLl,
      @NonNull MaterialButton send) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rootLl = rootLl;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, so the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_push_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushPeopleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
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

      // The root carries this id, and child lookups search only beneath it, so it is taken by cast.
      LinearLayout rootLl = (LinearLayout) rootView;

      // send is checked after the root cast, so if both refresh and send are missing the message
      // names refresh.
      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, here and for rootLl; a root of another type throws
      // ClassCastException at the earlier cast.
      return new ActivityPushPeopleBinding((LinearLayout) rootView, recycler, refresh, rootLl,
          send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
