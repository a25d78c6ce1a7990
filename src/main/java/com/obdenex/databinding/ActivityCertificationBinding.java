/*
 * Binds the activity_certification layout to typed fields so callers reach its fifteen child views
 * without repeating lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which resolves every
 * required id in a fixed order and builds the binding only when all of them are found. The root
 * must be a LinearLayout, and every field is final, so a binding keeps the views it was created
 * with for its whole life.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the top view without being able
   * to replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIdNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTonnage;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TagFlowLayout idServiceTypeChildren;

  @NonNull
  public final ImageView imHeadshot;

  @NonNull
  public final ImageView imIdcardBack;

  @NonNull
  public final ImageView imIdcardFront;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIdcard;

  @NonNull
  public final RecyclerView rvCaritems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etIdNum, @NonNull EditText etName, @NonNull EditText etTonnage,
      @NonNull TagFlowLayout idFlowlayout, @NonNull TagFlowLayout idServiceTypeChildren,
      @NonNull ImageView imHeadshot, @NonNull ImageView imIdcardBack,
      @NonNull ImageView imIdcardFront, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llIdcard, @NonNull RecyclerView rvCaritems, @NonNull TextView tvCancel,
      @NonNull TextView tvCarType, @NonNull TextView tvConfirm, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.etTonnage = etTonnage;
    this.idFlowlayout = idFlowlayout;
    this.idServiceTypeChildren = idServiceTypeChildren;
    this.imHeadshot = imHeadshot;
    this.imIdcardBack = imIdcardBack;
    this.imIdcardFront = imIdcardFront;
    this.llBottom = llBottom;
    this.llIdcard = llIdcard;
    this.rvCaritems = rvCaritems;
    this.tvCancel = tvCancel;
    this.tvCarType = tvCarType;
    this.tvConfirm = tvConfirm;
    this.tvTopTip = tvTopTip;
  }

  /**
   * The return type narrows View to LinearLayout, so callers can use layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams built from a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. Passing
    // parent still lets the inflater build LayoutParams for the root. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a view is missing, bind throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // For example, if et_id_num, et_name and et_tonnage are found but id_flowlayout is not, id
    // holds R.id.id_flowlayout when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.et_id_num;
      // findChildViewById searches below rootView. Lookups run in the order written, so when
      // several views are absent, only the first one is reported.
      AppCompatEditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tonnage;
      EditText etTonnage = ViewBindings.findChildViewById(rootView, id);
      if (etTonnage == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.id_service_type_children;
      TagFlowLayout idServiceTypeChildren = ViewBindings.findChildViewById(rootView, id);
      if (idServiceTypeChildren == null) {
        break missingId;
      }

      id = R.id.im_headshot;
      ImageView imHeadshot = ViewBindings.findChildViewById(rootView, id);
      if (imHeadshot == null) {
        break missingId;
      }

      id = R.id.im_idcard_back;
      ImageView imIdcardBack = ViewBindings.findChildViewById(rootView, id);
      if (imIdcardBack == null) {
        break missingId;
      }

      id = R.id.im_idcard_front;
      ImageView imIdcardFront = ViewBindings.findChildViewById(rootView, id);
      if (imIdcardFront == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout llIdcard = ViewBindings.findChildViewById(rootView, id);
      if (llIdcard == null) {
        break missingId;
      }

      id = R.id.rv_caritems;
      RecyclerView rvCaritems = ViewBindings.findChildViewById(rootView, id);
      if (rvCaritems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityCertificationBinding((LinearLayout) rootView, etIdNum, etName, etTonnage,
          idFlowlayout, idServiceTypeChildren, imHeadshot, imIdcardBack, imIdcardFront, llBottom,
          llIdcard, rvCaritems, tvCancel, tvCarType, tvConfirm, tvTopTip);
    }
    // Reached only through a break, so id always names a view that was not found. getResourceName
    // turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
