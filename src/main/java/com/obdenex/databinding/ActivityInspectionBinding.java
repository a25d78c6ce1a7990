/*
 * Binds the views of the activity_inspection layout to typed, final fields, including three nested
 * bindings for included layouts and three ViewStub placeholders. An inflate overload inflates the
 * layout and hands the root to bind, or a caller passes an existing root to bind directly. bind
 * looks up each required child in a fixed order, stops at the first missing one and throws with
 * its resource name; otherwise it builds the instance from the views it found. The stubs are
 * looked up by their own IDs, so binding has to happen before any of them is inflated.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityInspectionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as RelativeLayout, matching the cast in bind. That cast
   * throws ClassCastException if the layout's top element is of another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included bottom layout. Its own children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewInspectionBottomBinding bottom;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView clickViTaken;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView labelViTaken;

  @NonNull
  public final TextView labelViTips;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final RelativeLayout layoutCar;

  /**
   * A ViewStub replaces itself in its parent when inflated and can be inflated only once. This
   * field therefore keeps pointing at the stub, not at the inflated content, and the same holds
   * for layoutLocation and layoutViReturn.
   */
  @NonNull
  public final ViewStub layoutDataReturnTip;

  @NonNull
  public final ViewStub layoutLocation;

  /**
   * Nested binding for the included progress layout, built in bind from the view under
   * R.id.layout_progress.
   */
  @NonNull
  public final ViewViProgressBinding layoutProgress;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final LinearLayoutCompat layoutViMain;

  @NonNull
  public final ViewStub layoutViReturn;

  @NonNull
  public final ScrollView scrollInspect;

  /**
   * Nested binding for the included title layout. It uses the same binding class that the hall
   * task detail screen uses for its titlelayout field.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvLastDay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserTips;

  @NonNull
  public final TextView tvViProcessType;

  /**
   * Private, so bind is the only way to create an instance. bind has already rejected null for
   * every view, and this constructor only stores the references.
   */
  private ActivityInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewInspectionBottomBinding bottom, @NonNull ImageView btnCall,
      @NonNull TextView clickViTaken, @NonNull ImageView imgCar, @NonNull TextView labelViTaken,
      @NonNull TextView labelViTips, @NonNull LinearLayout layoutCamera,
      @NonNull RelativeLayout layoutCar, @NonNull ViewStub layoutDataReturnTip,
      @NonNull ViewStub layoutLocation, @NonNull ViewViProgressBinding layoutProgress,
      @NonNull RelativeLayout layoutUser, @NonNull LinearLayoutCompat layoutViMain,
      @NonNull ViewStub layoutViReturn, @NonNull ScrollView scrollInspect,
      @NonNull CommonViewTitleBinding top, @NonNull TextView tvCar, @NonNull TextView tvCarType,
      @NonNull TextView tvLastDay, @NonNull TextView tvPhone, @NonNull TextView tvRegTime,
      @NonNull TextView tvUser, @NonNull TextView tvUserTips, @NonNull TextView tvViProcessType) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCall = btnCall;
    this.clickViTaken = clickViTaken;
    this.imgCar = imgCar;
    this.labelViTaken = labelViTaken;
    this.labelViTips = labelViTips;
    this.layoutCamera = layoutCamera;
    this.layoutCar = layoutCar;
    this.layoutDataReturnTip = layoutDataReturnTip;
    this.layoutLocation = layoutLocation;
    this.layoutProgress = layoutProgress;
    this.layoutUser = layoutUser;
    this.layoutViMain = layoutViMain;
    this.layoutViReturn = layoutViReturn;
    this.scrollInspect = scrollInspect;
    this.top = top;
    this.tvCar = tvCar;
    this.tvCarType = tvCarType;
    this.tvLastDay = tvLastDay;
    this.tvPhone = tvPhone;
    this.tvRegTime = tvRegTime;
    this.tvUser = tvUser;
    this.tvUserTips = tvUserTips;
    this.tvViProcessType = tvViProcessType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and
    // without layout params derived from a parent. It is then ready for setContentView or a later
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is always false
    // here. Attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the ID of the view that failed. The
    // message built after the block depends on that.
    int id;
    missingId: {
      id = R.id.bottom;
      // Included layouts are found as a plain View and then wrapped by their own binding's bind.
      // Here only the presence of the include root is checked.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      ViewInspectionBottomBinding binding_bottom = ViewInspectionBottomBinding.bind(bottom);

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.click_vi_taken;
      TextView clickViTaken = ViewBindings.findChildViewById(rootView, id);
      if (clickViTaken == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.label_vi_taken;
      TextView labelViTaken = ViewBindings.findChildViewById(rootView, id);
      if (labelViTaken == null) {
        break missingId;
      }

      id = R.id.label_vi_tips;
      TextView labelViTips = ViewBindings.findChildViewById(rootView, id);
      if (labelViTips == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_car;
      RelativeLayout layoutCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_data_return_tip;
      // The generic lookup result is assigned to its declared class. A view that exists under this
      // ID but is not a ViewStub therefore throws ClassCastException instead of taking the
      // missing-ID path.
      ViewStub layoutDataReturnTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataReturnTip == null) {
        break missingId;
      }

      id = R.id.layout_location;
      ViewStub layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      ViewViProgressBinding binding_layoutProgress = ViewViProgressBinding.bind(layoutProgress);

      id = R.id.layout_user;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_vi_main;
      LinearLayoutCompat layoutViMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutViMain == null) {
        break missingId;
      }

      id = R.id.layout_vi_return;
      ViewStub layoutViReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutViReturn == null) {
        break missingId;
      }

      id = R.id.scroll_inspect;
      ScrollView scrollInspect = ViewBindings.findChildViewById(rootView, id);
      if (scrollInspect == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_last_day;
      TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reg_time;
      TextView tvRegTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_tips;
      TextView tvUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTips == null) {
        break missingId;
      }

      id = R.id.tv_vi_process_type;
      TextView tvViProcessType = ViewBindings.findChildViewById(rootView, id);
      if (tvViProcessType == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups found a view. The argument order must follow
      // the constructor's, because many neighbouring parameters share the TextView, ImageView or
      // ViewStub types and a swap would compile unnoticed.
      return new ActivityInspectionBinding((RelativeLayout) rootView, binding_bottom, btnCall,
          clickViTaken, imgCar, labelViTaken, labelViTips, layoutCamera, layoutCar,
          layoutDataReturnTip, layoutLocation, binding_layoutProgress, layoutUser, layoutViMain,
          layoutViReturn, scrollInspect, binding_top, tvCar, tvCarType, tvLastDay, tvPhone,
          tvRegTime, tvUser, tvUserTips, tvViProcessType);
    }
    // getResourceName gives the full package:type/entry name of the failing ID. Because the
    // lookups stop at the first null, each call reports only one missing view; with both btn_call
    // and tv_phone absent, the NullPointerException message names btn_call alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
