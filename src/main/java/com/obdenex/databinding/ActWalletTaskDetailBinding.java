/*
 * Binds the act_wallet_task_detail layout. inflate creates the tree from
 * R.layout.act_wallet_task_detail and passes its root to bind, which requires a PullScrollView
 * under plv_record and an InnerRecyclerView under rv_record and throws if either is absent. The
 * root must be a LinearLayout, since bind casts it.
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

public final class ActWalletTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullScrollView recordScrollView;

  @NonNull
  public final InnerRecyclerView recordList;

  private ActWalletTaskDetailBinding(@NonNull LinearLayout root,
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
  public static ActWalletTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView afterwards, not in the inflater, so bind gets the
    // layout's root instead of parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_wallet_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletTaskDetailBinding bind(@NonNull View rootView) {
    // The id of the first required view that is not found is reported in the exception.
    int id;
    // The scroll view is checked before the list, so if both are missing the exception names
    // plv_record.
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

      return new ActWalletTaskDetailBinding((LinearLayout) rootView, recordScrollView, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
