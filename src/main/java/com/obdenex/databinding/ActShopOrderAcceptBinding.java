/*
 * Gives typed, direct access to the views of the act_shop_order_accept layout, so callers use
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each required child by id and stops at the first one that is absent; when
 * every child is present, it builds the binding through the private constructor. Every field is
 * final and set once there, so a binding instance always holds a full set of non-null views under
 * a RelativeLayout root.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;

public final class ActShopOrderAcceptBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView address;

  /**
   * Filled from the view whose id is bmapView, so this field's name and its layout id differ;
   * search for bmapView when editing the layout.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final TextView carOwnerInfo;

  @NonNull
  public final LinearLayout commonInfo;

  @NonNull
  public final TextView distance;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final LinearLayout infoRlTop;

  @NonNull
  public final LinearLayout mapLl;

  @NonNull
  public final Button receiving;

  @NonNull
  public final TextView slideDown;

  @NonNull
  public final TextView slideUp;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * the parameter order must match the argument order in bind.
   */
  private ActShopOrderAcceptBinding(@NonNull RelativeLayout root, @NonNull TextView address,
      @NonNull MapView mapView, @NonNull TextView carInfo, @NonNull TextView carOwnerInfo,
      @NonNull LinearLayout commonInfo, @NonNull TextView distance, @NonNull RelativeLayout infoRl,
      @NonNull LinearLayout infoRlTop, @NonNull LinearLayout mapLl, @NonNull Button receiving,
      @NonNull TextView slideDown, @NonNull TextView slideUp, @NonNull RelativeLayout topRl,
      @NonNull TextView tvAppointmentTime, @NonNull TextView tvProductName,
      @NonNull TextView tvServiceName) {
    this.root = root;
    this.address = address;
    this.mapView = mapView;
    this.carInfo = carInfo;
    this.carOwnerInfo = carOwnerInfo;
    this.commonInfo = commonInfo;
    this.distance = distance;
    this.infoRl = infoRl;
    this.infoRlTop = infoRlTop;
    this.mapLl = mapLl;
    this.receiving = receiving;
    this.slideDown = slideDown;
    this.slideUp = slideUp;
    this.topRl = topRl;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvProductName = tvProductName;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ActShopOrderAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopOrderAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent
    // while still returning the layout root; passing true would return the parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.act_shop_order_accept, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShopOrderAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed; lookups run in a fixed order, so when both address and
    // distance are absent, only address is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.car_info;
      TextView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_owner_info;
      TextView carOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (carOwnerInfo == null) {
        break missingId;
      }

      id = R.id.common_info;
      LinearLayout commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = ViewBindings.findChildViewById(rootView, id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.info_rl_top;
      LinearLayout infoRlTop = ViewBindings.findChildViewById(rootView, id);
      if (infoRlTop == null) {
        break missingId;
      }

      id = R.id.map_ll;
      LinearLayout mapLl = ViewBindings.findChildViewById(rootView, id);
      if (mapLl == null) {
        break missingId;
      }

      id = R.id.receiving;
      Button receiving = ViewBindings.findChildViewById(rootView, id);
      if (receiving == null) {
        break missingId;
      }

      id = R.id.slide_down;
      TextView slideDown = ViewBindings.findChildViewById(rootView, id);
      if (slideDown == null) {
        break missingId;
      }

      id = R.id.slide_up;
      TextView slideUp = ViewBindings.findChildViewById(rootView, id);
      if (slideUp == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other top view type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActShopOrderAcceptBinding((RelativeLayout) rootView, address, mapView, carInfo,
          carOwnerInfo, commonInfo, distance, infoRl, infoRlTop, mapLl, receiving, slideDown,
          slideUp, topRl, tvAppointmentTime, tvProductName, tvServiceName);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // com.obdenex:id/car_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
