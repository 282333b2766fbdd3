/*
 * Holds direct references to the views of the pv_activity_preview layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, and bind can also wrap a root inflated elsewhere. Instances are built only through bind,
 * so every public field is non-null once an instance exists. A missing child surfaces as an
 * exception that names the first absent id.
 */
package jfz.photovideo.picker.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import jfz.photovideo.picker.R;

public final class PvActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton previewCommit;

  @NonNull
  public final ImageView pvPreviewBack;

  @NonNull
  public final RelativeLayout pvPreviewBottomRl;

  @NonNull
  public final ImageView pvPreviewCheckIv;

  @NonNull
  public final RelativeLayout pvPreviewCheckLl;

  @NonNull
  public final TextView pvPreviewCheckTv;

  @NonNull
  public final TextView pvPreviewNums;

  /**
   * Not found by id: bind fills it with the root view cast to RelativeLayout, so it never refers
   * to a nested layout.
   */
  @NonNull
  public final RelativeLayout pvPreviewRoot;

  @NonNull
  public final RelativeLayout pvPreviewToolbar;

  @NonNull
  public final LinearLayout pvPreviewTopLl;

  @NonNull
  public final ViewPager pvPreviewVp;

  private PvActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton previewCommit, @NonNull ImageView pvPreviewBack,
      @NonNull RelativeLayout pvPreviewBottomRl, @NonNull ImageView pvPreviewCheckIv,
      @NonNull RelativeLayout pvPreviewCheckLl, @NonNull TextView pvPreviewCheckTv,
      @NonNull TextView pvPreviewNums, @NonNull RelativeLayout pvPreviewRoot,
      @NonNull RelativeLayout pvPreviewToolbar, @NonNull LinearLayout pvPreviewTopLl,
      @NonNull ViewPager pvPreviewVp) {
    this.rootView = rootView;
    this.previewCommit = previewCommit;
    this.pvPreviewBack = pvPreviewBack;
    this.pvPreviewBottomRl = pvPreviewBottomRl;
    this.pvPreviewCheckIv = pvPreviewCheckIv;
    this.pvPreviewCheckLl = pvPreviewCheckLl;
    this.pvPreviewCheckTv = pvPreviewCheckTv;
    this.pvPreviewNums = pvPreviewNums;
    this.pvPreviewRoot = pvPreviewRoot;
    this.pvPreviewToolbar = pvPreviewToolbar;
    this.pvPreviewTopLl = pvPreviewTopLl;
    this.pvPreviewVp = pvPreviewVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes have no parent to build layout
    // parameters from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because the inflater
    // would then return the parent rather than the layout root; the root is added by hand below so
    // bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.pv_activity_preview, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvActivityPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after it can report that id; only a full match returns from inside.
    missingId: {
      id = R.id.preview_commit;
      MaterialButton previewCommit = ViewBindings.findChildViewById(rootView, id);
      if (previewCommit == null) {
        break missingId;
      }

      id = R.id.pv_preview_back;
      ImageView pvPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewBack == null) {
        break missingId;
      }

      id = R.id.pv_preview_bottom_rl;
      RelativeLayout pvPreviewBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewBottomRl == null) {
        break missingId;
      }

      id = R.id.pv_preview_check_iv;
      ImageView pvPreviewCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewCheckIv == null) {
        break missingId;
      }

      id = R.id.pv_preview_check_ll;
      RelativeLayout pvPreviewCheckLl = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewCheckLl == null) {
        break missingId;
      }

      id = R.id.pv_preview_check_tv;
      TextView pvPreviewCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewCheckTv == null) {
        break missingId;
      }

      id = R.id.pv_preview_nums;
      TextView pvPreviewNums = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewNums == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, but only after the
      // seven lookups above succeed, so a missing earlier view is reported first.
      RelativeLayout pvPreviewRoot = (RelativeLayout) rootView;

      id = R.id.pv_preview_toolbar;
      RelativeLayout pvPreviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewToolbar == null) {
        break missingId;
      }

      id = R.id.pv_preview_top_ll;
      LinearLayout pvPreviewTopLl = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewTopLl == null) {
        break missingId;
      }

      id = R.id.pv_preview_vp;
      ViewPager pvPreviewVp = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewVp == null) {
        break missingId;
      }

      return new PvActivityPreviewBinding((RelativeLayout) rootView, previewCommit, pvPreviewBack,
          pvPreviewBottomRl, pvPreviewCheckIv, pvPreviewCheckLl, pvPreviewCheckTv, pvPreviewNums,
          pvPreviewRoot, pvPreviewToolbar, pvPreviewTopLl, pvPreviewVp);
    }
    // Turns the numeric id into its resource name, for example the pv_preview_nums entry when the
    // seventh lookup fails, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
