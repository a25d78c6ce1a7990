/*
 * Binds the storage battery scan result layout to typed fields. inflate builds the tree from
 * act_task_storage_battery_scan_result and hands its root to bind, which resolves nine child ids
 * in a fixed order and returns one holder rooted at a RelativeLayout. The header id names an
 * included layout, so bind wraps it in its own CommonViewTitleBinding rather than storing the raw
 * view. layoutSuccess and layoutError are both required, so the layout must contain both groups.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActTaskStorageBatteryScanResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type; bind casts the passed root to
   * it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnOk;

  /**
   * Nested binding for the view with id header. The title's own child views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final CommonViewTitleBinding headerBinding;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvInputReferenceValue;

  @NonNull
  public final TextView tvReferenceElectricity;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVoltage;

  private ActTaskStorageBatteryScanResultBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnOk, @NonNull CommonViewTitleBinding headerBinding,
      @NonNull LinearLayout layoutError, @NonNull ConstraintLayout layoutSuccess,
      @NonNull TextView tvBatteryType, @NonNull TextView tvInputReferenceValue,
      @NonNull TextView tvReferenceElectricity, @NonNull TextView tvResult,
      @NonNull TextView tvVoltage) {
    this.rootLayout = rootLayout;
    this.btnOk = btnOk;
    this.headerBinding = headerBinding;
    this.layoutError = layoutError;
    this.layoutSuccess = layoutSuccess;
    this.tvBatteryType = tvBatteryType;
    this.tvInputReferenceValue = tvInputReferenceValue;
    this.tvReferenceElectricity = tvReferenceElectricity;
    this.tvResult = tvResult;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTaskStorageBatteryScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskStorageBatteryScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_task_storage_battery_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskStorageBatteryScanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the error path with id set to the failing lookup.
    // For example, a layout lacking only tv_result passes the first seven checks and is reported
    // as tv_result.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The include is null-checked here, so a missing header is reported under this layout's id.
      // The children inside it are resolved afterwards by CommonViewTitleBinding.bind, not by this
      // method.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CommonViewTitleBinding headerBinding = CommonViewTitleBinding.bind(header);

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_success;
      ConstraintLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_input_reference_value;
      TextView tvInputReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInputReferenceValue == null) {
        break missingId;
      }

      id = R.id.tv_reference_electricity;
      TextView tvReferenceElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceElectricity == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five TextViews share one
      // type, so swapping two of them would still compile and would bind the wrong view to a
      // field.
      return new ActTaskStorageBatteryScanResultBinding((RelativeLayout) rootView, btnOk,
          headerBinding, layoutError, layoutSuccess, tvBatteryType, tvInputReferenceValue,
          tvReferenceElectricity, tvResult, tvVoltage);
    }
    // Only reached through a break, so id is the first lookup in order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
