/*
 * Binds the item_mytask layout: a LinearLayout root with eleven required children, including the
 * custom widgets TaskAggregateImageView, SuggestRepairedTextView and TaskUrgentView. inflate
 * creates the tree and calls bind. bind looks up each child by ID in turn and returns a fully
 * populated binding only when all eleven exist. The first missing ID ends the search and is
 * reported by resource name in a NullPointerException, so a layout mismatch shows up at bind time
 * and not later as a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskUrgentView;

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_mytask}.
 */
public final class ItemMytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is assigned to this custom type without a visible cast. A view with
   * this ID but of another class fails with ClassCastException at that assignment in bind.
   */
  @NonNull
  public final TaskAggregateImageView aggregateImage;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView repairName;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView priceSpreadUnpaid;

  @NonNull
  public final TextView status;

  @NonNull
  public final SuggestRepairedTextView suggestRepaired;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TaskUrgentView taskUrgent;

  @NonNull
  public final TextView time;

  /**
   * Several parameters share the TextView type. Swapping two of them in the call from bind would
   * still compile but wire the wrong views, so keep the two in step.
   */
  private ItemMytaskBinding(@NonNull LinearLayout rootView,
      @NonNull TaskAggregateImageView aggregateImage, @NonNull TextView address,
      @NonNull TextView destination, @NonNull TextView repairName, @NonNull TextView carNumber,
      @NonNull TextView priceSpreadUnpaid, @NonNull TextView status,
      @NonNull SuggestRepairedTextView suggestRepaired, @NonNull TextView taskType,
      @NonNull TaskUrgentView taskUrgent, @NonNull TextView time) {
    this.rootView = rootView;
    this.aggregateImage = aggregateImage;
    this.address = address;
    this.destination = destination;
    this.repairName = repairName;
    this.carNumber = carNumber;
    this.priceSpreadUnpaid = priceSpreadUnpaid;
    this.status = status;
    this.suggestRepaired = suggestRepaired;
    this.taskType = taskType;
    this.taskUrgent = taskUrgent;
    this.time = time;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMytaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied, the inflater uses it to build this root's layout params, even
    // though attaching waits for addView.
    View root = inflater.inflate(R.layout.item_mytask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMytaskBinding bind(@NonNull View rootView) {
    // Holds the ID of whichever lookup failed. Each break is preceded by an assignment, so the
    // value is always set on the path to the throw.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both tv_status and tv_time are absent, the
      // message names tv_status because the search stops at the first null.
      TaskAggregateImageView aggregateImage = ViewBindings.findChildViewById(rootView, R.id.iv_aggregate);
      if (aggregateImage == null) {
        id = R.id.iv_aggregate;
        break missingId;
      }

      TextView address = ViewBindings.findChildViewById(rootView, R.id.task_address);
      if (address == null) {
        id = R.id.task_address;
        break missingId;
      }

      TextView destination = ViewBindings.findChildViewById(rootView, R.id.task_destination);
      if (destination == null) {
        id = R.id.task_destination;
        break missingId;
      }

      TextView repairName = ViewBindings.findChildViewById(rootView, R.id.task_repair_name);
      if (repairName == null) {
        id = R.id.task_repair_name;
        break missingId;
      }

      TextView carNumber = ViewBindings.findChildViewById(rootView, R.id.tv_car_number);
      if (carNumber == null) {
        id = R.id.tv_car_number;
        break missingId;
      }

      TextView priceSpreadUnpaid = ViewBindings.findChildViewById(rootView, R.id.tv_price_spread_unpaid);
      if (priceSpreadUnpaid == null) {
        id = R.id.tv_price_spread_unpaid;
        break missingId;
      }

      TextView status = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (status == null) {
        id = R.id.tv_status;
        break missingId;
      }

      SuggestRepairedTextView suggestRepaired = ViewBindings.findChildViewById(rootView, R.id.tv_suggest_repaired);
      if (suggestRepaired == null) {
        id = R.id.tv_suggest_repaired;
        break missingId;
      }

      TextView taskType = ViewBindings.findChildViewById(rootView, R.id.tv_task_type);
      if (taskType == null) {
        id = R.id.tv_task_type;
        break missingId;
      }

      TaskUrgentView taskUrgent = ViewBindings.findChildViewById(rootView, R.id.tv_task_urgent);
      if (taskUrgent == null) {
        id = R.id.tv_task_urgent;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (time == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemMytaskBinding((LinearLayout) rootView, aggregateImage, address, destination,
          repairName, carNumber, priceSpreadUnpaid, status, suggestRepaired, taskType, taskUrgent,
          time);
    }
    // Converts the numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
