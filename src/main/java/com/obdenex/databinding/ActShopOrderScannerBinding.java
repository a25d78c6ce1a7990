/*
 * Binds the act_shop_order_scanner layout, rooted at a FrameLayout, to final fields for its
 * controls and content area. Callers use inflate, which builds the tree and hands its root to
 * bind. bind checks each id in turn and throws, naming the first that is absent. Only when all are
 * present does it build the binding, so every field of a returned instance is non-null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActShopOrderScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final TextView tvTorch;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View viewToolbar;

  private ActShopOrderScannerBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentFrame, @NonNull ImageView ivBack, @NonNull ImageView ivTorch,
      @NonNull TextView tvTorch, @NonNull View viewToolbar) {
    this.root = root;
    this.contentFrame = contentFrame;
    this.ivBack = ivBack;
    this.ivTorch = ivTorch;
    this.tvTorch = tvTorch;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActShopOrderScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopOrderScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with false, so the view gets the parent's layout parameters but
    // stays unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.act_shop_order_scanner, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShopOrderScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the throw below, with id holding the lookup that
    // failed; if both iv_torch and tv_torch are absent, only iv_torch is named, because it is
    // checked first.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.tv_torch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout.
      return new ActShopOrderScannerBinding((FrameLayout) rootView, contentFrame, ivBack, ivTorch,
          tvTorch, viewToolbar);
    }
    // getResourceName turns the saved integer id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
