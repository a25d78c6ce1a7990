/*
 * Wraps the item_dialog_main_task_service_type_cell layout, exposing a checkbox and a name label
 * for one cell. inflate builds the cell from the layout and passes its root to bind. bind resolves
 * both children by id and returns a binding only if both exist, otherwise it throws naming the
 * first missing id. getRoot returns the ConstraintLayout used as the cell's view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * View Binding 类
 *   来自布局文件: item_dialog_main_task_service_type_cell.xml
 */
public final class ItemDialogMainTaskServiceTypeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from id cb_check rather than an id matching the field name, so renaming the field leaves
   * the lookup unchanged.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvName;

  private ItemDialogMainTaskServiceTypeCellBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkBox, @NonNull TextView tvName) {
    this.root = root;
    this.checkBox = checkBox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the cell layout params from the list
    // container without adding it. The addView path below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_main_task_service_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeCellBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first and the label second, and a miss breaks out with id naming
    // that view. If cb_check is absent, the thrown message names cb_check and tv_name is never
    // searched.
    missingId: {
      id = R.id.cb_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ItemDialogMainTaskServiceTypeCellBinding((ConstraintLayout) rootView, checkBox,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
