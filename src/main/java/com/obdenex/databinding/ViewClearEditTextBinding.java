/*
 * Binds the view_clear_edit_text resource: a ConstraintLayout root with an EditText and a clear
 * ImageView. bind resolves both children in order and wraps them with the root, and both inflate
 * overloads end by calling bind on the new tree.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewClearEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView clearIcon;

  private ViewClearEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentEdit, @NonNull ImageView clearIcon) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClearEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClearEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters; the root joins it only through the addView
    // call that follows, and a true attachToParent with no parent fails there.
    View root = inflater.inflate(R.layout.view_clear_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClearEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_content is searched first; id keeps the resource id of whichever lookup comes back
      // null, which the throw below reports.
      id = R.id.et_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, after both children
      // have been found.
      return new ViewClearEditTextBinding((ConstraintLayout) rootView, contentEdit, clearIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
