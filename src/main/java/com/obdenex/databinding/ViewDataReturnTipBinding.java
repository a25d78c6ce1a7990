/*
 * Binds the view_data_return_tip resource: a RelativeLayout root with two text labels. bind
 * resolves label_data_return and then label_express_info and builds the binding only when both
 * exist; the inflate overloads pass it a new tree.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewDataReturnTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataReturnLabel;

  @NonNull
  public final TextView expressInfoLabel;

  private ViewDataReturnTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataReturnLabel, @NonNull TextView expressInfoLabel) {
    this.rootView = rootView;
    this.dataReturnLabel = dataReturnLabel;
    this.expressInfoLabel = expressInfoLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataReturnTipBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataReturnTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only for layout parameters; attaching happens next, and only
    // when asked.
    View root = inflater.inflate(R.layout.view_data_return_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataReturnTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If label_data_return is missing, the block breaks before label_express_info is searched,
      // so only the first missing label is reported.
      id = R.id.label_data_return;
      TextView dataReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataReturnLabel == null) {
        break missingId;
      }

      id = R.id.label_express_info;
      TextView expressInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (expressInfoLabel == null) {
        break missingId;
      }

      return new ViewDataReturnTipBinding((RelativeLayout) rootView, dataReturnLabel,
          expressInfoLabel);
    }
    // getResourceName maps id to its full name, e.g. the label_express_info entry when only that
    // label is absent, and the name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
