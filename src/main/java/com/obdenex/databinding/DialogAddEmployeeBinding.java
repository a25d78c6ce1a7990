/*
 * Binds the add-employee dialog layout to typed fields: phone and code inputs, their containers, a
 * title, and cancel, confirm and get-code buttons, all under a RelativeLayout root. inflate builds
 * the layout from dialog_add_employee and passes it to bind. bind can also be called on a view the
 * caller has already inflated. bind fetches nine children in a fixed order and constructs the
 * binding only once all are present, so callers can use every field without null checks. If any
 * child is absent, bind throws and names the first missing id instead of returning a partial
 * binding.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class DialogAddEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout codeRowLayout;

  @NonNull
  public final NoDoubleClickTextView cancelButton;

  @NonNull
  public final NoDoubleClickTextView confirmButton;

  @NonNull
  public final NoDoubleClickTextView getCodeButton;

  @NonNull
  public final TextView titleText;

  private DialogAddEmployeeBinding(@NonNull RelativeLayout rootView, @NonNull EditText phoneInput,
      @NonNull EditText codeInput, @NonNull LinearLayout codeLayout,
      @NonNull RelativeLayout phoneLayout, @NonNull RelativeLayout codeRowLayout,
      @NonNull NoDoubleClickTextView cancelButton, @NonNull NoDoubleClickTextView confirmButton,
      @NonNull NoDoubleClickTextView getCodeButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.phoneLayout = phoneLayout;
    this.codeRowLayout = codeRowLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.getCodeButton = getCodeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params written in its own XML and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent can provide layout params, while the actual attach
    // stays under the caller's flag.
    View root = inflater.inflate(R.layout.dialog_add_employee, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced directly and so must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      // The code input is looked up second, so a layout missing both et_phone and
      // et_verification_code reports only et_phone.
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_vcode;
      RelativeLayout codeRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeRowLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The three buttons must be NoDoubleClickTextView instances in the layout, because the
      // lookup results are assigned to that type.
      NoDoubleClickTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      NoDoubleClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      NoDoubleClickTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // nine lookups have passed.
      return new DialogAddEmployeeBinding((RelativeLayout) rootView, phoneInput, codeInput,
          codeLayout, phoneLayout, codeRowLayout, cancelButton, confirmButton, getCodeButton,
          titleText);
    }
    // Only reached by a break, with id still set to the lookup that failed. If tv_get_code is
    // missing, the message ends in id/tv_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
