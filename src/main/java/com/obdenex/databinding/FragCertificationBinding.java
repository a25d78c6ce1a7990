/*
 * Binds frag_certification to fifteen typed view references: three text inputs, two
 * TagFlowLayouts, three images, two inner LinearLayouts, a RecyclerView and four labels. inflate
 * produces the tree and hands it to bind. bind looks up each ID in the order the fields are
 * declared, then either builds the instance in one constructor call or throws on the first absent
 * view. Every field is final and set only in the private constructor, so a binding object either
 * has all fifteen views or does not exist.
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

public final class FragCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatEditText while the other two inputs are plain EditText, so the et_id_num
   * view must be an AppCompatEditText or a subclass.
   */
  @NonNull
  public final AppCompatEditText idNumEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText tonnageEdit;

  @NonNull
  public final TagFlowLayout idFlowLayout;

  @NonNull
  public final TagFlowLayout serviceTypeFlowLayout;

  @NonNull
  public final ImageView headshotImage;

  @NonNull
  public final ImageView idCardBackImage;

  @NonNull
  public final ImageView idCardFrontImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout idCardLayout;

  @NonNull
  public final RecyclerView carItemsList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView topTipText;

  private FragCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText idNumEdit, @NonNull EditText nameEdit,
      @NonNull EditText tonnageEdit, @NonNull TagFlowLayout idFlowLayout,
      @NonNull TagFlowLayout serviceTypeFlowLayout, @NonNull ImageView headshotImage,
      @NonNull ImageView idCardBackImage, @NonNull ImageView idCardFrontImage,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout idCardLayout,
      @NonNull RecyclerView carItemsList, @NonNull TextView cancelText,
      @NonNull TextView carTypeText, @NonNull TextView confirmText, @NonNull TextView topTipText) {
    this.rootView = rootView;
    this.idNumEdit = idNumEdit;
    this.nameEdit = nameEdit;
    this.tonnageEdit = tonnageEdit;
    this.idFlowLayout = idFlowLayout;
    this.serviceTypeFlowLayout = serviceTypeFlowLayout;
    this.headshotImage = headshotImage;
    this.idCardBackImage = idCardBackImage;
    this.idCardFrontImage = idCardFrontImage;
    this.bottomLayout = bottomLayout;
    this.idCardLayout = idCardLayout;
    this.carItemsList = carItemsList;
    this.cancelText = cancelText;
    this.carTypeText = carTypeText;
    this.confirmText = confirmText;
    this.topTipText = topTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LinearLayout root gets no layout params from a container until
   * it is added somewhere.
   */
  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. Attaching is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCertificationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Fifteen lookups follow, in the same order as the constructor arguments. Each one searches
    // the descendants of rootView, so an ID placed on the root itself would not be found.
    missingId: {
      id = R.id.et_id_num;
      AppCompatEditText idNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (idNumEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // et_tonnage is also looked up in DialogTonnageWeightEditBinding; each binding searches only
      // its own inflated tree, so the two do not collide.
      id = R.id.et_tonnage;
      EditText tonnageEdit = ViewBindings.findChildViewById(rootView, id);
      if (tonnageEdit == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowLayout == null) {
        break missingId;
      }

      id = R.id.id_service_type_children;
      TagFlowLayout serviceTypeFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeFlowLayout == null) {
        break missingId;
      }

      id = R.id.im_headshot;
      ImageView headshotImage = ViewBindings.findChildViewById(rootView, id);
      if (headshotImage == null) {
        break missingId;
      }

      id = R.id.im_idcard_back;
      ImageView idCardBackImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackImage == null) {
        break missingId;
      }

      id = R.id.im_idcard_front;
      ImageView idCardFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardFrontImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout idCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardLayout == null) {
        break missingId;
      }

      // rv_caritems is required like the rest, so the list view must exist in the layout even when
      // it will hold no items.
      id = R.id.rv_caritems;
      RecyclerView carItemsList = ViewBindings.findChildViewById(rootView, id);
      if (carItemsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView carTypeText = ViewBindings.findChildViewById(rootView, id);
      if (carTypeText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView topTipText = ViewBindings.findChildViewById(rootView, id);
      if (topTipText == null) {
        break missingId;
      }

      // All fifteen references are non-null at this point, and the root cast needs a LinearLayout
      // as the layout's top element.
      return new FragCertificationBinding((LinearLayout) rootView, idNumEdit, nameEdit, tonnageEdit,
          idFlowLayout, serviceTypeFlowLayout, headshotImage, idCardBackImage, idCardFrontImage,
          bottomLayout, idCardLayout, carItemsList, cancelText, carTypeText, confirmText,
          topTipText);
    }
    // Worked case: if et_id_num and tv_confirm are both absent, the first lookup breaks
    // immediately, id is R.id.et_id_num, and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
