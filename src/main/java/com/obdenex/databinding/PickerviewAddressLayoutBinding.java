/*
 * Binds the pickerview_address_layout layout, a LinearLayout root that holds three WheelView
 * columns under options1, options2 and options3, an inner LinearLayout under optionspicker, and
 * cancel and finish TextViews. The single-argument inflate delegates with no parent; the
 * three-argument one inflates, optionally attaches, and hands the root to bind. bind resolves the
 * six children in field order and stops at the first that is absent, so a successful binding
 * always holds every view as a final, non-null reference.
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

import com.contrarywind.view.WheelView;
import com.obdenex.R;

public final class PickerviewAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  private PickerviewAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is decided by attachToParent alone; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pickerview_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every failed lookup leaves through one break with id set, so the error path below is written
    // once; the code after this block runs only through such a break, because the block ends in a
    // return.
    missingId: {
      WheelView options1 = ViewBindings.findChildViewById(rootView, R.id.options1);
      if (options1 == null) {
        id = R.id.options1;
        break missingId;
      }
      WheelView options2 = ViewBindings.findChildViewById(rootView, R.id.options2);
      if (options2 == null) {
        id = R.id.options2;
        break missingId;
      }
      WheelView options3 = ViewBindings.findChildViewById(rootView, R.id.options3);
      if (options3 == null) {
        id = R.id.options3;
        break missingId;
      }
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, R.id.optionspicker);
      if (optionspicker == null) {
        id = R.id.optionspicker;
        break missingId;
      }
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (tvFinish == null) {
        id = R.id.tv_finish;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; a root of another type passed to bind
      // throws ClassCastException here after all lookups succeed.
      return new PickerviewAddressLayoutBinding((LinearLayout) rootView, options1, options2,
          options3, optionspicker, tvCancel, tvFinish);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing tv_cancel
    // yields a message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
