/*
 * Binds the self-info layout: four Item rows found by id (head, nickName, phoneNum and workNum)
 * under a LinearLayout root that is also exposed as the root field. inflate inflates the layout
 * and passes it to bind. bind produces an instance only when all four rows are found.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.v2.widgets.item.Item;

public final class V2ActivitySelfInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Item head;

  @NonNull
  public final Item nickName;

  @NonNull
  public final Item phoneNum;

  /**
   * The same object as rootView, so the top LinearLayout is reachable both through this field and
   * through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Item workNum;

  private V2ActivitySelfInfoBinding(@NonNull LinearLayout rootView, @NonNull Item head,
      @NonNull Item nickName, @NonNull Item phoneNum, @NonNull LinearLayout root,
      @NonNull Item workNum) {
    this.rootView = rootView;
    this.head = head;
    this.nickName = nickName;
    this.phoneNum = phoneNum;
    this.root = root;
    this.workNum = workNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.v2_activity_self_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2ActivitySelfInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head;
      Item head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.nick_name;
      Item nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phone_num;
      Item phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because findChildViewById does not match the
      // root itself. The cast runs before the work_num check, so a non-LinearLayout root fails
      // here even when work_num is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.work_num;
      Item workNum = ViewBindings.findChildViewById(rootView, id);
      if (workNum == null) {
        break missingId;
      }

      return new V2ActivitySelfInfoBinding((LinearLayout) rootView, head, nickName, phoneNum, root,
          workNum);
    }
    // Example: with nick_name absent, head is found, the second check breaks with id set to
    // R.id.nick_name, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
