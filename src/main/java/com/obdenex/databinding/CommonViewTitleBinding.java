/*
 * Binds the views of the shared title bar layout, a toolbar with left and right tools, texts, a
 * divider and a nested tips view, to typed fields. It is used directly through inflate or bind,
 * and ActivityTaskReportBinding calls bind on its included title bar. bind searches for twelve
 * children in a fixed order and stops at the first one it cannot find. The view_tips child is
 * passed to ViewTipsBinding.bind, and the resulting binding is stored instead of the raw view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class CommonViewTitleBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so any layout that includes this title bar must
   * keep a RelativeLayout as its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headDiver;

  @NonNull
  public final ImageView ivImgLeft;

  /**
   * Held as LinearLayout, so the view under iv_tools_left must be a LinearLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivToolsLeft;

  @NonNull
  public final ImageView ivToolsRight;

  /**
   * This is the androidx appcompat Toolbar. A platform Toolbar under the same id would fail the
   * cast at assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPriceSpreadUnpaid;

  @NonNull
  public final NoDoubleClickTextView tvRight;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvToolsRight;

  /**
   * A nested binding built from the view_tips child, so the tips view's parts are reached through
   * this object.
   */
  @NonNull
  public final ViewTipsBinding viewTips;

  @NonNull
  public final View viewToolbar;

  private CommonViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull View headDiver,
      @NonNull ImageView ivImgLeft, @NonNull LinearLayout ivToolsLeft,
      @NonNull ImageView ivToolsRight, @NonNull Toolbar toolbar, @NonNull TextView tvLeft,
      @NonNull TextView tvPriceSpreadUnpaid, @NonNull NoDoubleClickTextView tvRight,
      @NonNull TextView tvTitleCenter, @NonNull TextView tvToolsRight, @NonNull ViewTipsBinding viewTips,
      @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.headDiver = headDiver;
    this.ivImgLeft = ivImgLeft;
    this.ivToolsLeft = ivToolsLeft;
    this.ivToolsRight = ivToolsRight;
    this.toolbar = toolbar;
    this.tvLeft = tvLeft;
    this.tvPriceSpreadUnpaid = tvPriceSpreadUnpaid;
    this.tvRight = tvRight;
    this.tvTitleCenter = tvTitleCenter;
    this.tvToolsRight = tvToolsRight;
    this.viewTips = viewTips;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout parameters declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the later addView needs a
    // non-null parent, and the binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.common_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.head_diver;
      View headDiver = ViewBindings.findChildViewById(rootView, id);
      if (headDiver == null) {
        break missingId;
      }

      id = R.id.iv_img_left;
      ImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.iv_tools_left;
      LinearLayout ivToolsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsLeft == null) {
        break missingId;
      }

      id = R.id.iv_tools_right;
      ImageView ivToolsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_spread_unpaid;
      TextView tvPriceSpreadUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadUnpaid == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // tvRight must be a NoDoubleClickTextView. Another class under tv_right fails the cast here
      // rather than reaching the missing-view exception.
      NoDoubleClickTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_tools_right;
      TextView tvToolsRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsRight == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }
      // ViewTipsBinding.bind runs before view_toolbar is searched, so anything it does on the tips
      // view happens first, and a failure there stops this bind.
      ViewTipsBinding binding_viewTips = ViewTipsBinding.bind(viewTips);

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Several arguments share TextView or View types, so their order against the constructor's
      // parameters decides which field gets which view.
      return new CommonViewTitleBinding((RelativeLayout) rootView, headDiver, ivImgLeft,
          ivToolsLeft, ivToolsRight, toolbar, tvLeft, tvPriceSpreadUnpaid, tvRight, tvTitleCenter,
          tvToolsRight, binding_viewTips, viewToolbar);
    }
    // If toolbar is found but tv_left is not, id is R.id.tv_left and the message ends in the form
    // package:id/tv_left. When called from ActivityTaskReportBinding, that message surfaces
    // through the outer bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
