/*
 * Binds the views of the activity_setting_password layout to typed fields, so callers do not have
 * to look them up by id again and again. The inflate methods inflate the layout and pass its root
 * to bind. bind can also be called on a view tree that already exists. bind looks up every
 * required child by id in a fixed order. It either builds the binding or throws an exception that
 * names the first id it could not find. The fields are final and are set once by the private
 * constructor, so one binding always refers to one view tree.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;

public final class ActivitySettingPasswordBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. It is private, so callers reach it only through
   * that method, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView imHintConfirmPassword;

  @NonNull
  public final ImageView imHintNewPassword;

  @NonNull
  public final ImageView ivImgLeft;

  @NonNull
  public final View viewToolbar;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling here.
   */
  private ActivitySettingPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btnConfirm, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull ImageView imHintConfirmPassword, @NonNull ImageView imHintNewPassword,
      @NonNull ImageView ivImgLeft, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.imHintConfirmPassword = imHintConfirmPassword;
    this.imHintNewPassword = imHintNewPassword;
    this.ivImgLeft = ivImgLeft;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root, which bind needs. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break, id names exactly the view that
    // was missing. For example, if btn_confirm and et_confirm_password are found but
    // et_new_password is not, id holds R.id.et_new_password and the five later lookups never run.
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

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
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

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root itself to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivitySettingPasswordBinding((RelativeLayout) rootView, btnConfirm,
          etConfirmPassword, etNewPassword, etOldPassword, imHintConfirmPassword,
          imHintNewPassword, ivImgLeft, viewToolbar);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/et_new_password,
    // so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
