/*
 * Holds a list-row style layout with seven children under a RelativeLayout root: three ImageViews,
 * two TextViews, a LinearLayout and a plain View. Both inflate overloads inflate detached, attach
 * by hand when asked and call bind. bind finds the seven views in declaration order and builds the
 * object only after all of them are found. The first missing id becomes the message of a
 * NullPointerException.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class ViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cusArrow;

  @NonNull
  public final TextView cusDesc;

  @NonNull
  public final ImageView cusIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cusLine;

  @NonNull
  public final LinearLayout cusLl;

  @NonNull
  public final ImageView cusRightIcon;

  @NonNull
  public final TextView cusTitle;

  private ViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cusArrow,
      @NonNull TextView cusDesc, @NonNull ImageView cusIcon, @NonNull View cusLine,
      @NonNull LinearLayout cusLl, @NonNull ImageView cusRightIcon, @NonNull TextView cusTitle) {
    this.rootView = rootView;
    this.cusArrow = cusArrow;
    this.cusDesc = cusDesc;
    this.cusIcon = cusIcon;
    this.cusLine = cusLine;
    this.cusLl = cusLl;
    this.cusRightIcon = cusRightIcon;
    this.cusTitle = cusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks straight to the throw, and the constructor runs
    // only when all seven views are present.
    missingId: {
      // id is updated before each lookup; if cus_icon and cus_title are both missing, id is left
      // at cus_icon, so the message names cus_icon.
      id = R.id.cus_arrow;
      ImageView cusArrow = ViewBindings.findChildViewById(rootView, id);
      if (cusArrow == null) {
        break missingId;
      }

      id = R.id.cus_desc;
      TextView cusDesc = ViewBindings.findChildViewById(rootView, id);
      if (cusDesc == null) {
        break missingId;
      }

      id = R.id.cus_icon;
      ImageView cusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cusIcon == null) {
        break missingId;
      }

      id = R.id.cus_line;
      View cusLine = ViewBindings.findChildViewById(rootView, id);
      if (cusLine == null) {
        break missingId;
      }

      id = R.id.cus_ll;
      LinearLayout cusLl = ViewBindings.findChildViewById(rootView, id);
      if (cusLl == null) {
        break missingId;
      }

      id = R.id.cus_right_icon;
      ImageView cusRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cusRightIcon == null) {
        break missingId;
      }

      id = R.id.cus_title;
      TextView cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only after every child was found.
      return new ViewItemBinding((RelativeLayout) rootView, cusArrow, cusDesc, cusIcon, cusLine,
          cusLl, cusRightIcon, cusTitle);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
