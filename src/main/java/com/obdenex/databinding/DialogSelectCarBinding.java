/*
 * Wraps dialog_select_car, a RelativeLayout holding a close image, two LinearLayouts, a
 * RelativeLayout with a title for the no-car case, a car RecyclerView, a title and a plain View.
 * inflate builds the tree and hands the root to bind, which finds the eight children by ID in a
 * fixed order. bind constructs the binding only when every one was found. The private constructor
 * stores each reference once, and none of them change afterwards.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogSelectCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final RelativeLayout rlNoCar;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvNocarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup accepts any view class with this ID and callers get only
   * the View API.
   */
  @NonNull
  public final View viewShadow;

  private DialogSelectCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llConnect,
      @NonNull RelativeLayout rlNoCar, @NonNull RecyclerView rvCar,
      @NonNull TextView tvNocarTitle, @NonNull TextView tvTitle, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.llCenter = llCenter;
    this.llConnect = llConnect;
    this.rlNoCar = rlNoCar;
    this.rvCar = rvCar;
    this.tvNocarTitle = tvNocarTitle;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root, and attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCarBinding bind(@NonNull View rootView) {
    int id;
    // If the first six IDs resolve and tv_title does not, id holds R.id.tv_title at the break,
    // view_shadow is never searched, and the message names tv_title.
    missingId: {
      id = R.id.im_close;
      // The generic lookup casts to the assigned type, so a view with this ID but a different
      // class throws ClassCastException instead of reaching the break.
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.rl_no_car;
      RelativeLayout rlNoCar = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCar == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tv_nocar_title;
      TextView tvNocarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNocarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded, and the cast needs the root to be a
      // RelativeLayout.
      return new DialogSelectCarBinding((RelativeLayout) rootView, imClose, llCenter, llConnect,
          rlNoCar, rvCar, tvNocarTitle, tvTitle, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
