/*
 * Binds the pop_warning_record_submit layout to nine typed child views and the root. inflate
 * creates the tree from the layout resource and calls bind on its root, whether or not it was
 * attached to a parent. bind looks up cl, close, edit_ll, et, image_rl, out_side, status, submit
 * and title_ll in that order and returns an immutable holder only when all are found. Otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;

public final class PopWarningRecordSubmitBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind casts the supplied view to RelativeLayout when
   * building the holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final EditText et;

  @NonNull
  public final RCRelativeLayout imageRl;

  @NonNull
  public final View outSide;

  @NonNull
  public final StatusView status;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that a holder exists only after bind has confirmed all nine children, which keeps
   * the NonNull promise on every field true.
   */
  private PopWarningRecordSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView close, @NonNull LinearLayout editLl,
      @NonNull EditText et, @NonNull RCRelativeLayout imageRl, @NonNull View outSide,
      @NonNull StatusView status, @NonNull MaterialButton submit, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.cl = cl;
    this.close = close;
    this.editLl = editLl;
    this.et = et;
    this.imageRl = imageRl;
    this.outSide = outSide;
    this.status = status;
    this.submit = submit;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarningRecordSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free for the caller
    // to add wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarningRecordSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to make layout params and is told not to attach. The
    // addView below attaches only when asked, and bind runs on that root in both cases.
    View root = inflater.inflate(R.layout.pop_warning_record_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWarningRecordSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's ID.
    // For example, if out_side and submit are both absent, the search stops at out_side, and only
    // it appears in the message.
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

      id = R.id.image_rl;
      RCRelativeLayout imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      id = R.id.out_side;
      View outSide = ViewBindings.findChildViewById(rootView, id);
      if (outSide == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new PopWarningRecordSubmitBinding((RelativeLayout) rootView, cl, close, editLl, et,
          imageRl, outSide, status, submit, titleLl);
    }
    // The resource name is in package:id/entry form, so a missing submit is reported with the app
    // package and :id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
