/*
 * Binds the item_wallet_task_detail layout, a RelativeLayout root holding six TextViews: amount,
 * date, name, service name, service number and status. inflate creates the view and calls bind,
 * which looks the six children up in a fixed order and builds the binding only when all are
 * present. The public fields are final and set once, so a caller can read them right after inflate
 * or bind without null checks.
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

public final class ItemWalletTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceNo;

  @NonNull
  public final TextView status;

  private ItemWalletTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView serviceName,
      @NonNull TextView serviceNo, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.name = name;
    this.serviceName = serviceName;
    this.serviceNo = serviceNo;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it provide layout params while attachToRoot stays false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallet_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // Lookups run in declaration order, so when several children are absent the error names the
      // first, tv_amount before tv_date and so on.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.tv_service_no;
      TextView serviceNo = ViewBindings.findChildViewById(rootView, id);
      if (serviceNo == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all six children exist.
      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. All six are TextViews, so swapping
      // two would still compile but bind the wrong views.
      return new ItemWalletTaskDetailBinding((RelativeLayout) rootView, amount, date, name,
          serviceName, serviceNo, status);
    }
    // The message names only one missing id, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
