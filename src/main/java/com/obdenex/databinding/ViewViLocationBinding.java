/*
 * Binds the view_vi_location layout: inflate builds a RelativeLayout tree and bind pulls out the
 * location button image and the LinearLayout with ID layout_tv_location. bind rejects a tree
 * lacking either child by throwing NullPointerException with the missing ID's resource name, so
 * fields are never null on a returned binding.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewViLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final LinearLayout locationLayout;

  private ViewViLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationButton, @NonNull LinearLayout locationLayout) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.locationLayout = locationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root itself; parent still shapes its layout
    // params, and the addView below needs parent non-null.
    View root = inflater.inflate(R.layout.view_vi_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViLocationBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // btn_location is sought first; finding it but not layout_tv_location leaves id at
      // layout_tv_location when the block is left.
      id = R.id.btn_location;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.layout_tv_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout.
      return new ViewViLocationBinding((RelativeLayout) rootView, locationButton, locationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
