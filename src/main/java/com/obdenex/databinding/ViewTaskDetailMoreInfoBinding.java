/*
 * Turns the inflated detail layout into one object with a typed, non-null field for each view the
 * screen code needs. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind, and bind can also be called on a root that already exists. bind looks up the
 * required views one by one and stops at the first one it cannot find, so a binding is only ever
 * returned complete. After that, callers read the public fields and getRoot and never call
 * findViewById themselves.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskUrgentView;

public final class ViewTaskDetailMoreInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as scrollView, since bind passes rootView for both.
   */
  @NonNull
  private final ScrollView root;

  /**
   * Filled from R.id.iv_layout_aggregate, whose name does not match the field name, so search by
   * the id when changing the layout.
   */
  @NonNull
  public final TaskAggregateImageView aggregateImage;

  @NonNull
  public final TextView labelMoreFeeType;

  @NonNull
  public final RelativeLayout layoutCar;

  @NonNull
  public final RelativeLayout layoutCarFrameNumber;

  @NonNull
  public final RelativeLayout layoutCaseReason;

  @NonNull
  public final RelativeLayout layoutClient;

  @NonNull
  public final RelativeLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutPush;

  @NonNull
  public final RelativeLayout layoutRescuer;

  @NonNull
  public final RelativeLayout layoutRescuerPoint;

  /**
   * The root view itself, not a child found by id. It cannot be reported as missing; the only way
   * it fails is the cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView moreCarFrameNumber;

  @NonNull
  public final TextView moreCaseReason;

  @NonNull
  public final TextView moreInfoCar;

  @NonNull
  public final TextView moreInfoClient;

  @NonNull
  public final TextView moreInfoOther;

  @NonNull
  public final TextView moreInfoPickCarCellphone;

  @NonNull
  public final TextView moreInfoPickCarName;

  @NonNull
  public final TextView moreInfoPush;

  @NonNull
  public final TextView moreInfoRescuer;

  @NonNull
  public final TextView moreInfoRescuerPoint;

  /**
   * This field and the next two are filled from the rl_car_type, rl_pick_car_cellphone and
   * rl_pick_car_name ids.
   */
  @NonNull
  public final RelativeLayout carTypeLayout;

  @NonNull
  public final RelativeLayout pickCarCellphoneLayout;

  @NonNull
  public final RelativeLayout pickCarNameLayout;

  /**
   * Filled from R.id.rl_remark. Unlike the other rl_ ids this one must be a RecyclerView, so
   * giving it another widget type in the layout fails in bind with a ClassCastException.
   */
  @NonNull
  public final RecyclerView remarkList;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TaskUrgentView urgentView;

  @NonNull
  public final TextView moreCar;

  /**
   * Filled from tv_more_car_frame_number, while moreCarFrameNumber comes from
   * more_car_frame_number. The two ids differ only in the prefix, so swapping them in the layout
   * swaps these fields without any error.
   */
  @NonNull
  public final TextView moreCarFrameNumberLabel;

  @NonNull
  public final TextView moreCaseReasonLabel;

  @NonNull
  public final TextView moreClient;

  @NonNull
  public final TextView moreCopy;

  @NonNull
  public final TextView moreOther;

  @NonNull
  public final TextView morePush;

  @NonNull
  public final TextView moreRescuer;

  @NonNull
  public final TextView moreRescuerPoint;

  @NonNull
  public final TextView pickCarCellphone;

  @NonNull
  public final TextView pickCarName;

  @NonNull
  public final TextView remark;

  /**
   * Private, so the only way in is bind, and bind calls it only after every lookup succeeded. That
   * is why each field can be marked non-null.
   */
  private ViewTaskDetailMoreInfoBinding(@NonNull ScrollView root,
      @NonNull TaskAggregateImageView aggregateImage, @NonNull TextView labelMoreFeeType,
      @NonNull RelativeLayout layoutCar, @NonNull RelativeLayout layoutCarFrameNumber,
      @NonNull RelativeLayout layoutCaseReason, @NonNull RelativeLayout layoutClient,
      @NonNull RelativeLayout layoutOther, @NonNull RelativeLayout layoutPush,
      @NonNull RelativeLayout layoutRescuer, @NonNull RelativeLayout layoutRescuerPoint,
      @NonNull ScrollView scrollView, @NonNull TextView moreCarFrameNumber,
      @NonNull TextView moreCaseReason, @NonNull TextView moreInfoCar,
      @NonNull TextView moreInfoClient, @NonNull TextView moreInfoOther,
      @NonNull TextView moreInfoPickCarCellphone, @NonNull TextView moreInfoPickCarName,
      @NonNull TextView moreInfoPush, @NonNull TextView moreInfoRescuer,
      @NonNull TextView moreInfoRescuerPoint, @NonNull RelativeLayout carTypeLayout,
      @NonNull RelativeLayout pickCarCellphoneLayout, @NonNull RelativeLayout pickCarNameLayout,
      @NonNull RecyclerView remarkList, @NonNull TextView carType, @NonNull TextView carTypeText,
      @NonNull TaskUrgentView urgentView, @NonNull TextView moreCar,
      @NonNull TextView moreCarFrameNumberLabel, @NonNull TextView moreCaseReasonLabel,
      @NonNull TextView moreClient, @NonNull TextView moreCopy, @NonNull TextView moreOther,
      @NonNull TextView morePush, @NonNull TextView moreRescuer,
      @NonNull TextView moreRescuerPoint, @NonNull TextView pickCarCellphone,
      @NonNull TextView pickCarName, @NonNull TextView remark) {
    this.root = root;
    this.aggregateImage = aggregateImage;
    this.labelMoreFeeType = labelMoreFeeType;
    this.layoutCar = layoutCar;
    this.layoutCarFrameNumber = layoutCarFrameNumber;
    this.layoutCaseReason = layoutCaseReason;
    this.layoutClient = layoutClient;
    this.layoutOther = layoutOther;
    this.layoutPush = layoutPush;
    this.layoutRescuer = layoutRescuer;
    this.layoutRescuerPoint = layoutRescuerPoint;
    this.scrollView = scrollView;
    this.moreCarFrameNumber = moreCarFrameNumber;
    this.moreCaseReason = moreCaseReason;
    this.moreInfoCar = moreInfoCar;
    this.moreInfoClient = moreInfoClient;
    this.moreInfoOther = moreInfoOther;
    this.moreInfoPickCarCellphone = moreInfoPickCarCellphone;
    this.moreInfoPickCarName = moreInfoPickCarName;
    this.moreInfoPush = moreInfoPush;
    this.moreInfoRescuer = moreInfoRescuer;
    this.moreInfoRescuerPoint = moreInfoRescuerPoint;
    this.carTypeLayout = carTypeLayout;
    this.pickCarCellphoneLayout = pickCarCellphoneLayout;
    this.pickCarNameLayout = pickCarNameLayout;
    this.remarkList = remarkList;
    this.carType = carType;
    this.carTypeText = carTypeText;
    this.urgentView = urgentView;
    this.moreCar = moreCar;
    this.moreCarFrameNumberLabel = moreCarFrameNumberLabel;
    this.moreCaseReasonLabel = moreCaseReasonLabel;
    this.moreClient = moreClient;
    this.moreCopy = moreCopy;
    this.moreOther = moreOther;
    this.morePush = morePush;
    this.moreRescuer = moreRescuer;
    this.moreRescuerPoint = moreRescuerPoint;
    this.pickCarCellphone = pickCarCellphone;
    this.pickCarName = pickCarName;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ViewTaskDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout's own root. With true, inflate would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_task_detail_more_info, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the half-bound view is already attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailMoreInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup. On a break it still holds the id that failed, which the code
    // after the block turns into a resource name.
    int id;
    // A labeled block works as an early exit: a break skips the return, and control falls through
    // to the throw below.
    missingId: {
      id = R.id.iv_layout_aggregate;
      // findChildViewById is generic, so the type is checked when the result is assigned. A view
      // with this id but another class throws a ClassCastException instead of taking the break.
      TaskAggregateImageView aggregateImage = ViewBindings.findChildViewById(rootView, id);
      if (aggregateImage == null) {
        break missingId;
      }

      id = R.id.label_more_fee_type;
      TextView labelMoreFeeType = ViewBindings.findChildViewById(rootView, id);
      if (labelMoreFeeType == null) {
        break missingId;
      }

      id = R.id.layout_car;
      RelativeLayout layoutCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_car_frame_number;
      RelativeLayout layoutCarFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarFrameNumber == null) {
        break missingId;
      }

      id = R.id.layout_case_reason;
      RelativeLayout layoutCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaseReason == null) {
        break missingId;
      }

      id = R.id.layout_client;
      RelativeLayout layoutClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutClient == null) {
        break missingId;
      }

      id = R.id.layout_other;
      RelativeLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_push;
      RelativeLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.layout_rescuer;
      RelativeLayout layoutRescuer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescuer == null) {
        break missingId;
      }

      id = R.id.layout_rescuer_point;
      RelativeLayout layoutRescuerPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescuerPoint == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left unchanged. If the root is not a ScrollView, this
      // throws a ClassCastException, but only after the nine earlier lookups have passed.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.more_car_frame_number;
      TextView moreCarFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (moreCarFrameNumber == null) {
        break missingId;
      }

      id = R.id.more_case_reason;
      TextView moreCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (moreCaseReason == null) {
        break missingId;
      }

      id = R.id.more_info_car;
      TextView moreInfoCar = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoCar == null) {
        break missingId;
      }

      id = R.id.more_info_client;
      TextView moreInfoClient = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClient == null) {
        break missingId;
      }

      id = R.id.more_info_other;
      TextView moreInfoOther = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoOther == null) {
        break missingId;
      }

      id = R.id.more_info_pick_car_cellphone;
      TextView moreInfoPickCarCellphone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoPickCarCellphone == null) {
        break missingId;
      }

      id = R.id.more_info_pick_car_name;
      TextView moreInfoPickCarName = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoPickCarName == null) {
        break missingId;
      }

      id = R.id.more_info_push;
      TextView moreInfoPush = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoPush == null) {
        break missingId;
      }

      id = R.id.more_info_rescuer;
      TextView moreInfoRescuer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRescuer == null) {
        break missingId;
      }

      id = R.id.more_info_rescuer_point;
      TextView moreInfoRescuerPoint = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRescuerPoint == null) {
        break missingId;
      }

      id = R.id.rl_car_type;
      RelativeLayout carTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_pick_car_cellphone;
      RelativeLayout pickCarCellphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickCarCellphoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_pick_car_name;
      RelativeLayout pickCarNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickCarNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RecyclerView remarkList = ViewBindings.findChildViewById(rootView, id);
      if (remarkList == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.tv_car_type_tx;
      TextView carTypeText = ViewBindings.findChildViewById(rootView, id);
      if (carTypeText == null) {
        break missingId;
      }

      id = R.id.tv_layout_task_urgent;
      TaskUrgentView urgentView = ViewBindings.findChildViewById(rootView, id);
      if (urgentView == null) {
        break missingId;
      }

      id = R.id.tv_more_car;
      TextView moreCar = ViewBindings.findChildViewById(rootView, id);
      if (moreCar == null) {
        break missingId;
      }

      id = R.id.tv_more_car_frame_number;
      TextView moreCarFrameNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreCarFrameNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_more_case_reason;
      TextView moreCaseReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreCaseReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_more_client;
      TextView moreClient = ViewBindings.findChildViewById(rootView, id);
      if (moreClient == null) {
        break missingId;
      }

      id = R.id.tv_more_copy;
      TextView moreCopy = ViewBindings.findChildViewById(rootView, id);
      if (moreCopy == null) {
        break missingId;
      }

      id = R.id.tv_more_other;
      TextView moreOther = ViewBindings.findChildViewById(rootView, id);
      if (moreOther == null) {
        break missingId;
      }

      id = R.id.tv_more_push;
      TextView morePush = ViewBindings.findChildViewById(rootView, id);
      if (morePush == null) {
        break missingId;
      }

      id = R.id.tv_more_rescuer;
      TextView moreRescuer = ViewBindings.findChildViewById(rootView, id);
      if (moreRescuer == null) {
        break missingId;
      }

      id = R.id.tv_more_rescuer_point;
      TextView moreRescuerPoint = ViewBindings.findChildViewById(rootView, id);
      if (moreRescuerPoint == null) {
        break missingId;
      }

      id = R.id.tv_pick_car_cellphone;
      TextView pickCarCellphone = ViewBindings.findChildViewById(rootView, id);
      if (pickCarCellphone == null) {
        break missingId;
      }

      id = R.id.tv_pick_car_name;
      TextView pickCarName = ViewBindings.findChildViewById(rootView, id);
      if (pickCarName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // scrollView is passed twice, once as root and once as the scrollView field, so both refer
      // to the same view.
      return new ViewTaskDetailMoreInfoBinding(scrollView, aggregateImage, labelMoreFeeType,
          layoutCar, layoutCarFrameNumber, layoutCaseReason, layoutClient, layoutOther, layoutPush,
          layoutRescuer, layoutRescuerPoint, scrollView, moreCarFrameNumber, moreCaseReason,
          moreInfoCar, moreInfoClient, moreInfoOther, moreInfoPickCarCellphone, moreInfoPickCarName,
          moreInfoPush, moreInfoRescuer, moreInfoRescuerPoint, carTypeLayout,
          pickCarCellphoneLayout, pickCarNameLayout, remarkList, carType, carTypeText, urgentView,
          moreCar, moreCarFrameNumberLabel, moreCaseReasonLabel, moreClient, moreCopy, moreOther,
          morePush, moreRescuer, moreRescuerPoint, pickCarCellphone, pickCarName, remark);
    }
    // Reached only through a break. id is the first required view not found, reported by its full
    // resource name, for example "com.obdenex:id/layout_car".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so neither bind nor inflate declares it, and
    // a caller must catch it explicitly to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
