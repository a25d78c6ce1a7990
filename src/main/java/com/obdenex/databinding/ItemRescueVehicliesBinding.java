/*
 * Holds the views of an item layout whose root is a RelativeLayout with one image child, exposed
 * as imPic. Both inflate overloads end in bind, which finds the child by id and returns a holder
 * whose fields never change, or throws a NullPointerException naming the missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemRescueVehicliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imPic;

  private ItemRescueVehicliesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imPic) {
    this.rootView = rootView;
    this.imPic = imPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescueVehicliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescueVehicliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent is passed only so the inflater can build matching layout params; the view is attached
    // below, and only when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_rescue_vehiclies, parent, false);
    if (attachToRoot) {
      // attachToRoot true needs a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescueVehicliesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView imPic = ViewBindings.findChildViewById(rootView, R.id.im_pic);
      if (imPic == null) {
        id = R.id.im_pic;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRescueVehicliesBinding((RelativeLayout) rootView, imPic);
    }
    // Turns the numeric id into its "package:id/name" form, e.g. ending in id/im_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
