/*
 * Binds the login screen layout R.layout.activity_login_new to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up each of nineteen children by id in a fixed
 * order. Only when all of them are found does the private constructor store them with the root. A
 * missing child ends the lookups early and raises NullPointerException naming that id, so a
 * returned binding never holds a null view. The instance keeps no other state: callers use getRoot
 * for the content view and the public fields for the controls.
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

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imChoosePolicy;

  @NonNull
  public final ImageView imHintPassword;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final ImageView imTopBg;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlVcode;

  @NonNull
  public final NoDoubleClickTextView tvForgetPassword;

  @NonNull
  public final NoDoubleClickTextView tvGetCode;

  @NonNull
  public final NoDoubleClickTextView tvGoCodeLogin;

  @NonNull
  public final NoDoubleClickTextView tvGoPasswordLogin;

  @NonNull
  public final NoDoubleClickTextView tvPrivatePolicy;

  @NonNull
  public final NoDoubleClickTextView tvRegister;

  @NonNull
  public final NoDoubleClickTextView tvServiceProtocols;

  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btnLogin, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etVerificationCode,
      @NonNull ImageView imChoosePolicy, @NonNull ImageView imHintPassword,
      @NonNull ImageView imLogo, @NonNull ImageView imTopBg, @NonNull LinearLayout llGetCode,
      @NonNull LinearLayout llPassword, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlVcode, @NonNull NoDoubleClickTextView tvForgetPassword,
      @NonNull NoDoubleClickTextView tvGetCode, @NonNull NoDoubleClickTextView tvGoCodeLogin,
      @NonNull NoDoubleClickTextView tvGoPasswordLogin,
      @NonNull NoDoubleClickTextView tvPrivatePolicy, @NonNull NoDoubleClickTextView tvRegister,
      @NonNull NoDoubleClickTextView tvServiceProtocols) {
    // Only stores references and sets no listeners or view state, so configuring the controls is
    // left to whoever holds the binding.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.imChoosePolicy = imChoosePolicy;
    this.imHintPassword = imHintPassword;
    this.imLogo = imLogo;
    this.imTopBg = imTopBg;
    this.llGetCode = llGetCode;
    this.llPassword = llPassword;
    this.rlPassword = rlPassword;
    this.rlVcode = rlVcode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvGoCodeLogin = tvGoCodeLogin;
    this.tvGoPasswordLogin = tvGoPasswordLogin;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRegister = tvRegister;
    this.tvServiceProtocols = tvServiceProtocols;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so a given parent only supplies layout params for the
    // root's layout_ attributes. If inflate attached the root itself it would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // attachToParent true needs a non-null parent; with parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both et_phone and tv_register
      // are absent, only et_phone is reported and the later ids are never searched.
      id = R.id.btn_login;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. A view that has the id but a different class throws ClassCastException at this
      // assignment, not the missing-view exception below.
      NoDoubleClickButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.im_choose_policy;
      ImageView imChoosePolicy = ViewBindings.findChildViewById(rootView, id);
      if (imChoosePolicy == null) {
        break missingId;
      }

      id = R.id.im_hint_password;
      ImageView imHintPassword = ViewBindings.findChildViewById(rootView, id);
      if (imHintPassword == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.im_top_bg;
      ImageView imTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imTopBg == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_vcode;
      RelativeLayout rlVcode = ViewBindings.findChildViewById(rootView, id);
      if (rlVcode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      NoDoubleClickTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      NoDoubleClickTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_go_code_login;
      NoDoubleClickTextView tvGoCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_go_password_login;
      NoDoubleClickTextView tvGoPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      NoDoubleClickTextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      NoDoubleClickTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_service_protocols;
      NoDoubleClickTextView tvServiceProtocols = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocols == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be this layout's
      // RelativeLayout root, so binding any other view type that happens to contain these ids
      // throws ClassCastException here.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, btnLogin, etPassword, etPhone,
          etVerificationCode, imChoosePolicy, imHintPassword, imLogo, imTopBg, llGetCode,
          llPassword, rlPassword, rlVcode, tvForgetPassword, tvGetCode, tvGoCodeLogin,
          tvGoPasswordLogin, tvPrivatePolicy, tvRegister, tvServiceProtocols);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.obdenex:id/tv_register".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the resource of the lookup that failed;
    // callers that want to survive a layout without these views must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
