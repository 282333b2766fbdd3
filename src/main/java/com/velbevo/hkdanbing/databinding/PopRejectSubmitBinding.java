/*
 * Binds the pop_reject_submit layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds each of twelve required children
 * under that root and returns an immutable holder, or throws as soon as one is absent. Callers
 * reach the child views through the public final fields and the root through getRoot. The holder
 * keeps no other state, and a failed bind creates no holder.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class PopRejectSubmitBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind requires it to
   * be a RelativeLayout.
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
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final StatusView status;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that instances come only from bind, after every child lookup has returned non-null,
   * which is what makes the NonNull fields hold.
   */
  private PopRejectSubmitBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView close, @NonNull LinearLayout editLl, @NonNull EditText et,
      @NonNull RCRelativeLayout imageRl, @NonNull View outSide, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup rg, @NonNull StatusView status,
      @NonNull MaterialButton submit, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.cl = cl;
    this.close = close;
    this.editLl = editLl;
    this.et = et;
    this.imageRl = imageRl;
    this.outSide = outSide;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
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
  public static PopRejectSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRejectSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while leaving attachment to the next step. That step runs only when
    // attachToParent is true, and bind works the same on a detached or an attached root.
    View root = inflater.inflate(R.layout.pop_reject_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRejectSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return, and id still holds the ID tried last, so the error
    // names the first missing view in this order. For example, if close and et are both absent,
    // the search stops at close, and only close is reported.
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

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PopRejectSubmitBinding((RelativeLayout) rootView, cl, close, editLl, et, imageRl,
          outSide, rb1, rb2, rg, status, submit, titleLl);
    }
    // getResourceName gives the full package:type/entry form, so a missing et is reported as the
    // app package followed by :id/et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
