/*
 * Holds typed references to the views of the v2_component_map layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind, which looks up
 * each child by id, checks it is present and hands everything to the private constructor. The root
 * itself is stored twice, as rootView and as mapRootCl, because the root's own id cannot be found
 * by a child search. The binding is fixed to the single hierarchy it was built from.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.RandomPositionViewGroup;

public final class V2ComponentMapBinding implements ViewBinding {
  /**
   * Same object as mapRootCl; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideHor and guideVer fields are Guideline views, which ConstraintLayout uses as invisible
   * anchors for positioning siblings; they are bound like the other children, so bind fails if any
   * of them is absent from the layout.
   */
  @NonNull
  public final Guideline guideHor25;

  @NonNull
  public final Guideline guideHor50;

  @NonNull
  public final Guideline guideHor75;

  @NonNull
  public final Guideline guideVer50;

  @NonNull
  public final Guideline guideVer70;

  @NonNull
  public final Guideline guideVer75;

  @NonNull
  public final Guideline guideVer77d5;

  @NonNull
  public final Guideline guideVer80;

  @NonNull
  public final ImageView map;

  @NonNull
  public final RelativeLayout mapRl;

  /**
   * Never looked up by id; bind assigns it the root view, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout mapRootCl;

  @NonNull
  public final RandomPositionViewGroup randomView;

  @NonNull
  public final MaterialButton routeNav;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private; only bind calls it, once every reference has been checked for null.
   */
  private V2ComponentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideHor25, @NonNull Guideline guideHor50, @NonNull Guideline guideHor75,
      @NonNull Guideline guideVer50, @NonNull Guideline guideVer70, @NonNull Guideline guideVer75,
      @NonNull Guideline guideVer77d5, @NonNull Guideline guideVer80, @NonNull ImageView map,
      @NonNull RelativeLayout mapRl, @NonNull ConstraintLayout mapRootCl,
      @NonNull RandomPositionViewGroup randomView, @NonNull MaterialButton routeNav,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.guideHor25 = guideHor25;
    this.guideHor50 = guideHor50;
    this.guideHor75 = guideHor75;
    this.guideVer50 = guideVer50;
    this.guideVer70 = guideVer70;
    this.guideVer75 = guideVer75;
    this.guideVer77d5 = guideVer77d5;
    this.guideVer80 = guideVer80;
    this.map = map;
    this.mapRl = mapRl;
    this.mapRootCl = mapRootCl;
    this.randomView = randomView;
    this.routeNav = routeNav;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_* attributes have no parent to resolve against and
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static V2ComponentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static V2ComponentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated ConstraintLayout, not parent;
    // the explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.v2_component_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; each child id is resolved in field order and the first
   * missing one causes the exception at the end.
   */
  @NonNull
  public static V2ComponentMapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.guide_hor_25;
      // findChildViewById does not test the root itself, only its descendants; a found view of the
      // wrong class throws ClassCastException through the inferred type.
      Guideline guideHor25 = ViewBindings.findChildViewById(rootView, id);
      if (guideHor25 == null) {
        break missingId;
      }

      id = R.id.guide_hor_50;
      Guideline guideHor50 = ViewBindings.findChildViewById(rootView, id);
      if (guideHor50 == null) {
        break missingId;
      }

      id = R.id.guide_hor_75;
      Guideline guideHor75 = ViewBindings.findChildViewById(rootView, id);
      if (guideHor75 == null) {
        break missingId;
      }

      id = R.id.guide_ver_50;
      Guideline guideVer50 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer50 == null) {
        break missingId;
      }

      id = R.id.guide_ver_70;
      Guideline guideVer70 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer70 == null) {
        break missingId;
      }

      id = R.id.guide_ver_75;
      Guideline guideVer75 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer75 == null) {
        break missingId;
      }

      id = R.id.guide_ver_77d5;
      Guideline guideVer77d5 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer77d5 == null) {
        break missingId;
      }

      id = R.id.guide_ver_80;
      Guideline guideVer80 = ViewBindings.findChildViewById(rootView, id);
      if (guideVer80 == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_rl;
      RelativeLayout mapRl = ViewBindings.findChildViewById(rootView, id);
      if (mapRl == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because a child search would never
      // return the root. This cast runs before the random_view lookup, so a root of another type
      // throws ClassCastException even when later views are missing.
      ConstraintLayout mapRootCl = (ConstraintLayout) rootView;

      id = R.id.random_view;
      RandomPositionViewGroup randomView = ViewBindings.findChildViewById(rootView, id);
      if (randomView == null) {
        break missingId;
      }

      id = R.id.route_nav;
      MaterialButton routeNav = ViewBindings.findChildViewById(rootView, id);
      if (routeNav == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Both rootView and mapRootCl receive the same cast root, matching the single view they
      // represent.
      return new V2ComponentMapBinding((ConstraintLayout) rootView, guideHor25, guideHor50,
          guideHor75, guideVer50, guideVer70, guideVer75, guideVer77d5, guideVer80, map, mapRl,
          mapRootCl, randomView, routeNav, viewContainer);
    }
    // The message carries the full resource name, for example "<package>:id/route_nav" when the
    // route_nav button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
