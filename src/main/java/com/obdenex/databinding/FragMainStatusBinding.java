/*
 * Binds the views of the frag_main_status layout into one object whose fields are typed and final.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * builds the instance only once every lookup has succeeded. The included header is wrapped in its
 * own MainViewTitleBinding. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * Instances do not change: the private constructor sets each field once, and every field is final.
 */
public final class FragMainStatusBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  /**
   * Holds the MainViewTitleBinding built from the header view, not the raw view itself.
   */
  @NonNull
  public final MainViewTitleBinding header;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAnimFace;

  @NonNull
  public final ImageView ivContentCarNumber;

  @NonNull
  public final LinearLayout llContentCarInfo;

  @NonNull
  public final LinearLayout llLocationAddress;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlStatusBackground;

  @NonNull
  public final TextView tvContentCarNumber;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null
   * there.
   */
  private FragMainStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
      @NonNull MainViewTitleBinding header, @NonNull ImageView ivActivity,
      @NonNull ImageView ivAnimFace, @NonNull ImageView ivContentCarNumber,
      @NonNull LinearLayout llContentCarInfo, @NonNull LinearLayout llLocationAddress,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlStatusBackground, @NonNull TextView tvContentCarNumber,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.header = header;
    this.ivActivity = ivActivity;
    this.ivAnimFace = ivAnimFace;
    this.ivContentCarNumber = ivContentCarNumber;
    this.llContentCarInfo = llContentCarInfo;
    this.llLocationAddress = llLocationAddress;
    this.llMap = llMap;
    this.llStatus = llStatus;
    this.rlStatusBackground = rlStatusBackground;
    this.tvContentCarNumber = tvContentCarNumber;
    this.tvLocationAddress = tvLocationAddress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to take layout params from; the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static FragMainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent still supplies layout params, and the
    // addView call below does the attaching. Passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_main_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragMainStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_status;
      // Lookups run in a fixed order and stop at the first miss. For example, if btn_status and
      // header are found but iv_activity is not, id stays at R.id.iv_activity and the exception
      // names that view.
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining lookups, so
      // this call runs even when a later view turns out to be missing.
      MainViewTitleBinding binding_header = MainViewTitleBinding.bind(header);

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_anim_face;
      ImageView ivAnimFace = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimFace == null) {
        break missingId;
      }

      id = R.id.iv_content_car_number;
      ImageView ivContentCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCarNumber == null) {
        break missingId;
      }

      id = R.id.ll_content_car_info;
      LinearLayout llContentCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContentCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_location_address;
      LinearLayout llLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAddress == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_status_background;
      RelativeLayout rlStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBackground == null) {
        break missingId;
      }

      id = R.id.tv_content_car_number;
      TextView tvContentCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragMainStatusBinding((LinearLayout) rootView, btnStatus, binding_header,
          ivActivity, ivAnimFace, ivContentCarNumber, llContentCarInfo, llLocationAddress, llMap,
          llStatus, rlStatusBackground, tvContentCarNumber, tvLocationAddress, tvStatus);
    }
    // id still holds the lookup that failed. getResourceName turns it into "package:type/entry",
    // such as "com.obdenex:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never holds a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
