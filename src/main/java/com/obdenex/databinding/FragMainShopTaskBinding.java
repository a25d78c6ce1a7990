/*
 * Gives typed access to the seven views of the frag_main_shop_task layout: a keyword EditText, a
 * mask FrameLayout, two icons, a cancel text, a search RelativeLayout and a PullListView. inflate
 * builds the tree from the layout and hands the root to bind. bind looks up each id in order and
 * constructs the binding only when all are found; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;

public final class FragMainShopTaskBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final FrameLayout searchMaskLayout;

  @NonNull
  public final ImageView searchClearIcon;

  /**
   * Bound from R.id.plv_order and typed as the custom PullListView, so the layout must declare
   * that class at this id.
   */
  @NonNull
  public final PullListView orderList;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchCancelText;

  /**
   * Called only by bind once every lookup is non-null. searchClearIcon and searchIcon share the
   * ImageView type, so swapping them in the call would still compile.
   */
  private FragMainShopTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText keywordInput,
      @NonNull FrameLayout searchMaskLayout, @NonNull ImageView searchClearIcon,
      @NonNull PullListView orderList, @NonNull RelativeLayout searchLayout,
      @NonNull ImageView searchIcon, @NonNull TextView searchCancelText) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.searchMaskLayout = searchMaskLayout;
    this.searchClearIcon = searchClearIcon;
    this.orderList = orderList;
    this.searchLayout = searchLayout;
    this.searchIcon = searchIcon;
    this.searchCancelText = searchCancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainShopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainShopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so that bind gets
    // the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_main_shop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainShopTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing view's id. For
    // instance, if plv_order is absent, id is R.id.plv_order and the later ids are never looked
    // up.
    missingId: {
      id = R.id.et_search_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.fl_search_mask;
      FrameLayout searchMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMaskLayout == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView searchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.plv_order;
      PullListView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView searchCancelText = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new FragMainShopTaskBinding((LinearLayout) rootView, keywordInput, searchMaskLayout,
          searchClearIcon, orderList, searchLayout, searchIcon, searchCancelText);
    }
    // Turns the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
