/*
 * Binds the dialog_task_price_spread_pay layout, giving typed access to two ImageViews and four
 * TextViews under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks up the six children in order: iv_close and iv_qrcode first, then tv_pay_status, tv_reason,
 * tv_spread_price and tv_tips. The binding is returned only if all six are found; otherwise a
 * NullPointerException names the first absent id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogTaskPriceSpreadPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSpreadPrice;

  @NonNull
  public final TextView tvTips;

  private DialogTaskPriceSpreadPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrcode, @NonNull TextView tvPayStatus,
      @NonNull TextView tvReason, @NonNull TextView tvSpreadPrice, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.tvPayStatus = tvPayStatus;
    this.tvReason = tvReason;
    this.tvSpreadPrice = tvSpreadPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPriceSpreadPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPriceSpreadPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does the attaching, so a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_price_spread_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPriceSpreadPayBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Because id is reassigned before every search, a break leaves it on the view that failed. For
    // example, with iv_qrcode and tv_tips both missing, only iv_qrcode is reported, since the
    // search stops there.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_spread_price;
      TextView tvSpreadPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown after all six lookups have succeeded.
      return new DialogTaskPriceSpreadPayBinding((ConstraintLayout) rootView, ivClose, ivQrcode,
          tvPayStatus, tvReason, tvSpreadPrice, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
