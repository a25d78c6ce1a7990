/*
 * Gives typed access to the views of the wheel count pop-up layout, including a NumberPickerView
 * from the app's widget package. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds eight required children in declaration order and builds a binding whose fields
 * never change. If a child is absent, it throws a NullPointerException carrying the resource name
 * of the first one missing.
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

public final class PopwindowWheelCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView to match the lookup type in bind. If the layout element with this id is
   * not a TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * A Space draws nothing, but it must still exist under this id or bind fails.
   */
  @NonNull
  public final Space centerHorizontalDivider;

  @NonNull
  public final NumberPickerView countPicker;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout layoutPicker;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final View viewCancel;

  private PopwindowWheelCountBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull Space centerHorizontalDivider,
      @NonNull NumberPickerView countPicker, @NonNull View divider,
      @NonNull RelativeLayout layoutPicker, @NonNull TextView tvWheelTitle,
      @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.centerHorizontalDivider = centerHorizontalDivider;
    this.countPicker = countPicker;
    this.divider = divider;
    this.layoutPicker = layoutPicker;
    this.tvWheelTitle = tvWheelTitle;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowWheelCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowWheelCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attach is false here. Adding it to
    // parent is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popwindow_wheel_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowWheelCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.center_horizontal_divider;
      Space centerHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.count_picker;
      // The generic lookup is cast to NumberPickerView at this assignment, so the count_picker
      // element must be that class or a subclass of it.
      NumberPickerView countPicker = ViewBindings.findChildViewById(rootView, id);
      if (countPicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_picker;
      RelativeLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The same class is used for layoutPicker, but the two
      // are different views.
      return new PopwindowWheelCountBinding((RelativeLayout) rootView, btnCancel, btnSure,
          centerHorizontalDivider, countPicker, divider, layoutPicker, tvWheelTitle, viewCancel);
    }
    // With btn_cancel and btn_sure present but center_horizontal_divider absent, id holds
    // R.id.center_horizontal_divider at the break. The message then ends in
    // id/center_horizontal_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
