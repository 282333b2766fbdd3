/*
 * Holds typed references to the views of the fragment_main_home layout so callers avoid repeated
 * view lookups. Callers get an instance from either inflate overload, which inflates the layout
 * and hands the root to bind, or by calling bind directly on a root they already have. bind looks
 * up fifteen child views in a fixed order and wraps the include_menu child in its own
 * IncludeHomeMenuBinding. It stops at the first absent ID with a NullPointerException naming that
 * ID. Every field is final and set once in the private constructor, so a binding exposes exactly
 * the views found when bind ran.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.widgets.StateView;
import com.velbevo.core.widgets.roundlayout.RCLinearLayout;
import com.velbevo.core.widgets.safestatus.SafeLinearLayout;
import com.velbevo.hkdanbing.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Same object as cl, because bind passes the root view twice, once as rootView and once as cl,
   * so getRoot() and cl return one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cl;

  @NonNull
  public final CoordinatorLayout cool;

  @NonNull
  public final LinearLayout emptyLl;

  /**
   * Holds a nested binding rather than a View; it is built from the include_menu view by
   * IncludeHomeMenuBinding.bind during bind.
   */
  @NonNull
  public final IncludeHomeMenuBinding includeMenu;

  @NonNull
  public final TextView oneClickProcess;

  @NonNull
  public final View push;

  @NonNull
  public final RelativeLayout pushRoot;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View refreshBtn;

  @NonNull
  public final SafeLinearLayout safeBar;

  @NonNull
  public final RCLinearLayout scroll;

  @NonNull
  public final TextView shaiXuan;

  @NonNull
  public final LinearLayout shaiXuanLl;

  @NonNull
  public final StateView state;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * it calls this.
   */
  private FragmentMainHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cl,
      @NonNull CoordinatorLayout cool, @NonNull LinearLayout emptyLl,
      @NonNull IncludeHomeMenuBinding includeMenu, @NonNull TextView oneClickProcess,
      @NonNull View push, @NonNull RelativeLayout pushRoot, @NonNull TextView read,
      @NonNull RecyclerView recycler, @NonNull View refreshBtn, @NonNull SafeLinearLayout safeBar,
      @NonNull RCLinearLayout scroll, @NonNull TextView shaiXuan, @NonNull LinearLayout shaiXuanLl,
      @NonNull StateView state, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.cl = cl;
    this.cool = cool;
    this.emptyLl = emptyLl;
    this.includeMenu = includeMenu;
    this.oneClickProcess = oneClickProcess;
    this.push = push;
    this.pushRoot = pushRoot;
    this.read = read;
    this.recycler = recycler;
    this.refreshBtn = refreshBtn;
    this.safeBar = safeBar;
    this.scroll = scroll;
    this.shaiXuan = shaiXuan;
    this.shaiXuanLl = shaiXuanLl;
    this.state = state;
    this.viewContainer = viewContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout
    // attributes from XML do not take effect until some parent attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout root itself; passing
    // true would return the parent instead. A given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the most recent lookup, so after a break it names the
    // view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return.
    missingId: {
      // The root itself serves as cl. This cast runs before any lookup, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-ID error.
      RelativeLayout cl = (RelativeLayout) rootView;
      id = R.id.cool;
      CoordinatorLayout cool = ViewBindings.findChildViewById(rootView, id);
      if (cool == null) {
        break missingId;
      }
      id = R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }
      id = R.id.include_menu;
      View includeMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeMenu == null) {
        break missingId;
      }
      // The include_menu view is bound right after its null check, before the remaining lookups
      // run.
      IncludeHomeMenuBinding binding_includeMenu = IncludeHomeMenuBinding.bind(includeMenu);
      id = R.id.one_click_process;
      TextView oneClickProcess = ViewBindings.findChildViewById(rootView, id);
      if (oneClickProcess == null) {
        break missingId;
      }
      id = R.id.push;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      id = R.id.push_root;
      RelativeLayout pushRoot = ViewBindings.findChildViewById(rootView, id);
      if (pushRoot == null) {
        break missingId;
      }
      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.refresh_btn;
      View refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }
      id = R.id.safe_bar;
      SafeLinearLayout safeBar = ViewBindings.findChildViewById(rootView, id);
      if (safeBar == null) {
        break missingId;
      }
      id = R.id.scroll;
      RCLinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = R.id.shai_xuan;
      TextView shaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (shaiXuan == null) {
        break missingId;
      }
      id = R.id.shai_xuan_ll;
      LinearLayout shaiXuanLl = ViewBindings.findChildViewById(rootView, id);
      if (shaiXuanLl == null) {
        break missingId;
      }
      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }
      // The second cast repeats the one made for cl, so both fields point at the same view.
      return new FragmentMainHomeBinding((RelativeLayout) rootView, cl, cool, emptyLl,
          binding_includeMenu, oneClickProcess, push, pushRoot, read, recycler, refreshBtn, safeBar,
          scroll, shaiXuan, shaiXuanLl, state, viewContainer);
    }
    // Example: if recycler is absent, the lookups for cool through read succeed and id is set to
    // R.id.recycler. The null check then breaks out, and the message is "Missing required view
    // with ID: " followed by the full resource name in package:id/recycler form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
