/*
 * Binds the layout_dialog_main_confirm_cancel layout: a LinearLayout root with two Buttons,
 * btn_cancel and btn_confirm, exposed as cancelButton and confirmButton. Both inflate overloads
 * end in bind, which finds the buttons in order and builds the binding. If a button is not found,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class LayoutDialogMainConfirmCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private LayoutDialogMainConfirmCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMainConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the attach branch, so the null parent is
    // never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMainConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_main_confirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMainConfirmCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Cancel is looked up first, so a layout missing both buttons reports btn_cancel.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // For any root type other than LinearLayout, this cast fails with ClassCastException, not
      // the missing-view error.
      return new LayoutDialogMainConfirmCancelBinding((LinearLayout) rootView, cancelButton,
          confirmButton);
    }
    // id holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
