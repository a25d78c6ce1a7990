/*
 * Binds the dialog_task_cancel layout: two buttons, a LinearLayout, an InnerRecyclerView, a
 * TabLayout and a title, all under a RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind resolves the six children in a fixed order and either returns a binding holding
 * all six or throws, naming the first absent id. Once construction succeeds every field is final
 * and non-null, so callers need no null checks.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogTaskCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * llButtons and the two buttons are found independently by id; bind does not check that the
   * buttons sit inside llButtons.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final InnerRecyclerView rvReason;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskCancelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull LinearLayout llButtons,
      @NonNull InnerRecyclerView rvReason, @NonNull TabLayout tlTabs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.llButtons = llButtons;
    this.rvReason = rvReason;
    this.tlTabs = tlTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // letting this method control attachment. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCancelBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run btn_cancel, btn_done, ll_buttons, rv_reason, tl_tabs, tv_title. If, say,
    // rv_reason and tl_tabs are both absent, id still holds rv_reason at the break, so the message
    // names only that one.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      InnerRecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTaskCancelBinding((RelativeLayout) rootView, btnCancel, btnDone, llButtons,
          rvReason, tlTabs, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
