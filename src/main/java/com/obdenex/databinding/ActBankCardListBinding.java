/*
 * Binds the act_bank_card_list layout. inflate creates the view tree and passes the root to bind,
 * which finds the PullListView by id and casts the root to LinearLayout. If the view is missing,
 * bind throws a NullPointerException naming the resource.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;

public final class ActBankCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullListView plvBankcard;

  private ActBankCardListBinding(@NonNull LinearLayout rootView,
      @NonNull PullListView plvBankcard) {
    this.rootView = rootView;
    this.plvBankcard = plvBankcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand afterwards. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBankCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // naming the view that failed.
    missingId: {
      id = R.id.plv_bankcard;
      PullListView plvBankcard = ViewBindings.findChildViewById(rootView, id);
      if (plvBankcard == null) {
        id = R.id.plv_bankcard;
        break missingId;
      }
      return new ActBankCardListBinding((LinearLayout) rootView, plvBankcard);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
