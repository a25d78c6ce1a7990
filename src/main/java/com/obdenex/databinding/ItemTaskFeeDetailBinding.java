/*
 * Binds a fee detail row: a RelativeLayout root with two text views, one for a fee's name and one
 * for its value. Both inflate overloads end in bind. bind finds tv_fee_name and then tv_fee_value
 * below the root. A missing view ends the search with a NullPointerException naming its id;
 * otherwise the holder is built with both references fixed.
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

public final class ItemTaskFeeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeValue;

  private ItemTaskFeeDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFeeName,
      @NonNull TextView tvFeeValue) {
    this.rootView = rootView;
    this.tvFeeName = tvFeeName;
    this.tvFeeValue = tvFeeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent supplies layout params, but attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_task_fee_detail, parent, false);
    if (attachToRoot) {
      // Requires a non-null parent when attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFeeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With both views missing, the message names tv_fee_name, since it is checked first.
    missingId: {
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, R.id.tv_fee_name);
      if (tvFeeName == null) {
        id = R.id.tv_fee_name;
        break missingId;
      }

      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, R.id.tv_fee_value);
      if (tvFeeValue == null) {
        id = R.id.tv_fee_value;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTaskFeeDetailBinding((RelativeLayout) rootView, tvFeeName, tvFeeValue);
    }
    // The message uses the resource name, e.g. ending in id/tv_fee_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
