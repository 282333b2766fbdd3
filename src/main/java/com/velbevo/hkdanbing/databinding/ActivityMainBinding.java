/*
 * Binds activity_main, exposing the BottomNavigationView and the NoScrollViewPager as typed fields
 * alongside the LinearLayout root. bind looks up main_bottom and then page. It returns a binding
 * only when both exist and otherwise throws a NullPointerException that names the missing one.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velbevo.core.widgets.NoScrollViewPager;
import com.velbevo.hkdanbing.R;

/**
 * Binding for activity_main: the page container above the bottom navigation (menu bottom_nav_menu).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottom;

  @NonNull
  public final NoScrollViewPager page;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainBottom, @NonNull NoScrollViewPager page) {
    this.rootView = rootView;
    this.mainBottom = mainBottom;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards via addView only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // main_bottom is checked before page, so when both are missing the exception names
      // main_bottom.
      id = R.id.main_bottom;
      BottomNavigationView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.page;
      NoScrollViewPager page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires activity_main to have a
      // LinearLayout root.
      return new ActivityMainBinding((LinearLayout) rootView, mainBottom, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
