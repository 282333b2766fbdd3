/*
 * Binds the pop_warning_detail layout to typed references for seventeen required children plus the
 * root. inflate builds the tree from the layout resource and hands the root to bind. bind checks
 * each child in a fixed order, from cl through upload_view, and builds the holder only once every
 * one is present. The first absent child ends the search with a NullPointerException that carries
 * its resource name. The holder has no behaviour beyond exposing these views and returning the
 * root from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.DanBingUploadSelectView;

public final class PopWarningDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and never exposed as a field; it has to be a
   * RelativeLayout for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final EditText et;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RCRelativeLayout imageRl;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final View outSide;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final MaterialButton see;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Typed as the project's own upload widget, so the layout's upload_view element must be that
   * class or a subclass for the lookup's result to fit.
   */
  @NonNull
  public final DanBingUploadSelectView uploadView;

  /**
   * Only bind calls this, and only with seventeen non-null children, so every public field can be
   * used without a null check.
   */
  private PopWarningDetailBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView close, @NonNull MaterialButton confirm, @NonNull TextView desc,
      @NonNull LinearLayout editLl, @NonNull EditText et, @NonNull ShapeableImageView image,
      @NonNull RCRelativeLayout imageRl, @NonNull LinearLayout llInfo, @NonNull View outSide,
      @NonNull ImageView preview, @NonNull MaterialButton see, @NonNull MaterialButton send,
      @NonNull StatusView status, @NonNull TextView title, @NonNull LinearLayout titleLl,
      @NonNull DanBingUploadSelectView uploadView) {
    this.rootView = rootView;
    this.cl = cl;
    this.close = close;
    this.confirm = confirm;
    this.desc = desc;
    this.editLl = editLl;
    this.et = et;
    this.image = image;
    this.imageRl = imageRl;
    this.llInfo = llInfo;
    this.outSide = outSide;
    this.preview = preview;
    this.see = see;
    this.send = send;
    this.status = status;
    this.title = title;
    this.titleLl = titleLl;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params. Attaching
    // happens in the next step and only on request, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.pop_warning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWarningDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, it still names
    // that view. With desc and title both missing, for instance, desc comes first in the order and
    // is the one reported.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_rl;
      RCRelativeLayout imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.out_side;
      View outSide = ViewBindings.findChildViewById(rootView, id);
      if (outSide == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.see;
      MaterialButton see = ViewBindings.findChildViewById(rootView, id);
      if (see == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Last of the seventeen lookups; passing it means every field of the holder has a view.
      id = R.id.upload_view;
      DanBingUploadSelectView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new PopWarningDetailBinding((RelativeLayout) rootView, cl, close, confirm, desc,
          editLl, et, image, imageRl, llInfo, outSide, preview, see, send, status, title, titleLl,
          uploadView);
    }
    // Turns the numeric ID left in id into its package:id/entry name so the exception message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
