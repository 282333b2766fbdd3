/*
 * Binds a fragment layout whose LinearLayout root holds an included layout and a MagicIndicator,
 * and also exposes that root as the root field. Either inflate overload creates the tree and
 * passes its root to bind. bind finds the included layout, wraps it in a nested
 * LayoutRefreshBinding, then finds the indicator. It throws an error naming the first missing id,
 * so a returned binding always has all three parts set.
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

import com.androidx.magicindicator.MagicIndicator;
import com.velbevo.hkdanbing.R;

public final class FragmentMainFollowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * includeLayout is a nested binding rather than a View; the included layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutRefreshBinding includeLayout;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final LinearLayout root;

  private FragmentMainFollowVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding includeLayout, @NonNull MagicIndicator magic,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.magic = magic;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFollowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFollowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout parameters, and a requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_follow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFollowVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // The included layout is first found as a plain View, and only after the null check is it
      // handed to LayoutRefreshBinding.bind.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // This runs before magic is looked up, so the nested binding is built even if the next
      // lookup fails and the whole call then throws.
      LayoutRefreshBinding binding_includeLayout = LayoutRefreshBinding.bind(includeLayout);

      id = R.id.magic;
      MagicIndicator magic = ViewBindings.findChildViewById(rootView, id);
      if (magic == null) {
        break missingId;
      }

      // root is the outer root itself, the same object getRoot returns, so only includeLayout and
      // magic can ever be reported missing.
      LinearLayout root = (LinearLayout) rootView;

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMainFollowVideoBinding((LinearLayout) rootView, binding_includeLayout,
          magic, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
