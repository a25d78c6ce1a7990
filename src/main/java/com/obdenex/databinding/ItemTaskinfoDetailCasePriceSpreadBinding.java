/*
 * Binds the item_taskinfo_detail_case_price_spread layout, holding its ConstraintLayout root and
 * four required TextViews. The root is exposed twice, as rootView through getRoot and as the
 * public layout field, and both are set from the same view. An inflate overload builds the tree
 * and calls bind. bind casts the root first and then finds the four TextViews in order, failing on
 * the first one that is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskinfoDetailCasePriceSpreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvPriceSpreadPayStatus;

  @NonNull
  public final TextView tvPriceSpreadPayTime;

  @NonNull
  public final TextView tvPriceSpreadReason;

  @NonNull
  public final TextView tvPriceSpreadValue;

  private ItemTaskinfoDetailCasePriceSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvPriceSpreadPayStatus,
      @NonNull TextView tvPriceSpreadPayTime, @NonNull TextView tvPriceSpreadReason,
      @NonNull TextView tvPriceSpreadValue) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvPriceSpreadPayStatus = tvPriceSpreadPayStatus;
    this.tvPriceSpreadPayTime = tvPriceSpreadPayTime;
    this.tvPriceSpreadReason = tvPriceSpreadReason;
    this.tvPriceSpreadValue = tvPriceSpreadValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskinfoDetailCasePriceSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskinfoDetailCasePriceSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, and attaching is left to addView. addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_taskinfo_detail_case_price_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskinfoDetailCasePriceSpreadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // Not found by ID: the root itself is cast. A root that is not a ConstraintLayout throws
      // ClassCastException here before any lookup, and layout can never trigger the missing-view
      // path.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_price_spread_pay_status;
      TextView tvPriceSpreadPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_spread_pay_time;
      TextView tvPriceSpreadPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadPayTime == null) {
        break missingId;
      }

      id = R.id.tv_price_spread_reason;
      TextView tvPriceSpreadReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadReason == null) {
        break missingId;
      }

      // Example: if only tv_price_spread_value is absent, the three earlier lookups succeed, id
      // becomes R.id.tv_price_spread_value, and the exception names it.
      id = R.id.tv_price_spread_value;
      TextView tvPriceSpreadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadValue == null) {
        break missingId;
      }

      return new ItemTaskinfoDetailCasePriceSpreadBinding((ConstraintLayout) rootView, layout,
          tvPriceSpreadPayStatus, tvPriceSpreadPayTime, tvPriceSpreadReason, tvPriceSpreadValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
