/*
 * Inflates alert_tip and resolves seven child views by id one after another, failing with the name
 * of the first missing id. The root itself is used as contentPanel rather than being looked up.
 */
package com.velbevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.core.R;

/**
 * Binding for alert_tip, whose root is the content_panel LinearLayout.
 */
public final class AlertTipBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View tipLineHor;

  @NonNull
  public final View tipLineVer;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final ScrollView tipScroll;

  @NonNull
  public final TextView tipTitle;

  private AlertTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull LinearLayout contentPanel, @NonNull View tipLineHor,
      @NonNull View tipLineVer, @NonNull TextView tipMessage, @NonNull ScrollView tipScroll,
      @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentPanel = contentPanel;
    this.tipLineHor = tipLineHor;
    this.tipLineVer = tipLineVer;
    this.tipMessage = tipMessage;
    this.tipScroll = tipScroll;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not resolved against one until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the checks, so an inflated layout lacking a required view fails here too.
    return bind(root);
  }

  @NonNull
  public static AlertTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any break jumps past the return to the shared error lines.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root is reused, so this step cannot fail and id is left unchanged.
      LinearLayout contentPanel = (LinearLayout) rootView;

      id = R.id.tip_line_hor;
      View tipLineHor = ViewBindings.findChildViewById(rootView, id);
      if (tipLineHor == null) {
        break missingId;
      }

      id = R.id.tip_line_ver;
      View tipLineVer = ViewBindings.findChildViewById(rootView, id);
      if (tipLineVer == null) {
        break missingId;
      }

      id = R.id.tip_message;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      id = R.id.tip_scroll;
      // A view under tip_scroll that is not a ScrollView fails with ClassCastException at this
      // assignment.
      ScrollView tipScroll = ViewBindings.findChildViewById(rootView, id);
      if (tipScroll == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new AlertTipBinding((LinearLayout) rootView, cancel, confirm, contentPanel,
          tipLineHor, tipLineVer, tipMessage, tipScroll, tipTitle);
    }
    // The message ends with the resource name of the failing id, e.g. one ending in id/tip_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
