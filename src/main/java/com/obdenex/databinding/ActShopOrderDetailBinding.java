/*
 * Binds the act_shop_order_detail layout, whose root is a LinearLayout, into final fields, one of
 * which is itself a binding for an included title section. inflate builds the tree and passes its
 * root to bind. bind looks up each id in a fixed order and throws, naming the first id that is
 * absent. If all are present, it calls the private constructor, so any instance it returns holds
 * only non-null views.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActShopOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCaptcha;

  @NonNull
  public final Button btnClientSign;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnScanner;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * A binding rather than a view, so callers reach the title's child views through this object's
   * fields, not through this class.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayout;

  @NonNull
  public final TabLayout tlTabs;

  private ActShopOrderDetailBinding(@NonNull LinearLayout root, @NonNull Button btnCaptcha,
      @NonNull Button btnClientSign, @NonNull Button btnPhoto, @NonNull Button btnScanner,
      @NonNull FrameLayout llContainer, @NonNull LinearLayout llOptions,
      @NonNull CommonViewTitleBinding titleLayout, @NonNull TabLayout tlTabs) {
    this.root = root;
    this.btnCaptcha = btnCaptcha;
    this.btnClientSign = btnClientSign;
    this.btnPhoto = btnPhoto;
    this.btnScanner = btnScanner;
    this.llContainer = llContainer;
    this.llOptions = llOptions;
    this.titleLayout = titleLayout;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.act_shop_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShopOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_captcha;
      Button btnCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_client_sign;
      Button btnClientSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClientSign == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_scanner;
      Button btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      // The title section is first found as a plain View under titlelayout, and only then wrapped
      // by CommonViewTitleBinding.bind. An absent title is reported here as titlelayout, while any
      // exception thrown inside that call leaves this method directly, not through the break.
      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      CommonViewTitleBinding titleLayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; getRoot relies on that type.
      return new ActShopOrderDetailBinding((LinearLayout) rootView, btnCaptcha, btnClientSign,
          btnPhoto, btnScanner, llContainer, llOptions, titleLayout, tlTabs);
    }
    // Reached only through a break, with id naming the first lookup that returned null;
    // getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
