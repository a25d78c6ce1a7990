/*
 * Wraps the dialog_shop_order_verify_dialog layout so callers reach its two buttons, the
 * SplitEditText and two text views through typed fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind, which resolves every child once and
 * fails fast if any is absent. bind can also be called directly on a tree inflated elsewhere. The
 * object holds only final references taken at bind time, so it always points at the views that
 * existed then.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.king.view.splitedittext.SplitEditText;

public final class DialogShopOrderVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SplitEditText etCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogShopOrderVerifyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull SplitEditText etCode,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopOrderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopOrderVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params without adding it yet. Adding happens below only on request, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shop_order_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopOrderVerifyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id holding
    // exactly the view that failed. For example, with btn_cancel present and btn_confirm absent,
    // the message names btn_confirm and et_code is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      SplitEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException even after all five children were found.
      return new DialogShopOrderVerifyDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, etCode, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
