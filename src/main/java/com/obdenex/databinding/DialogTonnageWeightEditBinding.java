/*
 * Binds the dialog_tonnage_weight_edit layout to typed references. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the cancel button, the
 * confirm button and the tonnage text field by ID, and throws as soon as one is absent. The
 * resulting object keeps the root LinearLayout and those three views as final fields, so callers
 * read the fields instead of searching the tree again.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogTonnageWeightEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText tonnageEdit;

  private DialogTonnageWeightEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull EditText tonnageEdit) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tonnageEdit = tonnageEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTonnageWeightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTonnageWeightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false and done by addView below, so bind receives the layout's own root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tonnage_weight_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTonnageWeightEditBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_tonnage;
      EditText tonnageEdit = ViewBindings.findChildViewById(rootView, id);
      if (tonnageEdit == null) {
        break missingId;
      }

      return new DialogTonnageWeightEditBinding((LinearLayout) rootView, cancelButton,
          confirmButton, tonnageEdit);
    }
    // Reached only through a break, when id still holds the ID tried last, so the message names
    // the first view missing in lookup order. For example, if btn_confirm is absent, et_tonnage is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
