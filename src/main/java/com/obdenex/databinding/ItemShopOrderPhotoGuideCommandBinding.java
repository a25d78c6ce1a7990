/*
 * Binds a layout whose root view is itself a ShopOrderCaptureItemView, so bind does no child
 * lookup. It casts the root and stores it twice, as rootView and as captureItem. Both inflate
 * overloads end in bind.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdenex.R;
import com.obdenex.shop.widget.ShopOrderCaptureItemView;

public final class ItemShopOrderPhotoGuideCommandBinding implements ViewBinding {
  @NonNull
  private final ShopOrderCaptureItemView rootView;

  /**
   * Same object as rootView, so getRoot and captureItem return one view.
   */
  @NonNull
  public final ShopOrderCaptureItemView captureItem;

  private ItemShopOrderPhotoGuideCommandBinding(@NonNull ShopOrderCaptureItemView rootView,
      @NonNull ShopOrderCaptureItemView captureItem) {
    this.rootView = rootView;
    this.captureItem = captureItem;
  }

  @Override
  @NonNull
  public ShopOrderCaptureItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderPhotoGuideCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderPhotoGuideCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent gives layout params only; attaching happens below if requested.
    View root = inflater.inflate(R.layout.item_shop_order_photo_guide_command, parent, false);
    if (attachToRoot) {
      // attachToRoot true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderPhotoGuideCommandBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ShopOrderCaptureItemView captureItem = (ShopOrderCaptureItemView) rootView;

    return new ItemShopOrderPhotoGuideCommandBinding((ShopOrderCaptureItemView) rootView,
        captureItem);
  }
}
