/*
 * Binds the offline payment layout R.layout.activity_pay_offline to typed fields. bind checks nine
 * children in a fixed order, stops at the first one not found and throws NullPointerException
 * naming it. Only a complete set reaches the private constructor. The toolbar child is wrapped by
 * CommonViewTitleBlackBinding.bind and exposed as a nested binding, while the other children are
 * stored as the views themselves.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityPayOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etAccount;

  @NonNull
  public final TextView etAccountNumber;

  @NonNull
  public final TextView etOpenAccount;

  @NonNull
  public final EditText etPayName;

  @NonNull
  public final ImageView imCredentials;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Nested binding built from the view with id toolbar; its contents are reached through it, not
   * through fields here.
   */
  @NonNull
  public final CommonViewTitleBlackBinding toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  /**
   * Private: only bind calls it, after all nine lookups succeeded, so no field is null.
   */
  private ActivityPayOfflineBinding(@NonNull RelativeLayout rootView, @NonNull TextView etAccount,
      @NonNull TextView etAccountNumber, @NonNull TextView etOpenAccount,
      @NonNull EditText etPayName, @NonNull ImageView imCredentials,
      @NonNull LinearLayout llBottom, @NonNull CommonViewTitleBlackBinding toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountNumber = etAccountNumber;
    this.etOpenAccount = etOpenAccount;
    this.etPayName = etPayName;
    this.imCredentials = imCredentials;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root keeps no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root for bind, while a given parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_pay_offline, parent, false);
    // A null parent here throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_account;
      // Lookups run in field order, and the first null ends the block: if et_account and tv_date
      // are both missing, only et_account is reported. A view with the id but another class throws
      // ClassCastException at this assignment.
      TextView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      TextView etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_open_account;
      TextView etOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (etOpenAccount == null) {
        break missingId;
      }

      id = R.id.et_pay_name;
      EditText etPayName = ViewBindings.findChildViewById(rootView, id);
      if (etPayName == null) {
        break missingId;
      }

      id = R.id.im_credentials;
      ImageView imCredentials = ViewBindings.findChildViewById(rootView, id);
      if (imCredentials == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the id is checked here; the nested bind call below wraps this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_confirm and tv_date are looked up, so anything this call throws comes
      // before their checks.
      CommonViewTitleBlackBinding binding_toolbar = CommonViewTitleBlackBinding.bind(toolbar);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPayOfflineBinding((RelativeLayout) rootView, etAccount, etAccountNumber,
          etOpenAccount, etPayName, imCredentials, llBottom, binding_toolbar, tvConfirm, tvDate);
    }
    // Reached only via a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
