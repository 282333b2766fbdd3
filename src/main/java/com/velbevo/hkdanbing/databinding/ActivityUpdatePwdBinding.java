/*
 * Binds activity_update_pwd into the PasswordEditText fields old_pwd, pwd and pwd_confirm, the
 * update button, and the LinearLayout root, which is also exposed as root. bind looks up old_pwd,
 * pwd, pwd_confirm and update in turn and takes root by casting. It throws a NullPointerException
 * naming the first absent id. Construction happens only after every lookup succeeds.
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
import com.velbevo.core.app.widgets.text.PasswordEditText;
import com.velbevo.hkdanbing.R;

/**
 * Binding for activity_update_pwd. root and the root view are the same LinearLayout object.
 */
public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText oldPwd;

  @NonNull
  public final PasswordEditText pwd;

  @NonNull
  public final PasswordEditText pwdConfirm;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton update;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull PasswordEditText oldPwd,
      @NonNull PasswordEditText pwd, @NonNull PasswordEditText pwdConfirm,
      @NonNull LinearLayout root, @NonNull MaterialButton update) {
    this.rootView = rootView;
    this.oldPwd = oldPwd;
    this.pwd = pwd;
    this.pwdConfirm = pwdConfirm;
    this.root = root;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the root is attached by addView when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups stop at the first failure: if pwd_confirm and update were both missing, the
      // message names pwd_confirm.
      id = R.id.old_pwd;
      PasswordEditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.pwd;
      PasswordEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_confirm;
      PasswordEditText pwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pwdConfirm == null) {
        break missingId;
      }

      // The root carries this id, and child lookups search only beneath it, so it is taken by cast.
      LinearLayout root = (LinearLayout) rootView;

      // id is reassigned here after the cast, so a missing update view is reported as update, not
      // pwd_confirm.
      id = R.id.update;
      MaterialButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // rootView and root are the same cast object, so a non-LinearLayout root would already have
      // failed at the earlier cast.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, oldPwd, pwd, pwdConfirm, root,
          update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
