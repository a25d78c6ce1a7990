/*
 * Wraps dialog_select_car_type, a RelativeLayout with a close image, a RecyclerView and a title.
 * inflate builds the tree and passes the root to bind, which resolves the three children by ID and
 * throws naming the first one missing.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogSelectCarTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same im_close, rv_car and tv_title IDs as dialog_select_car; each binding searches
   * only its own root, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView imClose;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCarTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull RecyclerView rvCar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.rvCar = rvCar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; the parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCarTypeBinding bind(@NonNull View rootView) {
    int id;
    // With im_close present and rv_car absent, the break leaves id at R.id.rv_car, and tv_title is
    // not searched.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new DialogSelectCarTypeBinding((RelativeLayout) rootView, imClose, rvCar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
