/*
 * Wraps the activity_forget_password layout in typed references to eleven required child views.
 * inflate builds the tree from the layout resource and hands its root to bind. bind looks up each
 * ID in a fixed order and builds the final-field binding through the private constructor. It stops
 * at the first absent view and throws with that view's resource name. The root is exposed through
 * getRoot as a RelativeLayout, the type bind casts it to.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type comes from the project's own widget package. bind's lookup is generic, so the
   * view under btn_confirm must be this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoDoubleClickButton btnConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imHintConfirmPassword;

  @NonNull
  public final ImageView imHintNewPassword;

  @NonNull
  public final ImageView ivImgLeft;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final NoDoubleClickTextView tvGetCode;

  /**
   * Typed as plain View, so only the base View API is available on it.
   */
  @NonNull
  public final View viewToolbar;

  /**
   * Private, so only bind creates instances, and only after it has checked all eleven arguments
   * for null.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btnConfirm, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull ImageView imHintConfirmPassword,
      @NonNull ImageView imHintNewPassword, @NonNull ImageView ivImgLeft,
      @NonNull LinearLayout llGetCode, @NonNull NoDoubleClickTextView tvGetCode,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.imHintConfirmPassword = imHintConfirmPassword;
    this.imHintNewPassword = imHintNewPassword;
    this.ivImgLeft = ivImgLeft;
    this.llGetCode = llGetCode;
    this.tvGetCode = tvGetCode;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attachment happens manually below, which keeps the
    // returned view the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // Each null lookup breaks out of this block with id still set to the ID just tried. For
    // example, if et_phone is absent, btn_confirm, et_confirm_password and et_new_password are
    // found first, and the exception names et_phone.
    missingId: {
      id = R.id.btn_confirm;
      NoDoubleClickButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.im_hint_confirm_password;
      ImageView imHintConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imHintConfirmPassword == null) {
        break missingId;
      }

      id = R.id.im_hint_new_password;
      ImageView imHintNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (imHintNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_img_left;
      ImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      // The generic lookup assigns straight to NoDoubleClickTextView, so the view under
      // tv_get_code must be that class or a subclass.
      NoDoubleClickTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though every
      // lookup succeeded.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnConfirm,
          etConfirmPassword, etNewPassword, etPhone, etVerificationCode, imHintConfirmPassword,
          imHintNewPassword, ivImgLeft, llGetCode, tvGetCode, viewToolbar);
    }
    // Converts the numeric id to its package:id/entry name so the message shows which ID was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
