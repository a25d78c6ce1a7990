/*
 * Binds the task info detail layout to typed fields. inflate builds the tree from
 * act_taskinfo_detail and passes its root to bind. bind resolves a button, an options row, a
 * FrameLayout container, a Material TabLayout and an included title, then wraps them with the root
 * RelativeLayout. The title include is exposed as its own CommonViewTitleBinding. Any missing id
 * aborts binding with a NullPointerException that names it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActTaskinfoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnPriceSpreadQrcode;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final FrameLayout llContainer;

  /**
   * Comes from the include with id titlelayout; the title's inner views are reached through this
   * nested binding.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayoutBinding;

  /**
   * A Material Components TabLayout; the generic lookup casts to it on assignment.
   */
  @NonNull
  public final TabLayout tlTabs;

  private ActTaskinfoDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnPriceSpreadQrcode, @NonNull LinearLayout layoutOptions,
      @NonNull FrameLayout llContainer, @NonNull CommonViewTitleBinding titleLayoutBinding,
      @NonNull TabLayout tlTabs) {
    this.rootLayout = rootLayout;
    this.btnPriceSpreadQrcode = btnPriceSpreadQrcode;
    this.layoutOptions = layoutOptions;
    this.llContainer = llContainer;
    this.titleLayoutBinding = titleLayoutBinding;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTaskinfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskinfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.act_taskinfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskinfoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, a layout lacking ll_container passes
    // the first two checks and is reported as ll_container.
    missingId: {
      id = R.id.btn_price_spread_qrcode;
      Button btnPriceSpreadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceSpreadQrcode == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // Called only after titlelayout is confirmed present. Views missing inside the include are
      // left to the nested bind to detect.
      CommonViewTitleBinding titleLayoutBinding = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters.
      return new ActTaskinfoDetailBinding((RelativeLayout) rootView, btnPriceSpreadQrcode,
          layoutOptions, llContainer, titleLayoutBinding, tlTabs);
    }
    // Reached only by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
