/*
 * Holds typed references to the thirteen child views of the item_hall_oreder layout under a
 * RelativeLayout root: two containers (a LinearLayout and a RelativeLayout), ten TextViews and one
 * SuggestRepairedTextView. inflate inflates the layout and hands the root to bind. bind resolves
 * every id in a fixed order and either returns a fully populated holder or throws, naming the
 * first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;

public final class ItemHallOrederBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two of the bound views are the containers llScenePhoto and rlTaskDestination themselves, so
   * callers can toggle or configure a whole group through one reference.
   */
  @NonNull
  public final LinearLayout llScenePhoto;

  @NonNull
  public final RelativeLayout rlTaskDestination;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvModels;

  @NonNull
  public final TextView tvReportDistance;

  @NonNull
  public final TextView tvScenePhoto;

  @NonNull
  public final TextView tvSeePhoto;

  /**
   * Declared as the custom SuggestRepairedTextView, so the view carrying tv_suggest_repaired in
   * the layout must be that class or a subclass.
   */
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

  private ItemHallOrederBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llScenePhoto, @NonNull RelativeLayout rlTaskDestination,
      @NonNull TextView tvAmount, @NonNull TextView tvCreateDate, @NonNull TextView tvModels,
      @NonNull TextView tvReportDistance, @NonNull TextView tvScenePhoto,
      @NonNull TextView tvSeePhoto, @NonNull SuggestRepairedTextView tvSuggestRepaired,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskDestination,
      @NonNull TextView tvTaskType, @NonNull TextView tvTrailerMileage) {
    this.rootView = rootView;
    this.llScenePhoto = llScenePhoto;
    this.rlTaskDestination = rlTaskDestination;
    this.tvAmount = tvAmount;
    this.tvCreateDate = tvCreateDate;
    this.tvModels = tvModels;
    this.tvReportDistance = tvReportDistance;
    this.tvScenePhoto = tvScenePhoto;
    this.tvSeePhoto = tvSeePhoto;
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
  public static ItemHallOrederBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallOrederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false with the inflater and adds the root separately, so the returned object
    // always wraps the item itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hall_oreder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallOrederBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_scene_photo;
      // findChildViewById searches only below rootView, so rl_task_destination can never resolve
      // to the root even though both are RelativeLayouts.
      LinearLayout llScenePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llScenePhoto == null) {
        break missingId;
      }

      id = R.id.rl_task_destination;
      RelativeLayout rlTaskDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDestination == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_report_distance;
      TextView tvReportDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDistance == null) {
        break missingId;
      }

      id = R.id.tv_scene_photo;
      TextView tvScenePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvScenePhoto == null) {
        break missingId;
      }

      id = R.id.tv_see_photo;
      TextView tvSeePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSeePhoto == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      // The generic lookup result is cast on assignment, so a view of another class at this id
      // throws ClassCastException rather than reaching the null check.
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
      // The last of thirteen checks; reaching the constructor means every lookup returned a view.
      TextView tvTrailerMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerMileage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two TextView arguments
      // would still compile and would bind the wrong views silently, because both have the same
      // type.
      return new ItemHallOrederBinding((RelativeLayout) rootView, llScenePhoto, rlTaskDestination,
          tvAmount, tvCreateDate, tvModels, tvReportDistance, tvScenePhoto, tvSeePhoto,
          tvSuggestRepaired, tvTaskAddress, tvTaskDestination, tvTaskType, tvTrailerMileage);
    }
    // id holds the last value assigned before the break. For example, a layout lacking only
    // tv_models fails here with that name after five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
