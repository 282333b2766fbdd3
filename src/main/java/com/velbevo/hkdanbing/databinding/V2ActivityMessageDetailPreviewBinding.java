/*
 * Gives typed access to the six required children of the message detail preview layout. These are
 * the same date, image, openIv, person, result and title ids that the full message detail binding
 * looks up, without its input, add and upload views. Instances come only from bind, reached
 * directly or through inflate, and bind builds one only after every child lookup succeeds.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;

public final class V2ActivityMessageDetailPreviewBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the passed view to LinearLayout, so that must be the
   * preview layout's top element type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView title;

  private V2ActivityMessageDetailPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull ImageView image, @NonNull ImageView openIv,
      @NonNull TextView person, @NonNull TextView result, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.openIv = openIv;
    this.person = person;
    this.result = result;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityMessageDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityMessageDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_activity_message_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivityMessageDetailPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only title is missing, the first five lookups succeed and the block exits at the
    // last check with id equal to R.id.title.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a LinearLayout fails
      // on this cast with ClassCastException.
      return new V2ActivityMessageDetailPreviewBinding((LinearLayout) rootView, date, image, openIv,
          person, result, title);
    }
    // id names the first view that failed its lookup; the message carries its full resource name,
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
