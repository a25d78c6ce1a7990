/*
 * Maps the offline payment layout, a LinearLayout root, onto fifteen public fields, one of them a
 * nested binding for an included title bar. inflate builds the tree detached, attaches it to
 * parent when asked, and hands it to bind. bind resolves the ids one after another into locals and
 * stops at the first absent one, turning it into a NullPointerException that carries the resource
 * name; only when all are present does it call the private constructor. The fields are final, so
 * each holder stays tied to the tree it was bound from.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActOfflinePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdjustFee;

  @NonNull
  public final ConstraintLayout clAttachWheel;

  @NonNull
  public final ConstraintLayout clOther;

  /**
   * Typed as plain View, so any element type under R.id.diver_attach_wheel passes the lookup;
   * diverOther works the same way.
   */
  @NonNull
  public final View diverAttachWheel;

  @NonNull
  public final View diverOther;

  @NonNull
  public final FrameLayout flPayCode;

  @NonNull
  public final ImageView ivOfflinePayCode;

  /**
   * These two radio buttons are bound on their own, apart from rgPayWay; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbPayAlipay;

  @NonNull
  public final RadioButton rbPayWechat;

  @NonNull
  public final RadioGroup rgPayWay;

  /**
   * Not a view itself but a binding built from the view under R.id.titlelayout, so the title bar's
   * parts are reached through it.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayout;

  @NonNull
  public final TextView tvAttachWheel;

  @NonNull
  public final TextView tvMileFee;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTotal;

  private ActOfflinePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdjustFee,
      @NonNull ConstraintLayout clAttachWheel, @NonNull ConstraintLayout clOther,
      @NonNull View diverAttachWheel, @NonNull View diverOther, @NonNull FrameLayout flPayCode,
      @NonNull ImageView ivOfflinePayCode, @NonNull RadioButton rbPayAlipay,
      @NonNull RadioButton rbPayWechat, @NonNull RadioGroup rgPayWay,
      @NonNull CommonViewTitleBinding titleLayout, @NonNull TextView tvAttachWheel,
      @NonNull TextView tvMileFee, @NonNull TextView tvOther, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAdjustFee = btnAdjustFee;
    this.clAttachWheel = clAttachWheel;
    this.clOther = clOther;
    this.diverAttachWheel = diverAttachWheel;
    this.diverOther = diverOther;
    this.flPayCode = flPayCode;
    this.ivOfflinePayCode = ivOfflinePayCode;
    this.rbPayAlipay = rbPayAlipay;
    this.rbPayWechat = rbPayWechat;
    this.rgPayWay = rgPayWay;
    this.titleLayout = titleLayout;
    this.tvAttachWheel = tvAttachWheel;
    this.tvMileFee = tvMileFee;
    this.tvOther = tvOther;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOfflinePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply LayoutParams for the root without adding it, and the
    // addView below attaches only on request; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.act_offline_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOfflinePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_adjust_fee;
      Button btnAdjustFee = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustFee == null) {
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

      id = R.id.diver_attach_wheel;
      View diverAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (diverAttachWheel == null) {
        break missingId;
      }

      id = R.id.diver_other;
      View diverOther = ViewBindings.findChildViewById(rootView, id);
      if (diverOther == null) {
        break missingId;
      }

      id = R.id.fl_pay_code;
      FrameLayout flPayCode = ViewBindings.findChildViewById(rootView, id);
      if (flPayCode == null) {
        break missingId;
      }

      id = R.id.iv_offline_pay_code;
      ImageView ivOfflinePayCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflinePayCode == null) {
        break missingId;
      }

      id = R.id.rb_pay_alipay;
      RadioButton rbPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbPayAlipay == null) {
        break missingId;
      }

      id = R.id.rb_pay_wechat;
      RadioButton rbPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbPayWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_way;
      RadioGroup rgPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rgPayWay == null) {
        break missingId;
      }

      // The include is found as a plain View by its include id, titlelayout in lower case, while
      // the field is titleLayout; it is wrapped only after this null check passes.
      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the sequence, so CommonViewTitleBinding.bind runs before
      // tv_attach_wheel and the later ids are checked.
      CommonViewTitleBinding binding_titleLayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_attach_wheel;
      TextView tvAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachWheel == null) {
        break missingId;
      }

      id = R.id.tv_mile_fee;
      TextView tvMileFee = ViewBindings.findChildViewById(rootView, id);
      if (tvMileFee == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested binding in place of the raw
      // include view; the LinearLayout cast throws ClassCastException for a root of another type.
      return new ActOfflinePayBinding((LinearLayout) rootView, btnAdjustFee, clAttachWheel, clOther,
          diverAttachWheel, diverOther, flPayCode, ivOfflinePayCode, rbPayAlipay, rbPayWechat,
          rgPayWay, binding_titleLayout, tvAttachWheel, tvMileFee, tvOther, tvTotal);
    }
    // Reached only through a break, so id is the first missing view in lookup order; if both
    // cl_other and tv_total are absent, the message names cl_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
