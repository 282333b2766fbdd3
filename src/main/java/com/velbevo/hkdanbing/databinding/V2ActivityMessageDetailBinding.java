/*
 * Gives callers typed references to the fourteen required child views of the message detail
 * layout, plus its LinearLayout root. A caller either calls inflate, which inflates the layout and
 * passes the result to bind, or calls bind on a view tree it already holds. The constructor is
 * private and only bind calls it, after every child lookup has succeeded. So a binding object
 * exists only when all fourteen views were found. Each field is final and set once, so it keeps
 * pointing at the same view for the binding's whole lifetime.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.core.widgets.roundlayout.RCRelativeLayout;
import com.velbevo.hkdanbing.R;

public final class V2ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot. bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LinearLayout addRl;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageUpload;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView newChoose;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView result;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RCRelativeLayout upload;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private V2ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull LinearLayout addRl, @NonNull TextView date, @NonNull EditText et,
      @NonNull ImageView image, @NonNull ImageView imageUpload, @NonNull LinearLayout inputLl,
      @NonNull TextView newChoose, @NonNull ImageView openIv, @NonNull TextView person,
      @NonNull TextView result, @NonNull MaterialButton submit, @NonNull TextView title,
      @NonNull RCRelativeLayout upload) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addRl = addRl;
    this.date = date;
    this.et = et;
    this.image = image;
    this.imageUpload = imageUpload;
    this.inputLl = inputLl;
    this.newChoose = newChoose;
    this.openIv = openIv;
    this.person = person;
    this.result = result;
    this.submit = submit;
    this.title = title;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // for the root while the add happens explicitly below. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.v2_activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static V2ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so the reported id is the earliest missing one. If both
    // add_iv and et are absent, the block exits at the first check with id set to R.id.add_iv, and
    // et is never looked up.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_rl;
      LinearLayout addRl = ViewBindings.findChildViewById(rootView, id);
      if (addRl == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_upload;
      ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.new_choose;
      TextView newChoose = ViewBindings.findChildViewById(rootView, id);
      if (newChoose == null) {
        break missingId;
      }

      id = R.id.open_iv;
      ImageView openIv = ViewBindings.findChildViewById(rootView, id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      RCRelativeLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen lookups succeed. A root of another
      // type throws ClassCastException here, not the missing-view exception.
      return new V2ActivityMessageDetailBinding((LinearLayout) rootView, addIv, addRl, date, et,
          image, imageUpload, inputLl, newChoose, openIv, person, result, submit, title, upload);
    }
    // Every break follows an assignment to id, so id holds the lookup that failed. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
