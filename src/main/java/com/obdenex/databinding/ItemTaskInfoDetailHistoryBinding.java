/*
 * Wraps a view tree inflated from item_task_info_detail_history and holds typed references to its
 * six child views as final fields, so callers can read them without calling findViewById. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all six are present; otherwise it throws, naming the first id it could not
 * find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskInfoDetailHistoryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the passed root to
   * LinearLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView diverTop;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ItemTaskInfoDetailHistoryBinding(@NonNull LinearLayout root, @NonNull TextView diverTop,
      @NonNull ImageView ivDot, @NonNull LinearLayout llDate, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.root = root;
    this.diverTop = diverTop;
    this.ivDot = ivDot;
    this.llDate = llDate;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskInfoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInfoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. A non-null parent is still
    // used to build the root's layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_task_info_detail_history, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInfoDetailHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Example: if diver_top and iv_dot are found but ll_date is not, id still holds R.id.ll_date
      // when the break runs. The message then names ll_date, and tv_content, tv_date and tv_time
      // are never looked up.
      id = R.id.diver_top;
      TextView diverTop = ViewBindings.findChildViewById(rootView, id);
      if (diverTop == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTaskInfoDetailHistoryBinding((LinearLayout) rootView, diverTop, ivDot, llDate,
          tvContent, tvDate, tvTime);
    }
    // Runs only after a break. It turns the numeric id into its package:type/entry resource name
    // so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
