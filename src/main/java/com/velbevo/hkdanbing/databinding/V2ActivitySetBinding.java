/*
 * Binds the views of the v2_activity_set layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and returns an instance only when
 * every lookup succeeds. The root LinearLayout is kept both as rootView for getRoot and as the
 * public root field, so both refer to the same object.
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

import com.google.android.material.button.MaterialButton;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.item.Item;

public final class V2ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Item updatePwd;

  @NonNull
  public final Item updateVersion;

  private V2ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton logout,
      @NonNull LinearLayout root, @NonNull Item updatePwd, @NonNull Item updateVersion) {
    this.rootView = rootView;
    this.logout = logout;
    this.root = root;
    this.updatePwd = updatePwd;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root view layout params that suit
    // that parent. Attaching is left to the check below, so it happens only when asked for.
    View root = inflater.inflate(R.layout.v2_activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // No lookup is needed here because the root field is the root view itself. The cast assumes
      // the layout's top element is a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.update_pwd;
      Item updatePwd = ViewBindings.findChildViewById(rootView, id);
      if (updatePwd == null) {
        break missingId;
      }

      id = R.id.update_version;
      Item updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      return new V2ActivitySetBinding((LinearLayout) rootView, logout, root, updatePwd,
          updateVersion);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // update_pwd view yields a name ending in id/update_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
