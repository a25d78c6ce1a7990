/*
 * Binds the frag_task_info_detail_history layout to typed references: a LinearLayout root holding
 * a PullScrollView and a RecyclerView. Callers either inflate the layout, which then hands the new
 * tree to bind, or pass an already inflated view straight to bind. bind looks up both children by
 * id and builds the holder only when both are present; otherwise it throws.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullScrollView;

public final class FragTaskInfoDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullScrollView plvView;

  @NonNull
  public final RecyclerView rvHistory;

  private FragTaskInfoDetailHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullScrollView plvView, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.plvView = plvView;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskInfoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTaskInfoDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attach is false so that
    // inflate returns the layout root rather than the parent, and the attachToParent flag is then
    // applied by hand below.
    View root = inflater.inflate(R.layout.frag_task_info_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTaskInfoDetailHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.plv_view;
      PullScrollView plvView = ViewBindings.findChildViewById(rootView, id);
      if (plvView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new FragTaskInfoDetailHistoryBinding((LinearLayout) rootView, plvView, rvHistory);
    }
    // After a break, id still holds the failed lookup, so with plv_view present but rv_history
    // absent the message names rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
