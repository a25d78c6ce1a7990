/*
 * Binds the new bank card form layout, a LinearLayout root, to eight typed public fields. inflate
 * builds the view tree without attaching it, adds it to a parent when asked, then passes it to
 * bind. bind resolves the ids in declaration order and builds the holder only if every lookup
 * succeeds; otherwise it throws for the first one missing.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActNewBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clBank;

  /**
   * Typed ImageView under R.id.diver_bank; the layout element must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView diverBank;

  @NonNull
  public final EditText etBankCardNum;

  @NonNull
  public final EditText etIdentityNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvBank;

  private ActNewBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView bankTitle,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clBank, @NonNull ImageView diverBank,
      @NonNull EditText etBankCardNum, @NonNull EditText etIdentityNum, @NonNull EditText etName,
      @NonNull TextView tvBank) {
    this.rootView = rootView;
    this.bankTitle = bankTitle;
    this.btnCommit = btnCommit;
    this.clBank = clBank;
    this.diverBank = diverBank;
    this.etBankCardNum = etBankCardNum;
    this.etIdentityNum = etIdentityNum;
    this.etName = etName;
    this.tvBank = tvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching the root; it still takes LayoutParams from
    // parent when one is given, and attachToParent true needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.act_new_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bank_title;
      TextView bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_bank;
      ConstraintLayout clBank = ViewBindings.findChildViewById(rootView, id);
      if (clBank == null) {
        break missingId;
      }

      id = R.id.diver_bank;
      ImageView diverBank = ViewBindings.findChildViewById(rootView, id);
      if (diverBank == null) {
        break missingId;
      }

      id = R.id.et_bank_card_num;
      EditText etBankCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNum == null) {
        break missingId;
      }

      // This id mixes camel case, et_identityNum, with the snake case of its neighbours; the R
      // field must match the layout spelling exactly, or the lookup targets a different id.
      id = R.id.et_identityNum;
      EditText etIdentityNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, even when all eight children were found.
      return new ActNewBankCardBinding((LinearLayout) rootView, bankTitle, btnCommit, clBank,
          diverBank, etBankCardNum, etIdentityNum, etName, tvBank);
    }
    // getResourceName gives the full package:type/name form, e.g. com.obdenex:id/tv_bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
