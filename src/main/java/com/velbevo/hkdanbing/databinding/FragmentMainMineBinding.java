/*
 * Binds the eight required child views of the fragment_main_mine layout to public final fields on
 * a ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * looks each view up by ID in field order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.core.widgets.StatusView;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.item.Item;
import com.velbevo.hkdanbing.widgets.text.BoldTextView;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * about, info and set share the Item type and are told apart only by their layout IDs.
   */
  @NonNull
  public final Item about;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final Item info;

  @NonNull
  public final TextView label;

  @NonNull
  public final View mark;

  @NonNull
  public final BoldTextView nick;

  @NonNull
  public final Item set;

  @NonNull
  public final StatusView status;

  /**
   * Private; only bind calls it, after confirming every view exists.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView, @NonNull Item about,
      @NonNull ShapeableImageView head, @NonNull Item info, @NonNull TextView label,
      @NonNull View mark, @NonNull BoldTextView nick, @NonNull Item set,
      @NonNull StatusView status) {
    this.rootView = rootView;
    this.about = about;
    this.head = head;
    this.info = info;
    this.label = label;
    this.mark = mark;
    this.nick = nick;
    this.set = set;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root rather than the parent, then
    // attaches it only when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Tracks the ID looked up last so the final throw can report it.
    int id;
    missingId: {
      id = R.id.about;
      Item about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.info;
      Item info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.nick;
      BoldTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.set;
      Item set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, about, head, info, label, mark,
          nick, set, status);
    }
    // Example: if head is missing, about is found first and id becomes R.id.head. The break then
    // skips the constructor, and the message ends with the resource name for head.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
