/*
 * Wraps the item_dialog_task_status_selector layout, exposing a check image and a status label for
 * one selectable row. inflate builds the row from the layout and passes the root to bind. bind
 * resolves both children by id before constructing the binding and throws a NullPointerException
 * naming the first id it cannot find. getRoot supplies the ConstraintLayout row view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * View Binding 类
 *   来自布局文件: item_dialog_task_status_selector.xml
 */
public final class ItemDialogTaskStatusSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvStatus;

  private ItemDialogTaskStatusSelectorBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivCheck, @NonNull TextView tvStatus) {
    this.root = root;
    this.ivCheck = ivCheck;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogTaskStatusSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTaskStatusSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take layout params from its container while attaching stays
    // off. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_task_status_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTaskStatusSelectorBinding bind(@NonNull View rootView) {
    int id;
    // iv_check is searched before tv_status, and a miss exits the block with id on the failed
    // lookup. A layout without iv_check therefore yields a message naming iv_check, whatever
    // tv_status holds.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after both views are found. The ConstraintLayout cast throws ClassCastException
      // for any other root type.
      return new ItemDialogTaskStatusSelectorBinding((ConstraintLayout) rootView, ivCheck, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
