/*
 * Binds the item_modify_service_children layout: a RelativeLayout root with an ImageView
 * (btn_service_sel) and a TextView (tv_service_children). inflate creates the tree and defers to
 * bind. bind looks up both children in a fixed order and stops at the first one that is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_modify_service_children}.
 */
public final class ItemModifyServiceChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final TextView childrenText;

  private ItemModifyServiceChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectButton, @NonNull TextView childrenText) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.childrenText = childrenText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyServiceChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyServiceChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modify_service_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyServiceChildrenBinding bind(@NonNull View rootView) {
    // Set only on a failed lookup, just before the break; the code after the labeled block reads
    // it to name the missing view.
    int id;
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup or has no descendant with
      // this ID; either case leads to the error path.
      ImageView selectButton = ViewBindings.findChildViewById(rootView, R.id.btn_service_sel);
      if (selectButton == null) {
        id = R.id.btn_service_sel;
        break missingId;
      }

      // Checked after the button, so if both views are missing the exception names
      // btn_service_sel.
      TextView childrenText = ViewBindings.findChildViewById(rootView, R.id.tv_service_children);
      if (childrenText == null) {
        id = R.id.tv_service_children;
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ItemModifyServiceChildrenBinding((RelativeLayout) rootView, selectButton,
          childrenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
