/*
 * Binds the item_main_shop_task layout, a LinearLayout root with six TextViews and one
 * NoDoubleClickTextView, to typed public fields. Both inflate overloads inflate that layout and
 * pass the root to bind. bind resolves the seven ids in a fixed order and either returns the
 * holder with every field set or throws for the first id it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class ItemMainShopTaskBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one has no tv prefix; it follows the id task_address as declared
   * in the layout.
   */
  @NonNull
  public final TextView taskAddress;

  @NonNull
  public final TextView tvAppointmentTime;

  /**
   * Typed as NoDoubleClickTextView, so the layout must declare that class, or a subclass, at
   * tv_call.
   */
  @NonNull
  public final NoDoubleClickTextView tvCall;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTime;

  private ItemMainShopTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView taskAddress,
      @NonNull TextView tvAppointmentTime, @NonNull NoDoubleClickTextView tvCall,
      @NonNull TextView tvCarNumber, @NonNull TextView tvStatus, @NonNull TextView tvTaskType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.taskAddress = taskAddress;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvCall = tvCall;
    this.tvCarNumber = tvCarNumber;
    this.tvStatus = tvStatus;
    this.tvTaskType = tvTaskType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the row itself, then attaches it on
    // request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_shop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShopTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.task_address;
      // findChildViewById looks only at descendants of rootView and returns null when the id is
      // absent, which leads to the break.
      TextView taskAddress = ViewBindings.findChildViewById(rootView, id);
      if (taskAddress == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_call;
      // The assignment casts the found view to NoDoubleClickTextView; a plain TextView at this id
      // throws ClassCastException instead of reaching the null check.
      NoDoubleClickTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven lookups succeeded to reach this point; the cast requires a LinearLayout root.
      return new ItemMainShopTaskBinding((LinearLayout) rootView, taskAddress, tvAppointmentTime,
          tvCall, tvCarNumber, tvStatus, tvTaskType, tvTime);
    }
    // id is the resource whose lookup failed. If tv_status and tv_time are both absent, only
    // tv_status is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
