/*
 * Turns the item_timer_selector layout into a holder of typed view references. inflate builds the
 * view tree and passes its root to bind, which finds the date, month and year wheels by id and
 * hands them to the private constructor. bind can also be called on its own for a view already
 * inflated from this layout. A binding is returned only when all three wheels are found, so its
 * fields are never null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.obdenex.R;
import com.obdenex.mainframe.ui.ItemTimerSelector;

public final class ItemTimerSelectorBinding implements ViewBinding {
  @NonNull
  private final ItemTimerSelector rootView;

  @NonNull
  public final WheelVerticalView dateWheel;

  @NonNull
  public final WheelVerticalView monthWheel;

  @NonNull
  public final WheelVerticalView yearWheel;

  private ItemTimerSelectorBinding(@NonNull ItemTimerSelector rootView,
      @NonNull WheelVerticalView dateWheel, @NonNull WheelVerticalView monthWheel,
      @NonNull WheelVerticalView yearWheel) {
    this.rootView = rootView;
    this.dateWheel = dateWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public ItemTimerSelector getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // in the branch below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timer_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.wv_date;
      // Searches only the root's descendants. When a wheel is absent, id still names the lookup
      // that failed, e.g. wv_month when only the date wheel exists.
      WheelVerticalView dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelVerticalView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelVerticalView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // If the root is not an ItemTimerSelector, this throws ClassCastException rather than the
      // missing-view error.
      return new ItemTimerSelectorBinding((ItemTimerSelector) rootView, dateWheel, monthWheel,
          yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
