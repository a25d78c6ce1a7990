/*
 * Binds the task transfer layout to typed fields. inflate builds the tree from act_task_transfer
 * and passes its root to bind. bind resolves a confirm button, a ClearEditText search box, an
 * included title and a PullListView, then wraps them with the root LinearLayout. A missing id
 * stops binding with a NullPointerException that names it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.PullListView;

public final class ActTaskTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText etSearch;

  /**
   * Wraps the included header with CommonViewTitleBlackBinding, a different title binding from the
   * plain CommonViewTitleBinding used by other screens.
   */
  @NonNull
  public final CommonViewTitleBlackBinding headerBinding;

  @NonNull
  public final PullListView plvStaff;

  private ActTaskTransferBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnConfirm,
      @NonNull ClearEditText etSearch, @NonNull CommonViewTitleBlackBinding headerBinding,
      @NonNull PullListView plvStaff) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.etSearch = etSearch;
    this.headerBinding = headerBinding;
    this.plvStaff = plvStaff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTaskTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_task_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups run in order; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after header is known to exist, so the nested bind always receives a non-null
      // view.
      CommonViewTitleBlackBinding headerBinding = CommonViewTitleBlackBinding.bind(header);

      id = R.id.plv_staff;
      PullListView plvStaff = ViewBindings.findChildViewById(rootView, id);
      if (plvStaff == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so act_task_transfer must have a LinearLayout at its
      // top.
      return new ActTaskTransferBinding((LinearLayout) rootView, btnConfirm, etSearch,
          headerBinding, plvStaff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
