/*
 * Binds the v2_activity_about layout, whose root is a NestedScrollView. inflate builds the tree
 * and hands the root to bind. bind treats that root itself as the root field, then requires the
 * version, yin_si and yong_hu children in that order. A missing child raises NullPointerException
 * with its resource name.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.item.Item;

public final class V2ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind assigns the root view itself here instead of searching its
   * children.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView version;

  @NonNull
  public final Item yinSi;

  @NonNull
  public final Item yongHu;

  /**
   * Private, reached only from bind, so root and rootView always refer to one view.
   */
  private V2ActivityAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView root, @NonNull TextView version, @NonNull Item yinSi,
      @NonNull Item yongHu) {
    this.rootView = rootView;
    this.root = root;
    this.version = version;
    this.yinSi = yinSi;
    this.yongHu = yongHu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is a separate step done when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v2_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      NestedScrollView root = (NestedScrollView) rootView;

      // From here id tracks the view being looked up, so the first null result is the one named in
      // the exception.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yin_si;
      Item yinSi = ViewBindings.findChildViewById(rootView, id);
      if (yinSi == null) {
        break missingId;
      }

      id = R.id.yong_hu;
      Item yongHu = ViewBindings.findChildViewById(rootView, id);
      if (yongHu == null) {
        break missingId;
      }

      // The root cast is repeated for the constructor; it is the same view that was already cast
      // into root above.
      return new V2ActivityAboutBinding((NestedScrollView) rootView, root, version, yinSi, yongHu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
