/*
 * Binds the item_back_card_list layout: a ConstraintLayout root with a delete ImageView and three
 * TextViews. inflate creates the root and passes it to bind. bind finds each child by id and
 * either returns the holder or throws, naming the first missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemBackCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.iv_del, so the field name does not match the id.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBankCardNumber1;

  @NonNull
  public final TextView tvBankCardNumber2;

  @NonNull
  public final TextView tvBankName;

  private ItemBackCardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvBankCardNumber1, @NonNull TextView tvBankCardNumber2,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvBankCardNumber1 = tvBankCardNumber1;
    this.tvBankCardNumber2 = tvBankCardNumber2;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build the correct layout
    // params but still return the row's own root. Attach only with a non-null parent.
    View root = inflater.inflate(R.layout.item_back_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackCardListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path below knows which one failed.
    int id;
    missingId: {
      // The delete icon is checked first, so its absence is reported even if the text views are
      // also missing.
      id = R.id.iv_del;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number1;
      TextView tvBankCardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number2;
      TextView tvBankCardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all four lookups have
      // passed.
      return new ItemBackCardListBinding((ConstraintLayout) rootView, ivDelete, tvBankCardNumber1,
          tvBankCardNumber2, tvBankName);
    }
    // Builds the message from the resource name of the failed id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
