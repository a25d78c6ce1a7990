/*
 * Binds the views of the task release pop-up layout to typed fields, so callers can reach them
 * without doing their own id lookups. Both inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up each required child in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Every field is set once in the constructor and never changes, so a binding stays tied to the
 * tree it was made from.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class PopwindowTaskReleaseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the layout's RelativeLayout
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText editReleaseReason;

  @NonNull
  public final LinearLayoutCompat layoutRelease;

  @NonNull
  public final RadioButton rbtnReleaseAll;

  @NonNull
  public final RadioButton rbtnReleaseHalf;

  @NonNull
  public final RadioGroup rgRelease;

  @NonNull
  public final View viewCancel;

  private PopwindowTaskReleaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull EditText editReleaseReason,
      @NonNull LinearLayoutCompat layoutRelease, @NonNull RadioButton rbtnReleaseAll,
      @NonNull RadioButton rbtnReleaseHalf, @NonNull RadioGroup rgRelease, @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.editReleaseReason = editReleaseReason;
    this.layoutRelease = layoutRelease;
    this.rbtnReleaseAll = rbtnReleaseAll;
    this.rbtnReleaseHalf = rbtnReleaseHalf;
    this.rgRelease = rgRelease;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTaskReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. Passing parent still lets it supply layout params for the root. When
    // attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.popwindow_task_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTaskReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Lookups run in this order, so if btn_cancel and btn_done are both absent, only btn_cancel
      // is reported.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit_release_reason;
      EditText editReleaseReason = ViewBindings.findChildViewById(rootView, id);
      if (editReleaseReason == null) {
        break missingId;
      }

      id = R.id.layout_release;
      LinearLayoutCompat layoutRelease = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.rbtn_release_all;
      RadioButton rbtnReleaseAll = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseAll == null) {
        break missingId;
      }

      id = R.id.rbtn_release_half;
      RadioButton rbtnReleaseHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseHalf == null) {
        break missingId;
      }

      id = R.id.rg_release;
      RadioGroup rgRelease = ViewBindings.findChildViewById(rootView, id);
      if (rgRelease == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, and only after all eight children were found.
      return new PopwindowTaskReleaseBinding((RelativeLayout) rootView, btnCancel, btnDone,
          editReleaseReason, layoutRelease, rbtnReleaseAll, rbtnReleaseHalf, rgRelease, viewCancel);
    }
    // getResourceName turns the numeric id back into its full resource name. A missing
    // edit_release_reason therefore gives a message ending in id/edit_release_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
