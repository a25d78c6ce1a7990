/*
 * Binds the act_wallet layout to typed view references. inflate builds the tree from
 * R.layout.act_wallet and hands its root to bind, which looks up nine required children by id and
 * stores them in the final fields of a new instance. bind can also be called on a tree inflated
 * elsewhere, but its root must be a LinearLayout because bind casts it. A missing child makes bind
 * throw before any instance exists, so every field of a returned binding is non-null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView balanceTips;

  @NonNull
  public final ImageView ivImgLeft;

  /**
   * Filled from R.id.ll_connect, so the field name and the id differ.
   */
  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final LinearLayout withdrawLayout;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RecyclerView withdrawRecordList;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View toolbarView;

  private ActWalletBinding(@NonNull LinearLayout root, @NonNull TextView balanceTips,
      @NonNull ImageView ivImgLeft, @NonNull LinearLayout connectLayout,
      @NonNull LinearLayout withdrawLayout, @NonNull RecyclerView optionList,
      @NonNull RecyclerView withdrawRecordList, @NonNull TextView balanceText,
      @NonNull TextView rightText, @NonNull View toolbarView) {
    this.root = root;
    this.balanceTips = balanceTips;
    this.ivImgLeft = ivImgLeft;
    this.connectLayout = connectLayout;
    this.withdrawLayout = withdrawLayout;
    this.optionList = optionList;
    this.withdrawRecordList = withdrawRecordList;
    this.balanceText = balanceText;
    this.rightText = rightText;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root rather than
    // parent, while passing parent still lets the inflater build layout params for that root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.act_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletBinding bind(@NonNull View rootView) {
    // The id of the first required view that is not found is reported in the exception.
    int id;
    // Each step stores the id before its lookup, so if a lookup returns null the break leaves id
    // holding that lookup's id. The checks run in this order, and the first gap ends the scan.
    missingId: {
      id = R.id.balance_tips;
      TextView balanceTips = ViewBindings.findChildViewById(rootView, id);
      if (balanceTips == null) {
        break missingId;
      }

      id = R.id.iv_img_left;
      ImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.rv_withdraw_record;
      RecyclerView withdrawRecordList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActWalletBinding((LinearLayout) rootView, balanceTips, ivImgLeft, connectLayout,
          withdrawLayout, optionList, withdrawRecordList, balanceText, rightText, toolbarView);
    }
    // For example, if tv_balance is absent, id equals R.id.tv_balance here and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
