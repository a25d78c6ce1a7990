/*
 * Turns the dialog_trailer_weight_selector layout into an object holding direct references to its
 * title, cancel and OK labels and a vertical wheel view. Both inflate overloads end in bind. bind
 * checks the four IDs in a fixed order and then either builds the instance or throws
 * NullPointerException naming the missing ID.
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

import antistatic.spinnerwheel.WheelVerticalView;

import com.obdenex.R;

public final class DialogTrailerWeightSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelVerticalView weightWheel;

  private DialogTrailerWeightSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView okText, @NonNull TextView titleText,
      @NonNull WheelVerticalView weightWheel) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.okText = okText;
    this.titleText = titleText;
    this.weightWheel = weightWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrailerWeightSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrailerWeightSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so inflate returns the layout root
    // rather than the parent; the parent still shapes the root's layout params. Attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trailer_weight_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrailerWeightSelectorBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself, and returns null
      // when the ID is not found.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wv_weight;
      // The generic lookup returns the view typed as WheelVerticalView, so a different view type
      // under wv_weight fails with ClassCastException at this assignment.
      WheelVerticalView weightWheel = ViewBindings.findChildViewById(rootView, id);
      if (weightWheel == null) {
        break missingId;
      }

      return new DialogTrailerWeightSelectorBinding((LinearLayout) rootView, cancelText, okText,
          titleText, weightWheel);
    }
    // id equals the last ID assigned before the break, e.g. tv_ok when tv_cancel was found but
    // tv_ok was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
