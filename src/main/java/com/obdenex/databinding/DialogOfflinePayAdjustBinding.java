/*
 * Wraps dialog_offline_pay_adjust, a LinearLayout holding two buttons, five text inputs, two
 * ConstraintLayout groups, a RelativeLayout row with its text and arrow image, and a title.
 * inflate builds the tree from the layout resource and passes its root to bind. bind checks the
 * thirteen IDs one at a time and constructs the binding only once all are found. Callers reach
 * every view through public final fields, which the private constructor sets once.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogOfflinePayAdjustBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clAttachWheel;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final EditText etAttachWheelFee;

  @NonNull
  public final EditText etOtherFee;

  @NonNull
  public final EditText etRescueFee;

  @NonNull
  public final EditText etTrailerFee;

  @NonNull
  public final EditText etTrailerMiles;

  @NonNull
  public final ImageView ivAttachWheelArrow;

  @NonNull
  public final RelativeLayout rlAttachWheel;

  @NonNull
  public final TextView tvAttachWheel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogOfflinePayAdjustBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ConstraintLayout clAttachWheel,
      @NonNull ConstraintLayout clOther, @NonNull EditText etAttachWheelFee,
      @NonNull EditText etOtherFee, @NonNull EditText etRescueFee, @NonNull EditText etTrailerFee,
      @NonNull EditText etTrailerMiles, @NonNull ImageView ivAttachWheelArrow,
      @NonNull RelativeLayout rlAttachWheel, @NonNull TextView tvAttachWheel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clAttachWheel = clAttachWheel;
    this.clOther = clOther;
    this.etAttachWheelFee = etAttachWheelFee;
    this.etOtherFee = etOtherFee;
    this.etRescueFee = etRescueFee;
    this.etTrailerFee = etTrailerFee;
    this.etTrailerMiles = etTrailerMiles;
    this.ivAttachWheelArrow = ivAttachWheelArrow;
    this.rlAttachWheel = rlAttachWheel;
    this.tvAttachWheel = tvAttachWheel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflinePayAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate layout params from, so the
    // layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflinePayAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; the parent only gives the root its layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_offline_pay_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflinePayAdjustBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit, and every lookup sets id first, so a break
    // leaves id at the missing view; if btn_cancel and btn_ok are found but cl_attach_wheel is
    // not, id stays at R.id.cl_attach_wheel and the later views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_attach_wheel;
      ConstraintLayout clAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (clAttachWheel == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.et_attach_wheel_fee;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to; a view with this ID but another class fails with ClassCastException instead
      // of the missing-view message.
      EditText etAttachWheelFee = ViewBindings.findChildViewById(rootView, id);
      if (etAttachWheelFee == null) {
        break missingId;
      }

      id = R.id.et_other_fee;
      EditText etOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (etOtherFee == null) {
        break missingId;
      }

      id = R.id.et_rescue_fee;
      EditText etRescueFee = ViewBindings.findChildViewById(rootView, id);
      if (etRescueFee == null) {
        break missingId;
      }

      id = R.id.et_trailer_fee;
      EditText etTrailerFee = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerFee == null) {
        break missingId;
      }

      id = R.id.et_trailer_miles;
      EditText etTrailerMiles = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerMiles == null) {
        break missingId;
      }

      id = R.id.iv_attach_wheel_arrow;
      ImageView ivAttachWheelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachWheelArrow == null) {
        break missingId;
      }

      id = R.id.rl_attach_wheel;
      RelativeLayout rlAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachWheel == null) {
        break missingId;
      }

      id = R.id.tv_attach_wheel;
      TextView tvAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachWheel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast also requires the root to be a
      // LinearLayout.
      return new DialogOfflinePayAdjustBinding((LinearLayout) rootView, btnCancel, btnOk,
          clAttachWheel, clOther, etAttachWheelFee, etOtherFee, etRescueFee, etTrailerFee,
          etTrailerMiles, ivAttachWheelArrow, rlAttachWheel, tvAttachWheel, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.obdenex:id/et_rescue_fee. An ID absent from the resources makes this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // If et_trailer_miles is the first view absent, the message reads "Missing required view with
    // ID: com.obdenex:id/et_trailer_miles", thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
