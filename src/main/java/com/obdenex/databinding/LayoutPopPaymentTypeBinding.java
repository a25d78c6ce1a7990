/*
 * Binds the layout_pop_payment_type layout: a RelativeLayout root holding a close image under
 * im_close and two NoDoubleClickRelativeLayout children under rl_offline and rl_weixin. Both
 * inflate overloads end in bind, which requires all three children. The resulting binding's
 * rootLayout field and getRoot result are the same root view. Any missing child stops bind with a
 * NullPointerException naming its resource.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickImageView;
import com.obdenex.common.widget.NoDoubleClickRelativeLayout;

public final class LayoutPopPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  /**
   * Holds the cast root view, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NoDoubleClickRelativeLayout offlineLayout;

  @NonNull
  public final NoDoubleClickRelativeLayout weixinLayout;

  private LayoutPopPaymentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickImageView closeImage, @NonNull RelativeLayout rootLayout,
      @NonNull NoDoubleClickRelativeLayout offlineLayout,
      @NonNull NoDoubleClickRelativeLayout weixinLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.offlineLayout = offlineLayout;
    this.weixinLayout = weixinLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPaymentTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.im_close;
      NoDoubleClickImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is cast between lookups, but this does not change id. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_offline;
      // rl_offline is checked before rl_weixin, so a layout lacking both reports rl_offline.
      NoDoubleClickRelativeLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.rl_weixin;
      NoDoubleClickRelativeLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot and once as rootLayout.
      return new LayoutPopPaymentTypeBinding((RelativeLayout) rootView, closeImage, rootLayout,
          offlineLayout, weixinLayout);
    }
    // Turns the numeric id into its resource name, so the message names the view id, such as
    // im_close, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
