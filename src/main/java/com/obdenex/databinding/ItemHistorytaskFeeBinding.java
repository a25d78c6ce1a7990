/*
 * Binds the item_historytask_fee layout, a RelativeLayout root with a name text and a value text,
 * to final fields. inflate inflates the layout and calls bind, which looks up fee_name and then
 * fee_value, builds the holder when both exist, and otherwise throws naming the first missing one.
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

public final class ItemHistorytaskFeeBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feeName;

  @NonNull
  public final TextView feeValue;

  private ItemHistorytaskFeeBinding(@NonNull RelativeLayout rootView, @NonNull TextView feeName,
      @NonNull TextView feeValue) {
    this.rootView = rootView;
    this.feeName = feeName;
    this.feeValue = feeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorytaskFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() wherever the row belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorytaskFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, affects only layout params here; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_historytask_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorytaskFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fee_name;
      // A null result means fee_name is absent among rootView's descendants; fee_value is then
      // never looked up.
      TextView feeName = ViewBindings.findChildViewById(rootView, id);
      if (feeName == null) {
        break missingId;
      }

      id = R.id.fee_value;
      TextView feeValue = ViewBindings.findChildViewById(rootView, id);
      if (feeValue == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the layout's root to be a RelativeLayout.
      return new ItemHistorytaskFeeBinding((RelativeLayout) rootView, feeName, feeValue);
    }
    // Reports fee_name if both views are missing, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
