/*
 * Binds a fee row that pairs a typed value with a wheel selector: a RelativeLayout root holding a
 * select control, an editable value field and text views for the fee's name, the unit and the
 * wheel's unit. Both inflate overloads end in bind. bind looks up the five children in field
 * order. A missing id ends the search with a NullPointerException naming it; otherwise the holder
 * keeps all five references fixed.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskFeeWheelEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so bind looks it up and returns it as a TextView.
   */
  @NonNull
  public final TextView btnFeeWheelSelect;

  @NonNull
  public final EditText editFeeValue;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeUnit;

  /**
   * A separate view from tvFeeUnit, with its own id, tv_fee_wheel_unit.
   */
  @NonNull
  public final TextView tvFeeWheelUnit;

  private ItemTaskFeeWheelEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFeeWheelSelect, @NonNull EditText editFeeValue,
      @NonNull TextView tvFeeName, @NonNull TextView tvFeeUnit,
      @NonNull TextView tvFeeWheelUnit) {
    this.rootView = rootView;
    this.btnFeeWheelSelect = btnFeeWheelSelect;
    this.editFeeValue = editFeeValue;
    this.tvFeeName = tvFeeName;
    this.tvFeeUnit = tvFeeUnit;
    this.tvFeeWheelUnit = tvFeeWheelUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFeeWheelEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFeeWheelEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent supplies layout params only; attaching happens below when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_task_fee_wheel_enter, parent, false);
    if (attachToRoot) {
      // Requires a non-null parent whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFeeWheelEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is btn_fee_wheel_select, edit_fee_value, tv_fee_name, tv_fee_unit,
    // tv_fee_wheel_unit; e.g. if only the two unit views are missing, the message names
    // tv_fee_unit.
    missingId: {
      TextView btnFeeWheelSelect = ViewBindings.findChildViewById(rootView, R.id.btn_fee_wheel_select);
      if (btnFeeWheelSelect == null) {
        id = R.id.btn_fee_wheel_select;
        break missingId;
      }

      EditText editFeeValue = ViewBindings.findChildViewById(rootView, R.id.edit_fee_value);
      if (editFeeValue == null) {
        id = R.id.edit_fee_value;
        break missingId;
      }

      TextView tvFeeName = ViewBindings.findChildViewById(rootView, R.id.tv_fee_name);
      if (tvFeeName == null) {
        id = R.id.tv_fee_name;
        break missingId;
      }

      TextView tvFeeUnit = ViewBindings.findChildViewById(rootView, R.id.tv_fee_unit);
      if (tvFeeUnit == null) {
        id = R.id.tv_fee_unit;
        break missingId;
      }

      TextView tvFeeWheelUnit = ViewBindings.findChildViewById(rootView, R.id.tv_fee_wheel_unit);
      if (tvFeeWheelUnit == null) {
        id = R.id.tv_fee_wheel_unit;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTaskFeeWheelEnterBinding((RelativeLayout) rootView, btnFeeWheelSelect,
          editFeeValue, tvFeeName, tvFeeUnit, tvFeeWheelUnit);
    }
    // The message carries the resource name of the missing id, e.g. ending in
    // id/tv_fee_wheel_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
