/*
 * Gives typed access to the views of the pv_activity_selection layout: the RecyclerView, the
 * folder ListView with its surrounding layouts, and the toolbar and bottom-bar controls. The
 * inflate overloads build the tree from that layout and pass its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind checks thirteen child ids in a fixed order and either
 * returns an instance whose fields are all non-null or throws on the first id it cannot find. The
 * root itself is exposed only through getRoot.
 */
package jfz.photovideo.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import jfz.photovideo.picker.R;

public final class PvActivitySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pvRecycler;

  @NonNull
  public final MaterialButton pvSelectionBottomCommit;

  @NonNull
  public final AppCompatTextView pvSelectionBottomPreview;

  @NonNull
  public final RelativeLayout pvSelectionBottomRl;

  @NonNull
  public final FrameLayout pvSelectionContent;

  @NonNull
  public final ImageView pvSelectionFolderArrow;

  @NonNull
  public final LinearLayout pvSelectionFolderListLl;

  @NonNull
  public final ListView pvSelectionFolderListview;

  @NonNull
  public final LinearLayout pvSelectionFolderLl;

  @NonNull
  public final TextView pvSelectionFolderTv;

  @NonNull
  public final ImageView pvSelectionToolbarBack;

  @NonNull
  public final RelativeLayout pvSelectionToolbarRl;

  @NonNull
  public final LinearLayout pvSelectionTopLl;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private PvActivitySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pvRecycler, @NonNull MaterialButton pvSelectionBottomCommit,
      @NonNull AppCompatTextView pvSelectionBottomPreview,
      @NonNull RelativeLayout pvSelectionBottomRl, @NonNull FrameLayout pvSelectionContent,
      @NonNull ImageView pvSelectionFolderArrow, @NonNull LinearLayout pvSelectionFolderListLl,
      @NonNull ListView pvSelectionFolderListview, @NonNull LinearLayout pvSelectionFolderLl,
      @NonNull TextView pvSelectionFolderTv, @NonNull ImageView pvSelectionToolbarBack,
      @NonNull RelativeLayout pvSelectionToolbarRl, @NonNull LinearLayout pvSelectionTopLl) {
    this.rootView = rootView;
    this.pvRecycler = pvRecycler;
    this.pvSelectionBottomCommit = pvSelectionBottomCommit;
    this.pvSelectionBottomPreview = pvSelectionBottomPreview;
    this.pvSelectionBottomRl = pvSelectionBottomRl;
    this.pvSelectionContent = pvSelectionContent;
    this.pvSelectionFolderArrow = pvSelectionFolderArrow;
    this.pvSelectionFolderListLl = pvSelectionFolderListLl;
    this.pvSelectionFolderListview = pvSelectionFolderListview;
    this.pvSelectionFolderLl = pvSelectionFolderLl;
    this.pvSelectionFolderTv = pvSelectionFolderTv;
    this.pvSelectionToolbarBack = pvSelectionToolbarBack;
    this.pvSelectionToolbarRl = pvSelectionToolbarRl;
    this.pvSelectionTopLl = pvSelectionTopLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root and not the parent;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.pv_activity_selection, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException, before
    // any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvActivitySelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The block ends in a return, so reaching the code after it means a break fired; id then holds
    // the last id tried, which is the one that was missing.
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several views are absent the
      // message names the first of them in that order, for example pv_recycler before
      // pv_selection_content.
      id = R.id.pv_recycler;
      RecyclerView pvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pvRecycler == null) {
        break missingId;
      }

      id = R.id.pv_selection_bottom_commit;
      MaterialButton pvSelectionBottomCommit = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionBottomCommit == null) {
        break missingId;
      }

      id = R.id.pv_selection_bottom_preview;
      // findChildViewById takes its type from this assignment, so a view of an unrelated class
      // under this id fails here with ClassCastException.
      AppCompatTextView pvSelectionBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionBottomPreview == null) {
        break missingId;
      }

      id = R.id.pv_selection_bottom_rl;
      RelativeLayout pvSelectionBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionBottomRl == null) {
        break missingId;
      }

      id = R.id.pv_selection_content;
      FrameLayout pvSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionContent == null) {
        break missingId;
      }

      id = R.id.pv_selection_folder_arrow;
      ImageView pvSelectionFolderArrow = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionFolderArrow == null) {
        break missingId;
      }

      id = R.id.pv_selection_folder_list_ll;
      LinearLayout pvSelectionFolderListLl = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionFolderListLl == null) {
        break missingId;
      }

      id = R.id.pv_selection_folder_listview;
      ListView pvSelectionFolderListview = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionFolderListview == null) {
        break missingId;
      }

      id = R.id.pv_selection_folder_ll;
      LinearLayout pvSelectionFolderLl = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionFolderLl == null) {
        break missingId;
      }

      id = R.id.pv_selection_folder_tv;
      TextView pvSelectionFolderTv = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionFolderTv == null) {
        break missingId;
      }

      id = R.id.pv_selection_toolbar_back;
      ImageView pvSelectionToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionToolbarBack == null) {
        break missingId;
      }

      id = R.id.pv_selection_toolbar_rl;
      RelativeLayout pvSelectionToolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionToolbarRl == null) {
        break missingId;
      }

      id = R.id.pv_selection_top_ll;
      LinearLayout pvSelectionTopLl = ViewBindings.findChildViewById(rootView, id);
      if (pvSelectionTopLl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all thirteen lookups pass, so a root
      // of another type fails with ClassCastException rather than the missing-view error.
      return new PvActivitySelectionBinding((RelativeLayout) rootView, pvRecycler,
          pvSelectionBottomCommit, pvSelectionBottomPreview, pvSelectionBottomRl,
          pvSelectionContent, pvSelectionFolderArrow, pvSelectionFolderListLl,
          pvSelectionFolderListview, pvSelectionFolderLl, pvSelectionFolderTv,
          pvSelectionToolbarBack, pvSelectionToolbarRl, pvSelectionTopLl);
    }
    // getResourceName gives the package-qualified name of the id, such as the
    // pv_selection_folder_tv entry when the tenth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
