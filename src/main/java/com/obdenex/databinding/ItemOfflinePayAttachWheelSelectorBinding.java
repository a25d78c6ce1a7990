/*
 * Binds item_offline_pay_attach_wheel_selector: a LinearLayout root holding a TextView with ID
 * tv_content, exposed as contentText. inflate builds the tree, optionally attaches it, and hands
 * it to bind. bind either returns the binding or throws a NullPointerException naming the absent
 * ID.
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

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_offline_pay_attach_wheel_selector}.
 */
public final class ItemOfflinePayAttachWheelSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private ItemOfflinePayAttachWheelSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinePayAttachWheelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflinePayAttachWheelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root rather than the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.item_offline_pay_attach_wheel_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinePayAttachWheelSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's descendants. A null result, which also occurs when the root is not a
      // ViewGroup, means the ID is absent and leads to the throw.
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (contentText == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new ItemOfflinePayAttachWheelSelectorBinding((LinearLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
