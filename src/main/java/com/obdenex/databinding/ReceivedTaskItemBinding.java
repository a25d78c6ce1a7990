/*
 * Binds the received-task list item layout to typed fields, including several task widgets and
 * no-double-click controls from the app's own packages. inflate builds the layout and passes its
 * root to bind. bind takes the root as rootDup, then looks up twenty-six children one after
 * another and builds the binding only once all are found. Any absent child stops the lookups and
 * produces a NullPointerException naming that child's resource id, so the layout and this class
 * must use the same ids. Some fields are named differently from their ids, which matters when
 * reading that message.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;
import com.obdenex.common.widget.NoDoubleClickTextView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskUrgentView;

public final class ReceivedTaskItemBinding implements ViewBinding {
  /**
   * rootView and rootDup hold the same FrameLayout. The private one backs getRoot, and the public
   * one gives callers a field for the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout rootDup;

  /**
   * Bound from the id iv_aggregate, so an error about this view names iv_aggregate, not
   * aggregateImage.
   */
  @NonNull
  public final TaskAggregateImageView aggregateImage;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAppointment;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final RelativeLayout receiveTaskDetail;

  /**
   * A ConstraintLayout despite its id rl_1. The lookup casts to ConstraintLayout, so giving that
   * element another class in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rl1;

  @NonNull
  public final TextView taskAddress;

  @NonNull
  public final ImageView taskArrow;

  /**
   * taskCall and taskStart are NoDoubleClickTextView, and taskCancel is NoDoubleClickButton. Each
   * lookup in bind casts to that widget class, so the layout must declare those classes or
   * subclasses of them.
   */
  @NonNull
  public final NoDoubleClickTextView taskCall;

  @NonNull
  public final NoDoubleClickButton taskCancel;

  @NonNull
  public final TextView taskCar;

  @NonNull
  public final TextView taskCompany;

  @NonNull
  public final TextView taskDestination;

  @NonNull
  public final TextView taskGarage;

  @NonNull
  public final TextView taskIdNum;

  @NonNull
  public final TextView taskPerson;

  @NonNull
  public final NoDoubleClickTextView taskStart;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvPriceSpreadUnpaid;

  @NonNull
  public final TextView tvReportDistance;

  @NonNull
  public final TextView tvReportTime;

  /**
   * Bound from tv_suggest_repaired. Likewise, taskUrgent below comes from tv_task_urgent, and
   * those ids are what an error message shows.
   */
  @NonNull
  public final SuggestRepairedTextView suggestRepaired;

  @NonNull
  public final TaskUrgentView taskUrgent;

  private ReceivedTaskItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootDup,
      @NonNull TaskAggregateImageView aggregateImage, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llAppointment, @NonNull LinearLayout llCar,
      @NonNull RelativeLayout receiveTaskDetail, @NonNull ConstraintLayout rl1,
      @NonNull TextView taskAddress, @NonNull ImageView taskArrow,
      @NonNull NoDoubleClickTextView taskCall, @NonNull NoDoubleClickButton taskCancel,
      @NonNull TextView taskCar, @NonNull TextView taskCompany, @NonNull TextView taskDestination,
      @NonNull TextView taskGarage, @NonNull TextView taskIdNum, @NonNull TextView taskPerson,
      @NonNull NoDoubleClickTextView taskStart, @NonNull TextView taskTime,
      @NonNull TextView taskType, @NonNull TextView tvAppointmentTime,
      @NonNull TextView tvPriceSpreadUnpaid, @NonNull TextView tvReportDistance,
      @NonNull TextView tvReportTime, @NonNull SuggestRepairedTextView suggestRepaired,
      @NonNull TaskUrgentView taskUrgent) {
    this.rootView = rootView;
    this.rootDup = rootDup;
    this.aggregateImage = aggregateImage;
    this.line1 = line1;
    this.line2 = line2;
    this.llAppointment = llAppointment;
    this.llCar = llCar;
    this.receiveTaskDetail = receiveTaskDetail;
    this.rl1 = rl1;
    this.taskAddress = taskAddress;
    this.taskArrow = taskArrow;
    this.taskCall = taskCall;
    this.taskCancel = taskCancel;
    this.taskCar = taskCar;
    this.taskCompany = taskCompany;
    this.taskDestination = taskDestination;
    this.taskGarage = taskGarage;
    this.taskIdNum = taskIdNum;
    this.taskPerson = taskPerson;
    this.taskStart = taskStart;
    this.taskTime = taskTime;
    this.taskType = taskType;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvPriceSpreadUnpaid = tvPriceSpreadUnpaid;
    this.tvReportDistance = tvReportDistance;
    this.tvReportTime = tvReportTime;
    this.suggestRepaired = suggestRepaired;
    this.taskUrgent = taskUrgent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the item is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item's own root for bind, while a non-null parent
    // still supplies layout params. attachToParent true needs a non-null parent for the addView
    // that follows.
    View root = inflater.inflate(R.layout.received_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout fails with
      // ClassCastException even when every child is present.
      FrameLayout rootDup = (FrameLayout) rootView;

      id = R.id.iv_aggregate;
      // First of the twenty-six lookups. With iv_aggregate present and line_1 absent, id holds
      // R.id.line_1 at the break, and that name is reported.
      TaskAggregateImageView aggregateImage = ViewBindings.findChildViewById(rootView, id);
      if (aggregateImage == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_appointment;
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = ViewBindings.findChildViewById(rootView, id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.receive_task_detail;
      RelativeLayout receiveTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (receiveTaskDetail == null) {
        break missingId;
      }

      id = R.id.rl_1;
      ConstraintLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.task_address;
      TextView taskAddress = ViewBindings.findChildViewById(rootView, id);
      if (taskAddress == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_call;
      NoDoubleClickTextView taskCall = ViewBindings.findChildViewById(rootView, id);
      if (taskCall == null) {
        break missingId;
      }

      id = R.id.task_cancel;
      NoDoubleClickButton taskCancel = ViewBindings.findChildViewById(rootView, id);
      if (taskCancel == null) {
        break missingId;
      }

      id = R.id.task_car;
      TextView taskCar = ViewBindings.findChildViewById(rootView, id);
      if (taskCar == null) {
        break missingId;
      }

      id = R.id.task_company;
      TextView taskCompany = ViewBindings.findChildViewById(rootView, id);
      if (taskCompany == null) {
        break missingId;
      }

      id = R.id.task_destination;
      TextView taskDestination = ViewBindings.findChildViewById(rootView, id);
      if (taskDestination == null) {
        break missingId;
      }

      id = R.id.task_garage;
      TextView taskGarage = ViewBindings.findChildViewById(rootView, id);
      if (taskGarage == null) {
        break missingId;
      }

      id = R.id.task_id_num;
      TextView taskIdNum = ViewBindings.findChildViewById(rootView, id);
      if (taskIdNum == null) {
        break missingId;
      }

      id = R.id.task_person;
      TextView taskPerson = ViewBindings.findChildViewById(rootView, id);
      if (taskPerson == null) {
        break missingId;
      }

      id = R.id.task_start;
      NoDoubleClickTextView taskStart = ViewBindings.findChildViewById(rootView, id);
      if (taskStart == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_price_spread_unpaid;
      TextView tvPriceSpreadUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadUnpaid == null) {
        break missingId;
      }

      id = R.id.tv_report_distance;
      TextView tvReportDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDistance == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      SuggestRepairedTextView suggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (suggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_task_urgent;
      TaskUrgentView taskUrgent = ViewBindings.findChildViewById(rootView, id);
      if (taskUrgent == null) {
        break missingId;
      }

      // This second cast of the same root succeeds whenever the first one did, so rootView and
      // rootDup become one object.
      return new ReceivedTaskItemBinding((FrameLayout) rootView, rootDup, aggregateImage, line1,
          line2, llAppointment, llCar, receiveTaskDetail, rl1, taskAddress, taskArrow, taskCall,
          taskCancel, taskCar, taskCompany, taskDestination, taskGarage, taskIdNum, taskPerson,
          taskStart, taskTime, taskType, tvAppointmentTime, tvPriceSpreadUnpaid, tvReportDistance,
          tvReportTime, suggestRepaired, taskUrgent);
    }
    // The resource name comes from the last id assigned before the break. A missing tv_report_time
    // gives a message ending in id/tv_report_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
