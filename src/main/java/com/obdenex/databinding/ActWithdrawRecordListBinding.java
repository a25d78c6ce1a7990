/*
 * Binds the act_withdraw_record_list layout. It uses the same two ids as
 * ActWalletTaskDetailBinding, plv_record for a PullScrollView and rv_record for an
 * InnerRecyclerView, but inflates R.layout.act_withdraw_record_list. bind throws if either id is
 * absent and casts the root to LinearLayout.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.obdenex.common.widget.PullScrollView;

public final class ActWithdrawRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullScrollView recordScrollView;

  @NonNull
  public final InnerRecyclerView recordList;

  private ActWithdrawRecordListBinding(@NonNull LinearLayout root,
      @NonNull PullScrollView recordScrollView, @NonNull InnerRecyclerView recordList) {
    this.root = root;
    this.recordScrollView = recordScrollView;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind sees the layout root. parent must be non-null if
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.act_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawRecordListBinding bind(@NonNull View rootView) {
    // The id of the first required view that is not found is reported in the exception.
    int id;
    // plv_record is checked first, so it is the id reported when both views are missing.
    missingId: {
      id = R.id.plv_record;
      PullScrollView recordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recordScrollView == null) {
        break missingId;
      }

      id = R.id.rv_record;
      InnerRecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      return new ActWithdrawRecordListBinding((LinearLayout) rootView, recordScrollView,
          recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
