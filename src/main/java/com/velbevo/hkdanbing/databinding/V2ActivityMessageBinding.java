/*
 * Binds layout v2_activity_message, a LinearLayout holding an indicator view and a view pager, to
 * final fields. The inflate methods inflate the layout detached, attach it if asked and call bind.
 * bind looks up the two children by ID and throws, naming the first ID not found.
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
import androidx.viewpager.widget.ViewPager;

import com.androidx.magicindicator.MagicIndicator;
import com.velbevo.hkdanbing.R;

public final class V2ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magic;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ViewPager viewPage;

  private V2ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magic,
      @NonNull LinearLayout rootLl, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.magic = magic;
    this.rootLl = rootLl;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.v2_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic;
      MagicIndicator magic = ViewBindings.findChildViewById(rootView, id);
      if (magic == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a LinearLayout throws a
      // ClassCastException before view_page is checked.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new V2ActivityMessageBinding((LinearLayout) rootView, magic, rootLl, viewPage);
    }
    // id is R.id.magic or R.id.view_page, whichever lookup failed; magic is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
