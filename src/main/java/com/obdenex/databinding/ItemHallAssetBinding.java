/*
 * Binds the item_hall_asset layout, a SquareLayout root containing one RoundedImageView, to typed
 * fields. inflate inflates the layout and calls bind, which looks up the single image and either
 * returns the holder or throws with that view's id name.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHallAssetBinding implements ViewBinding {
  /**
   * Stored as a SquareLayout so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemHallAssetBinding(@NonNull SquareLayout rootView,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; the view is added by the following
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hall_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.iv_photo;
      // Returns null when no descendant of rootView has iv_photo, sending control to the error
      // path below.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SquareLayout.
      return new ItemHallAssetBinding((SquareLayout) rootView, ivPhoto);
    }
    // With a single lookup, the only id that can be reported is iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
