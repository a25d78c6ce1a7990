/*
 * Binds the popwindow_date_picker layout, a RelativeLayout root holding cancel and confirm
 * TextViews, a Space under center_horizontal_divider, and two NumberPickerView widgets for date
 * and time. It also holds a plain divider View, an inner RelativeLayout under layout_picker and a
 * plain View under view_cancel. inflate produces the root and passes it to bind, which finds all
 * eight children in declaration order and either builds the binding or throws on the first one
 * absent. The binding exposes each child as a public final field and the root through getRoot.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NumberPickerView;

public final class PopwindowDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final Space centerHorizontalDivider;

  @NonNull
  public final NumberPickerView datePicker;

  /**
   * Typed as plain View, so the layout may use any view class for divider without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout layoutPicker;

  @NonNull
  public final NumberPickerView timePicker;

  @NonNull
  public final View viewCancel;

  private PopwindowDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure,
      @NonNull Space centerHorizontalDivider, @NonNull NumberPickerView datePicker,
      @NonNull View divider, @NonNull RelativeLayout layoutPicker,
      @NonNull NumberPickerView timePicker, @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.centerHorizontalDivider = centerHorizontalDivider;
    this.datePicker = datePicker;
    this.divider = divider;
    this.layoutPicker = layoutPicker;
    this.timePicker = timePicker;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true; parent then must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.popwindow_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
      if (btnSure == null) {
        id = R.id.btn_sure;
        break missingId;
      }
      // findChildViewById returns the first match it finds under rootView, so if the layout
      // repeats an ID the binding holds only that first view.
      Space centerHorizontalDivider = ViewBindings.findChildViewById(rootView,
          R.id.center_horizontal_divider);
      if (centerHorizontalDivider == null) {
        id = R.id.center_horizontal_divider;
        break missingId;
      }
      NumberPickerView datePicker = ViewBindings.findChildViewById(rootView, R.id.date_picker);
      if (datePicker == null) {
        id = R.id.date_picker;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      RelativeLayout layoutPicker = ViewBindings.findChildViewById(rootView, R.id.layout_picker);
      if (layoutPicker == null) {
        id = R.id.layout_picker;
        break missingId;
      }
      // time_picker is checked after layout_picker, so when both are missing the message names
      // layout_picker.
      NumberPickerView timePicker = ViewBindings.findChildViewById(rootView, R.id.time_picker);
      if (timePicker == null) {
        id = R.id.time_picker;
        break missingId;
      }
      View viewCancel = ViewBindings.findChildViewById(rootView, R.id.view_cancel);
      if (viewCancel == null) {
        id = R.id.view_cancel;
        break missingId;
      }
      // Casting rootView to RelativeLayout happens only after all eight lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view error.
      return new PopwindowDatePickerBinding((RelativeLayout) rootView, btnCancel, btnSure,
          centerHorizontalDivider, datePicker, divider, layoutPicker, timePicker, viewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
