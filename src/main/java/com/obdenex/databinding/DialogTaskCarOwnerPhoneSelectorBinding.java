/*
 * Binds the dialog_task_car_owner_phone_selector layout, whose LinearLayout root holds three
 * TextViews exposed as tvCancel, tvOrigin and tvVirtual. inflate builds the tree and delegates to
 * bind. bind looks up the three children in that order and throws, naming the first one that is
 * missing.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogTaskCarOwnerPhoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvVirtual;

  private DialogTaskCarOwnerPhoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOrigin, @NonNull TextView tvVirtual) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOrigin = tvOrigin;
    this.tvVirtual = tvVirtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCarOwnerPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCarOwnerPhoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; with true it must not be, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.dialog_task_car_owner_phone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCarOwnerPhoneSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The order matters only for the error. If tv_origin is missing, tv_cancel has already been
    // found and tv_virtual is never searched, so the message names tv_origin.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_virtual;
      TextView tvVirtual = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtual == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException even when
      // all three children exist.
      return new DialogTaskCarOwnerPhoneSelectorBinding((LinearLayout) rootView, tvCancel, tvOrigin,
          tvVirtual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
