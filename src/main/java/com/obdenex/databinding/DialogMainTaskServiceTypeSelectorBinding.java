/*
 * Binds the service-type selector dialog layout to two RecyclerViews and a Space under a
 * LinearLayout root. inflate builds the tree from dialog_main_task_service_type_selector and
 * passes it to bind. bind returns a binding only after all three children are found, and otherwise
 * throws naming the first missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogMainTaskServiceTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final Space topSpace;

  private DialogMainTaskServiceTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull RecyclerView dataList,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.dataList = dataList;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskServiceTypeSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainTaskServiceTypeSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params; whether the root is
    // added is left to attachToParent.
    View root = inflater.inflate(R.layout.dialog_main_task_service_type_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainTaskServiceTypeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_category;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Unlike the title and dialog bindings above, the root here must be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      return new DialogMainTaskServiceTypeSelectorBinding((LinearLayout) rootView, categoryList,
          dataList, topSpace);
    }
    // id is the failed lookup. With rv_category and rv_data present but space_top absent, the
    // message ends in id/space_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
