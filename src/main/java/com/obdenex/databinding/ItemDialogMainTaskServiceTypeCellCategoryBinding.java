/*
 * Wraps the item_dialog_main_task_service_type_cell_category layout, giving typed access to a
 * checkbox and a name text for a category cell. It looks up the same two ids, cb_check and
 * tv_name, as the plain service type cell binding, but inflates its own layout. The inflate
 * overloads build the tree and delegate to bind. bind either resolves both children or throws
 * naming the first absent id.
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
 *   来自布局文件: item_dialog_main_task_service_type_cell_category.xml
 */
public final class ItemDialogMainTaskServiceTypeCellCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the view with id cb_check, so the field name does not mirror the layout id it
   * reads.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvName;

  private ItemDialogMainTaskServiceTypeCellCategoryBinding(@NonNull ConstraintLayout root,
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
  public static ItemDialogMainTaskServiceTypeCellCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeCellCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for the root's layout params, and attachment is a separate
    // step. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_main_task_service_type_cell_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeCellCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first child not found. For
    // example, a category layout missing tv_name but containing cb_check produces a message ending
    // in the resource name of tv_name.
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

      // Both children are non-null at this point. The cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ItemDialogMainTaskServiceTypeCellCategoryBinding((ConstraintLayout) rootView,
          checkBox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
