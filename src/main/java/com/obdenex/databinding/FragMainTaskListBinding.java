/*
 * Holds the views of the frag_main_task_list layout as final typed fields. These include the
 * project widgets PullListView and SpanArrowView and a nested CommonViewTitleBinding for the
 * header. Both inflate overloads lead to bind, which searches the root for twelve ids in a fixed
 * order and throws on the first one it cannot find. The one-argument inflate passes a null parent.
 * The three-argument form needs a non-null parent whenever it is asked to attach.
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
import com.obdenex.common.widget.SpanArrowView;

/**
 * Only bind builds instances, through the private constructor, so every public field is non-null
 * once an object exists.
 */
public final class FragMainTaskListBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final FrameLayout flSearchMask;

  /**
   * A nested binding made by CommonViewTitleBinding.bind from the header view, so callers go
   * through it instead of looking up the header's children.
   */
  @NonNull
  public final CommonViewTitleBinding header;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llFastSearch;

  @NonNull
  public final PullListView rcv;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SpanArrowView savStatus;

  @NonNull
  public final SpanArrowView savTaskType;

  @NonNull
  public final SpanArrowView savTime;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Only bind calls this, after confirming that each of the twelve child views exists.
   */
  private FragMainTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKeyword, @NonNull FrameLayout flSearchMask,
      @NonNull CommonViewTitleBinding header, @NonNull ImageView ivSearchClear,
      @NonNull LinearLayout llFastSearch, @NonNull PullListView rcv,
      @NonNull RelativeLayout rlSearch, @NonNull SpanArrowView savStatus,
      @NonNull SpanArrowView savTaskType, @NonNull SpanArrowView savTime,
      @NonNull ImageView searchIcon, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.flSearchMask = flSearchMask;
    this.header = header;
    this.ivSearchClear = ivSearchClear;
    this.llFastSearch = llFastSearch;
    this.rcv = rcv;
    this.rlSearch = rlSearch;
    this.savStatus = savStatus;
    this.savTaskType = savTaskType;
    this.savTime = savTime;
    this.searchIcon = searchIcon;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens solely through
    // the addView call below.
    View root = inflater.inflate(R.layout.frag_main_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run on the root whether or not it was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragMainTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search_keyword;
      // Each step first stores the id it is about to look up, so a break leaves the id that
      // failed. For example, if et_search_keyword is found but fl_search_mask is not, id ends as
      // R.id.fl_search_mask.
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.fl_search_mask;
      FrameLayout flSearchMask = ViewBindings.findChildViewById(rootView, id);
      if (flSearchMask == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header view is found, before the nine later lookups, so this call
      // runs even if one of those later lookups fails.
      CommonViewTitleBinding binding_header = CommonViewTitleBinding.bind(header);

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_fast_search;
      LinearLayout llFastSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFastSearch == null) {
        break missingId;
      }

      id = R.id.rcv;
      PullListView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.sav_status;
      SpanArrowView savStatus = ViewBindings.findChildViewById(rootView, id);
      if (savStatus == null) {
        break missingId;
      }

      id = R.id.sav_task_type;
      SpanArrowView savTaskType = ViewBindings.findChildViewById(rootView, id);
      if (savTaskType == null) {
        break missingId;
      }

      id = R.id.sav_time;
      SpanArrowView savTime = ViewBindings.findChildViewById(rootView, id);
      if (savTime == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragMainTaskListBinding((LinearLayout) rootView, etSearchKeyword, flSearchMask,
          binding_header, ivSearchClear, llFastSearch, rcv, rlSearch, savStatus, savTaskType,
          savTime, searchIcon, tvSearchCancel);
    }
    // The message carries the full resource name of the failed id, such as "com.obdenex:id/rcv",
    // so it points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a partly bound object from reaching callers, who would otherwise meet
    // null only on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
