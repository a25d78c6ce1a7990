/*
 * Binds the act_stagnation layout, rooted at a RelativeLayout, into final fields that cover a
 * title section, a search row, a list and a bottom button bar. inflate builds the view tree and
 * passes the root to bind. bind looks up each id in a fixed order and throws, naming the first
 * that is absent. If none is missing, it passes all the views to the private constructor, so a
 * returned instance never holds a null field. The title section is wrapped in its own binding, not
 * kept as a single view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;
import com.obdenex.common.widget.PullListView;

public final class ActStagnationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * NoDoubleClickButton instances are found by id and stored with their own type, so no cast is
   * needed in callers.
   */
  @NonNull
  public final NoDoubleClickButton btnOff;

  @NonNull
  public final NoDoubleClickButton btnOn;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Despite the ll prefix, this view is looked up and typed as a ConstraintLayout; treating it as
   * a LinearLayout would fail.
   */
  @NonNull
  public final ConstraintLayout llStagnationInfo;

  @NonNull
  public final PullListView plvStagnation;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Holds a nested binding built from the titlelayout view, so the title's child views are reached
   * through this object.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayout;

  @NonNull
  public final TextView tvNearbyCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStagnationAddress;

  @NonNull
  public final TextView tvStagnationTitle;

  /**
   * Typed as a plain View, exposing only View methods.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Called only from bind after every lookup has succeeded; arguments must arrive in the same
   * order as these parameters.
   */
  private ActStagnationBinding(@NonNull RelativeLayout root, @NonNull NoDoubleClickButton btnOff,
      @NonNull NoDoubleClickButton btnOn, @NonNull EditText etSearchKeyword,
      @NonNull ImageView ivSearchClear, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout llStagnationInfo, @NonNull PullListView plvStagnation,
      @NonNull RelativeLayout rlSearch, @NonNull ImageView searchIcon,
      @NonNull CommonViewTitleBinding titleLayout, @NonNull TextView tvNearbyCount,
      @NonNull TextView tvSearch, @NonNull TextView tvStagnationAddress,
      @NonNull TextView tvStagnationTitle, @NonNull View viewSpace) {
    this.root = root;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.etSearchKeyword = etSearchKeyword;
    this.ivSearchClear = ivSearchClear;
    this.llBottom = llBottom;
    this.llStagnationInfo = llStagnationInfo;
    this.plvStagnation = plvStagnation;
    this.rlSearch = rlSearch;
    this.searchIcon = searchIcon;
    this.titleLayout = titleLayout;
    this.tvNearbyCount = tvNearbyCount;
    this.tvSearch = tvSearch;
    this.tvStagnationAddress = tvStagnationAddress;
    this.tvStagnationTitle = tvStagnationTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStagnationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStagnationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters without attaching, so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.act_stagnation, parent, false);
    // When attachToParent is true, parent must be non-null, since it is not checked before
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStagnationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first null one breaks out of this block; if both
    // btn_off and view_space are absent, only btn_off is reported.
    missingId: {
      id = R.id.btn_off;
      NoDoubleClickButton btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      NoDoubleClickButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_stagnation_info;
      ConstraintLayout llStagnationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStagnationInfo == null) {
        break missingId;
      }

      id = R.id.plv_stagnation;
      PullListView plvStagnation = ViewBindings.findChildViewById(rootView, id);
      if (plvStagnation == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The titlelayout view is found first and then wrapped by CommonViewTitleBinding.bind; any
      // exception from that call leaves this method directly rather than through the break.
      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      CommonViewTitleBinding titleLayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_nearby_count;
      TextView tvNearbyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_stagnation_address;
      TextView tvStagnationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStagnationAddress == null) {
        break missingId;
      }

      id = R.id.tv_stagnation_title;
      TextView tvStagnationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStagnationTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, matching the root field's
      // type.
      return new ActStagnationBinding((RelativeLayout) rootView, btnOff, btnOn, etSearchKeyword,
          ivSearchClear, llBottom, llStagnationInfo, plvStagnation, rlSearch, searchIcon,
          titleLayout, tvNearbyCount, tvSearch, tvStagnationAddress, tvStagnationTitle, viewSpace);
    }
    // Reached only by a break; the saved id becomes a full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
