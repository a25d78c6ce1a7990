/*
 * Binds the small tips dialog layout dialog_common_tips: a RelativeLayout root holding one
 * CheckBox and one TextView. inflate creates the tree and passes it to bind. bind returns a
 * binding only when both children are found, so neither field can be null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox tipsCheckBox;

  @NonNull
  public final TextView tipsText;

  private DialogCommonTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox tipsCheckBox, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsCheckBox = tipsCheckBox;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, leaving it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout params,
    // while the flag controls attaching.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_common_tips;
      CheckBox tipsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tipsCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_common_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogCommonTipsBinding((RelativeLayout) rootView, tipsCheckBox, tipsText);
    }
    // If cb_common_tips is found but tv_common_tips is not, id still holds tv_common_tips, and the
    // message ends in id/tv_common_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
