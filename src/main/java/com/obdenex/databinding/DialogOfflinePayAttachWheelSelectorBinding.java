/*
 * Wraps dialog_offline_pay_attach_wheel_selector, a LinearLayout with cancel, OK and title text
 * views and a WheelVerticalView from the antistatic.spinnerwheel library. inflate builds the tree
 * and calls bind, which resolves the four children by ID in order and throws on the first one not
 * found.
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

public final class DialogOfflinePayAttachWheelSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held with its library type, so callers use the wheel's own API without casting.
   */
  @NonNull
  public final WheelVerticalView wheelviewAttachWheel;

  private DialogOfflinePayAttachWheelSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WheelVerticalView wheelviewAttachWheel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wheelviewAttachWheel = wheelviewAttachWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflinePayAttachWheelSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflinePayAttachWheelSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_offline_pay_attach_wheel_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflinePayAttachWheelSelectorBinding bind(@NonNull View rootView) {
    int id;
    // If tv_cancel, tv_ok and tv_title are found but wheelview_attach_wheel is not, id ends at
    // R.id.wheelview_attach_wheel and the thrown message names that entry.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_attach_wheel;
      WheelVerticalView wheelviewAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewAttachWheel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new DialogOfflinePayAttachWheelSelectorBinding((LinearLayout) rootView, tvCancel,
          tvOk, tvTitle, wheelviewAttachWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
