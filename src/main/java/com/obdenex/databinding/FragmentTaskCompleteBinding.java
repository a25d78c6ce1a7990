/*
 * Binds the fragment_task_complete layout, a LinearLayout root, to typed fields for its children:
 * two LinearLayouts, a Button, a SuggestNoticeView, ten TextViews and an included title bar.
 * inflate creates the tree and passes it to bind. bind resolves each child by id in name order and
 * aborts with a NullPointerException that names the first one absent. The title bar is not stored
 * as a view; bind wraps it in its own CommonViewTitleBinding, so callers reach its contents
 * through that nested object.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestNoticeView;

public final class FragmentTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout llOfflineCharges;

  /**
   * This is a custom view type. The lookup returns it typed, so a view of another class under
   * suggest_notice would fail at the assignment with a ClassCastException.
   */
  @NonNull
  public final SuggestNoticeView suggestNotice;

  /**
   * Holds the binding built from the view found under titlelayout, not that view itself.
   */
  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final TextView tvOfflineCharges;

  @NonNull
  public final TextView tvOfflineChargesOption;

  @NonNull
  public final TextView tvOfflineChargesPaid;

  @NonNull
  public final TextView tvPaymode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvTaskResult;

  @NonNull
  public final TextView tvTaskid;

  @NonNull
  public final TextView tvUsetime;

  private FragmentTaskCompleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView bottomTxt, @NonNull Button btnExit,
      @NonNull LinearLayout llOfflineCharges, @NonNull SuggestNoticeView suggestNotice,
      @NonNull CommonViewTitleBinding titlelayout, @NonNull TextView tvOfflineCharges,
      @NonNull TextView tvOfflineChargesOption, @NonNull TextView tvOfflineChargesPaid,
      @NonNull TextView tvPaymode, @NonNull TextView tvPhone, @NonNull TextView tvStarttime,
      @NonNull TextView tvTaskResult, @NonNull TextView tvTaskid, @NonNull TextView tvUsetime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomTxt = bottomTxt;
    this.btnExit = btnExit;
    this.llOfflineCharges = llOfflineCharges;
    this.suggestNotice = suggestNotice;
    this.titlelayout = titlelayout;
    this.tvOfflineCharges = tvOfflineCharges;
    this.tvOfflineChargesOption = tvOfflineChargesOption;
    this.tvOfflineChargesPaid = tvOfflineChargesPaid;
    this.tvPaymode = tvPaymode;
    this.tvPhone = tvPhone;
    this.tvStarttime = tvStarttime;
    this.tvTaskResult = tvTaskResult;
    this.tvTaskid = tvTaskid;
    this.tvUsetime = tvUsetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. The parent, if any, only
    // supplies layout params, and the explicit addView handles attaching.
    View root = inflater.inflate(R.layout.fragment_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go in id order. With bottom present but bottom_txt absent, bind breaks at
      // bottom_txt and the message names it, without checking the remaining ids.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ll_offline_charges;
      LinearLayout llOfflineCharges = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineCharges == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Fetched as a plain View because it serves only as the input for the nested binding below.
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // The title bar is bound as soon as it is found, before tv_offline_charges and the later ids
      // are looked up; only the resulting binding, not the raw view, is kept.
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_offline_charges;
      TextView tvOfflineCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCharges == null) {
        break missingId;
      }

      id = R.id.tv_offline_charges_option;
      TextView tvOfflineChargesOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineChargesOption == null) {
        break missingId;
      }

      id = R.id.tv_offline_charges_paid;
      TextView tvOfflineChargesPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineChargesPaid == null) {
        break missingId;
      }

      id = R.id.tv_paymode;
      TextView tvPaymode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_task_result;
      TextView tvTaskResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskResult == null) {
        break missingId;
      }

      id = R.id.tv_taskid;
      TextView tvTaskid = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskid == null) {
        break missingId;
      }

      id = R.id.tv_usetime;
      TextView tvUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsetime == null) {
        break missingId;
      }

      // The root cast happens last, after all fifteen lookups resolved; a root that is not a
      // LinearLayout throws a ClassCastException here.
      return new FragmentTaskCompleteBinding((LinearLayout) rootView, bottom, bottomTxt, btnExit,
          llOfflineCharges, suggestNotice, binding_titlelayout, tvOfflineCharges,
          tvOfflineChargesOption, tvOfflineChargesPaid, tvPaymode, tvPhone, tvStarttime,
          tvTaskResult, tvTaskid, tvUsetime);
    }
    // id still holds the step that broke out, so the message reflects the first missing child in
    // lookup order; getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
