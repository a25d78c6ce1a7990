/*
 * Binds the item_modify_service layout, a LinearLayout root holding one TextView with ID
 * tv_service. The inflate overloads inflate the layout, optionally add it to a parent, then hand
 * the root to bind. bind looks up the child and either builds the binding or throws, naming the
 * missing ID.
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
 * A view Binding object that can be used to access the views in {@code R.layout.item_modify_service}.
 */
public final class ItemModifyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceText;

  private ItemModifyServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceText) {
    this.rootView = rootView;
    this.serviceText = serviceText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modify_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block to the shared error
    // path. Reaching the return inside the block means every required view was found.
    missingId: {
      TextView serviceText = ViewBindings.findChildViewById(rootView, R.id.tv_service);
      if (serviceText == null) {
        id = R.id.tv_service;
        break missingId;
      }

      return new ItemModifyServiceBinding((LinearLayout) rootView, serviceText);
    }
    // Turns the numeric ID into its resource name, so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
