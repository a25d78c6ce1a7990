/*
 * Binds item_redevelopes_detail: a ConstraintLayout root with a LinearLayout (titleLayout) and
 * four TextViews (amount, carPlate, number, title). inflate creates the tree and defers to bind.
 * bind resolves the five children in a fixed order and throws at the first absent one, naming it
 * by resource name.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_redevelopes_detail}.
 */
public final class ItemRedevelopesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * titleLayout comes first here, although it is declared last among the fields, and bind passes
   * its arguments in this order. Four TextView parameters sit in a row, so swapping two would
   * still compile; change bind's call alongside any reorder.
   */
  private ItemRedevelopesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView amount, @NonNull TextView carPlate,
      @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.amount = amount;
    this.carPlate = carPlate;
    this.number = number;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedevelopesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedevelopesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_redevelopes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedevelopesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_title is checked before any TextView, so a layout missing both ll_title and tv_amount
      // reports ll_title.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (titleLayout == null) {
        id = R.id.ll_title;
        break missingId;
      }

      TextView amount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (amount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView carPlate = ViewBindings.findChildViewById(rootView, R.id.tv_car_plate);
      if (carPlate == null) {
        id = R.id.tv_car_plate;
        break missingId;
      }

      TextView number = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (number == null) {
        id = R.id.tv_number;
        break missingId;
      }

      // tv_title is looked up last. When it is the only absent view, the four earlier lookups have
      // already succeeded, and their results are dropped when the exception is thrown.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemRedevelopesDetailBinding((ConstraintLayout) rootView, titleLayout, amount,
          carPlate, number, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
