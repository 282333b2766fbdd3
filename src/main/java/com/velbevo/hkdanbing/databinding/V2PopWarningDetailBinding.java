/*
 * Holds the warning-detail popup layout and gives callers its twelve child views as final fields,
 * so no view is looked up again. Callers either inflate the layout with one of the inflate
 * overloads, which both end in bind, or pass an existing root to bind. bind finds every child
 * once, in a fixed order. It builds the object only when all of them are present and throws
 * otherwise, so an instance never holds a null view.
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

public final class V2PopWarningDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to RelativeLayout before storing it
   * here.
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
  public final ShapeableImageView image;

  @NonNull
  public final RCRelativeLayout imageRl;

  @NonNull
  public final View outSide;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private V2PopWarningDetailBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView close, @NonNull LinearLayout editLl, @NonNull EditText et,
      @NonNull ShapeableImageView image, @NonNull RCRelativeLayout imageRl, @NonNull View outSide,
      @NonNull ImageView preview, @NonNull MaterialButton send, @NonNull StatusView status,
      @NonNull TextView title, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.cl = cl;
    this.close = close;
    this.editLl = editLl;
    this.et = et;
    this.image = image;
    this.imageRl = imageRl;
    this.outSide = outSide;
    this.preview = preview;
    this.send = send;
    this.status = status;
    this.title = title;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PopWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and nothing is attached;
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PopWarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the layout's own root and never the parent; passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.v2_pop_warning_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PopWarningDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Labelled block that serves as the single failure exit: any missing child breaks out to the
    // throw below and skips construction.
    missingId: {
      id = R.id.cl;
      // The order of lookups decides which id is reported when several are missing; if close and
      // send are both absent, the block stops at close and the message names close.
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

      // If the root passed in is not a RelativeLayout, this cast throws ClassCastException, even
      // though every child was found.
      return new V2PopWarningDetailBinding((RelativeLayout) rootView, cl, close, editLl, et, image,
          imageRl, outSide, preview, send, status, title, titleLl);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
