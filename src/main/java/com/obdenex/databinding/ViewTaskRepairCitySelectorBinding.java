/*
 * Holds typed references to the six child views of a city selector layout under a ConstraintLayout
 * root: three WheelVerticalView wheels, cancel and confirm text views, and a plain View named
 * diver. inflate builds the layout and passes its root to bind; bind can also be called on an
 * existing root. bind looks up each child by id in a fixed order and throws on the first one it
 * cannot find, so a returned instance has all six set.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.obdenex.R;

public final class ViewTaskRepairCitySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diver;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelVerticalView wvArea;

  @NonNull
  public final WheelVerticalView wvCity;

  @NonNull
  public final WheelVerticalView wvProvince;

  /**
   * Private, so every instance comes from bind with each view already found.
   */
  private ViewTaskRepairCitySelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View diver,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelVerticalView wvArea,
      @NonNull WheelVerticalView wvCity, @NonNull WheelVerticalView wvProvince) {
    this.rootView = rootView;
    this.diver = diver;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvArea = wvArea;
    this.wvCity = wvCity;
    this.wvProvince = wvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskRepairCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskRepairCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root is returned and attached by addView
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.view_task_repair_city_selector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskRepairCitySelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id naming that view; lookups after it are not tried.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wv_area;
      WheelVerticalView wvArea = ViewBindings.findChildViewById(rootView, id);
      if (wvArea == null) {
        break missingId;
      }

      id = R.id.wv_city;
      WheelVerticalView wvCity = ViewBindings.findChildViewById(rootView, id);
      if (wvCity == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelVerticalView wvProvince = ViewBindings.findChildViewById(rootView, id);
      if (wvProvince == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ViewTaskRepairCitySelectorBinding((ConstraintLayout) rootView, diver, tvCancel,
          tvConfirm, wvArea, wvCity, wvProvince);
    }
    // Reached only after a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
