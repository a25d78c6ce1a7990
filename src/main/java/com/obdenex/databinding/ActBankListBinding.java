/*
 * Binds the act_bank_list layout. inflate creates the views and hands the root to bind, which
 * looks up the plv_bank PullListView and casts the root to LinearLayout. A missing list view makes
 * bind throw a NullPointerException naming that id.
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

public final class ActBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullListView plvBank;

  private ActBankListBinding(@NonNull LinearLayout rootView, @NonNull PullListView plvBank) {
    this.rootView = rootView;
    this.plvBank = plvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added to a parent that
    // must not be null.
    View root = inflater.inflate(R.layout.act_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this block goes straight to the throw below, with id holding the missing view.
    missingId: {
      id = R.id.plv_bank;
      PullListView plvBank = ViewBindings.findChildViewById(rootView, id);
      if (plvBank == null) {
        id = R.id.plv_bank;
        break missingId;
      }
      return new ActBankListBinding((LinearLayout) rootView, plvBank);
    }
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
