/*
 * Binds the act_withdraw layout, which holds an amount EditText, a commit Button and several
 * TextViews. inflate builds the tree from R.layout.act_withdraw and hands the root to bind, which
 * finds ten required children by id in a fixed order. bind returns an instance whose final fields
 * point at those children. A missing child aborts bind with a NullPointerException naming the
 * first absent id, so a returned binding never has a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bankCountTitle;

  @NonNull
  public final Button commitButton;

  /**
   * Filled from R.id.diver_bank_card and held as a TextView.
   */
  @NonNull
  public final TextView bankCardDivider;

  @NonNull
  public final TextView withdrawAmountDivider;

  /**
   * Filled from R.id.et_amount; it is the only field typed as EditText.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView moneySign;

  @NonNull
  public final TextView bankCardText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView commissionTipsText;

  @NonNull
  public final TextView withdrawAmountText;

  private ActWithdrawBinding(@NonNull LinearLayout root, @NonNull TextView bankCountTitle,
      @NonNull Button commitButton, @NonNull TextView bankCardDivider,
      @NonNull TextView withdrawAmountDivider, @NonNull EditText amountInput,
      @NonNull TextView moneySign, @NonNull TextView bankCardText, @NonNull TextView tipsText,
      @NonNull TextView commissionTipsText, @NonNull TextView withdrawAmountText) {
    this.root = root;
    this.bankCountTitle = bankCountTitle;
    this.commitButton = commitButton;
    this.bankCardDivider = bankCardDivider;
    this.withdrawAmountDivider = withdrawAmountDivider;
    this.amountInput = amountInput;
    this.moneySign = moneySign;
    this.bankCardText = bankCardText;
    this.tipsText = tipsText;
    this.commissionTipsText = commissionTipsText;
    this.withdrawAmountText = withdrawAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split, so bind receives the layout's root rather than parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawBinding bind(@NonNull View rootView) {
    // The id of the first required view that is not found is reported in the exception.
    int id;
    // Lookup order decides which id is reported. bank_count_title is checked first and
    // withdraw_amount last, so when several views are missing the message names the earliest in
    // this sequence.
    missingId: {
      id = R.id.bank_count_title;
      TextView bankCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCountTitle == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      // findChildViewById returns its result cast to the local variable's type. If a view of
      // another class sits under btn_commit, this line throws ClassCastException instead of taking
      // the missing-id path.
      Button commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.diver_bank_card;
      TextView bankCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankCardDivider == null) {
        break missingId;
      }

      id = R.id.diver_withdraw_amount;
      TextView withdrawAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountDivider == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.money_sign;
      TextView moneySign = ViewBindings.findChildViewById(rootView, id);
      if (moneySign == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView bankCardText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_commission;
      TextView commissionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (commissionTipsText == null) {
        break missingId;
      }

      id = R.id.withdraw_amount;
      TextView withdrawAmountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountText == null) {
        break missingId;
      }

      return new ActWithdrawBinding((LinearLayout) rootView, bankCountTitle, commitButton,
          bankCardDivider, withdrawAmountDivider, amountInput, moneySign, bankCardText, tipsText,
          commissionTipsText, withdrawAmountText);
    }
    // Reached only through a break, when id holds the failing lookup's id; for example, it is
    // R.id.et_amount if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
