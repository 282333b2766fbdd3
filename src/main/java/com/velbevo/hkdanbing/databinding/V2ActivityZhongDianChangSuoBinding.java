/*
 * Binds the v2_activity_zhong_dian_chang_suo layout, whose root is a RelativeLayout, to twelve
 * typed view fields. The inflate overloads inflate the layout and route its root into bind. bind
 * looks up each required child by id in field order and stops at the first one absent. When all
 * twelve are found, bind passes them to the private constructor, and the fields are then fixed for
 * the life of the object.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidx.magicindicator.MagicIndicator;
import com.google.android.material.button.MaterialButton;
import com.velbevo.core.widgets.NoScrollViewPager;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.hkdanbing.R;

public final class V2ActivityZhongDianChangSuoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton changHighPoint;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final View mark;

  @NonNull
  public final TextView record;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final StatusView status;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private, so callers must go through bind, which ensures each of the twelve views exists before
   * this runs.
   */
  private V2ActivityZhongDianChangSuoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageView back, @NonNull LinearLayout bottom,
      @NonNull MaterialButton changHighPoint, @NonNull MagicIndicator magic, @NonNull View mark,
      @NonNull TextView record, @NonNull EditText search, @NonNull LinearLayout searchLl,
      @NonNull StatusView status, @NonNull RelativeLayout toolbar,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.bottom = bottom;
    this.changHighPoint = changHighPoint;
    this.magic = magic;
    this.mark = mark;
    this.record = record;
    this.search = search;
    this.searchLl = searchLl;
    this.status = status;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static V2ActivityZhongDianChangSuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the layout_ attributes of the root element, so the root
    // starts with default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityZhongDianChangSuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, because an attaching inflate returns the parent
    // and bind requires the layout root. parent is still given so the root's layout params suit
    // it.
    View root = inflater.inflate(R.layout.v2_activity_zhong_dian_chang_suo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityZhongDianChangSuoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the most recent id tried. For example, if address resolves but back does
    // not, the break leaves id at R.id.back, and that resource is reported rather than any later
    // missing view.
    missingId: {
      id = R.id.address;
      // The twelve lookups run in field order, so with several ids absent only the earliest in
      // this order reaches the message.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.chang_high_point;
      MaterialButton changHighPoint = ViewBindings.findChildViewById(rootView, id);
      if (changHighPoint == null) {
        break missingId;
      }

      id = R.id.magic;
      MagicIndicator magic = ViewBindings.findChildViewById(rootView, id);
      if (magic == null) {
        break missingId;
      }

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, even after
      // every lookup has succeeded.
      return new V2ActivityZhongDianChangSuoBinding((RelativeLayout) rootView, address, back,
          bottom, changHighPoint, magic, mark, record, search, searchLl, status, toolbar, viewPage);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this path only throws, a binding is never returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
