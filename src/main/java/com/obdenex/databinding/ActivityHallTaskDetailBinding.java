/*
 * Binds the views of the activity_hall_task_detail layout to typed, final fields, so callers can
 * reach each child without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which pass the new root to bind, or pass an already inflated root to bind
 * directly. bind resolves every required child in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws, naming the first missing ID. An instance holds
 * nothing beyond these view references.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;

public final class ActivityHallTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout. bind casts the root to
   * that type, so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RelativeLayout rlTaskDestination;

  @NonNull
  public final RelativeLayout rlTaskModels;

  @NonNull
  public final RelativeLayout rlTaskRemark;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SuggestNoticeView suggestNotice;

  /**
   * This is not a view but the nested binding of the included title layout. bind builds it with
   * CommonViewTitleBinding.bind from the view found under R.id.titlelayout.
   */
  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvModels;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReportDistance;

  @NonNull
  public final SuggestRepairedTextView tvSuggestRepaired;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskDestination;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTrailerMileage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor checks nothing itself and only stores the references.
   */
  private ActivityHallTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlTaskDestination,
      @NonNull RelativeLayout rlTaskModels, @NonNull RelativeLayout rlTaskRemark,
      @NonNull RecyclerView rvOffer, @NonNull RecyclerView rvPhoto,
      @NonNull SuggestNoticeView suggestNotice, @NonNull CommonViewTitleBinding titlelayout,
      @NonNull TextView tvAmount, @NonNull TextView tvConnect, @NonNull TextView tvCreateDate,
      @NonNull TextView tvModels, @NonNull TextView tvOffer, @NonNull TextView tvRemark,
      @NonNull TextView tvReportDistance, @NonNull SuggestRepairedTextView tvSuggestRepaired,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskDestination,
      @NonNull TextView tvTaskType, @NonNull TextView tvTrailerMileage) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.rlTaskDestination = rlTaskDestination;
    this.rlTaskModels = rlTaskModels;
    this.rlTaskRemark = rlTaskRemark;
    this.rvOffer = rvOffer;
    this.rvPhoto = rvPhoto;
    this.suggestNotice = suggestNotice;
    this.titlelayout = titlelayout;
    this.tvAmount = tvAmount;
    this.tvConnect = tvConnect;
    this.tvCreateDate = tvCreateDate;
    this.tvModels = tvModels;
    this.tvOffer = tvOffer;
    this.tvRemark = tvRemark;
    this.tvReportDistance = tvReportDistance;
    this.tvSuggestRepaired = tvSuggestRepaired;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskDestination = tvTaskDestination;
    this.tvTaskType = tvTaskType;
    this.tvTrailerMileage = tvTrailerMileage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the returned root has no
    // parent and no layout params from one. The caller must then place it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout params, and the addView below does the actual attach. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hall_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallTaskDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // was not found. The code after the block relies on this to name the missing view.
    int id;
    missingId: {
      id = R.id.ll_photo;
      // findChildViewById searches inside rootView, and its generic result is assigned to the
      // declared type. A view of another class under this ID therefore throws ClassCastException
      // instead of being reported as missing.
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.rl_task_destination;
      RelativeLayout rlTaskDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDestination == null) {
        break missingId;
      }

      id = R.id.rl_task_models;
      RelativeLayout rlTaskModels = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskModels == null) {
        break missingId;
      }

      id = R.id.rl_task_remark;
      RelativeLayout rlTaskRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskRemark == null) {
        break missingId;
      }

      id = R.id.rv_offer;
      RecyclerView rvOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvOffer == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Looked up as a plain View, because its typed wrapper comes from the nested bind call. Only
      // the presence of the include root is checked here.
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_models;
      TextView tvModels = ViewBindings.findChildViewById(rootView, id);
      if (tvModels == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_report_distance;
      TextView tvReportDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDistance == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      SuggestRepairedTextView tvSuggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_task_address;
      TextView tvTaskAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = R.id.tv_task_destination;
      TextView tvTaskDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDestination == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_trailer_mileage;
      TextView tvTrailerMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerMileage == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The argument order must match the
      // constructor's parameter list, because many neighbouring parameters share the TextView type
      // and a swap would still compile.
      return new ActivityHallTaskDetailBinding((RelativeLayout) rootView, llPhoto,
          rlTaskDestination, rlTaskModels, rlTaskRemark, rvOffer, rvPhoto, suggestNotice,
          binding_titlelayout, tvAmount, tvConnect, tvCreateDate, tvModels, tvOffer, tvRemark,
          tvReportDistance, tvSuggestRepaired, tvTaskAddress, tvTaskDestination, tvTaskType,
          tvTrailerMileage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // says which view is absent. Only the first missing view in lookup order is reported; for
    // example, if both ll_photo and tv_amount are absent, only ll_photo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
