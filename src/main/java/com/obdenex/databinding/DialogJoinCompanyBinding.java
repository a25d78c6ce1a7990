/*
 * Binds the join-company dialog layout to typed fields: three EditTexts for company, phone and
 * code, a get-code text, a title, and cancel and confirm buttons, under a RelativeLayout root.
 * inflate inflates dialog_join_company and passes the root to bind. bind checks all seven children
 * in a fixed order and builds the binding only when every one is present, so each field is
 * non-null once returned. If one is absent, bind throws instead of returning a partial binding.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class DialogJoinCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText companyInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final NoDoubleClickTextView cancelButton;

  @NonNull
  public final NoDoubleClickTextView confirmButton;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView titleText;

  private DialogJoinCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText companyInput, @NonNull EditText phoneInput, @NonNull EditText codeInput,
      @NonNull NoDoubleClickTextView cancelButton, @NonNull NoDoubleClickTextView confirmButton,
      @NonNull TextView getCodeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.companyInput = companyInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.getCodeText = getCodeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately, under the
    // caller's flag.
    View root = inflater.inflate(R.layout.dialog_join_company, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_join_company;
      EditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.et_join_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_join_vcode;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The cancel and confirm buttons must be NoDoubleClickTextView instances, while the get-code
      // view only needs to be a TextView.
      NoDoubleClickTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      NoDoubleClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_join_get_vcode;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogJoinCompanyBinding((RelativeLayout) rootView, companyInput, phoneInput,
          codeInput, cancelButton, confirmButton, getCodeText, titleText);
    }
    // id keeps the first lookup that broke out. If et_join_vcode is missing, the message ends in
    // id/et_join_vcode, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
