/*
 * Binds the item_dialog_main_task_service_type_navigator layout, whose root is itself a single
 * TextView, so bind has no children to look up. inflate creates that view and passes it to bind,
 * which casts it and wraps it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdenex.R;

public final class ItemDialogMainTaskServiceTypeNavigatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final TextView navigatorText;

  private ItemDialogMainTaskServiceTypeNavigatorBinding(@NonNull TextView rootView,
      @NonNull TextView navigatorText) {
    this.rootView = rootView;
    this.navigatorText = navigatorText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeNavigatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeNavigatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself, not parent, reaches bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_main_task_service_type_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMainTaskServiceTypeNavigatorBinding bind(@NonNull View rootView) {
    // Fails on a null root with a message naming the argument, instead of failing later at the
    // cast or in the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemDialogMainTaskServiceTypeNavigatorBinding((TextView) rootView, textView);
  }
}
