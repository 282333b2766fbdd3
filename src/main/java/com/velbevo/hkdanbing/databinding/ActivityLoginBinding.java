/*
 * Binds the activity_login view tree into six typed public fields plus the root. Inflation always
 * goes through bind, which resolves the children one by one by id. It stops at the first child
 * that is absent and throws a NullPointerException with that id's resource name. Because only bind
 * calls the private constructor, holding an instance means all six views were found.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.core.app.widgets.text.CheckedPrivateView;
import com.velbevo.core.app.widgets.text.PasswordEditText;
import com.velbevo.hkdanbing.R;

/**
 * Binding for activity_login: account and password fields, remember-password box, login button
 * and the privacy check.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final CheckedPrivateView checkView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final PasswordEditText pwd;

  @NonNull
  public final CheckBox rememberPwd;

  /**
   * Stores the references without checks; the non-null guarantee rests entirely on bind's lookups
   * before this call.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull CheckedPrivateView checkView, @NonNull ImageView delete,
      @NonNull MaterialButton login, @NonNull PasswordEditText pwd, @NonNull CheckBox rememberPwd) {
    this.rootView = rootView;
    this.account = account;
    this.checkView = checkView;
    this.delete = delete;
    this.login = login;
    this.pwd = pwd;
    this.rememberPwd = rememberPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView, so
    // a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Six lookups run in a fixed order: if both pwd and remember_pwd were missing, only pwd
      // would be named, because the block exits at the first failure.
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.check_view;
      CheckedPrivateView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pwd;
      PasswordEditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.remember_pwd;
      CheckBox rememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (rememberPwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file; any other root type fails this cast
      // with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, account, checkView, delete, login,
          pwd, rememberPwd);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
