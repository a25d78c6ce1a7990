/*
 * Binds the item_task_transfer_list layout, which has a ConstraintLayout root, a RadioButton and
 * three TextViews. Callers get an instance from an inflate overload or from bind on an existing
 * tree. bind looks up rb_selected, tv_distance, tv_order_count and tv_staff in that order and
 * returns a binding only when all four exist.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvStaff;

  /**
   * Private; bind is the only caller and passes four non-null children plus the cast root.
   */
  private ItemTaskTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbSelected, @NonNull TextView tvDistance,
      @NonNull TextView tvOrderCount, @NonNull TextView tvStaff) {
    this.rootView = rootView;
    this.rbSelected = rbSelected;
    this.tvDistance = tvDistance;
    this.tvOrderCount = tvOrderCount;
    this.tvStaff = tvStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTransferListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Example: with tv_order_count absent, id holds R.id.tv_order_count at the break and tv_staff
    // is skipped, so the exception names tv_order_count.
    missingId: {
      id = R.id.rb_selected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemTaskTransferListBinding((ConstraintLayout) rootView, rbSelected, tvDistance,
          tvOrderCount, tvStaff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
