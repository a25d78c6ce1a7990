/*
 * Binds the act_task_destination_add layout: inflate builds the view tree and passes its root to
 * bind. bind resolves ten child views in a fixed order and hands them, with the root, to the
 * private constructor. The header child is found as a plain View and wrapped in
 * CommonViewTitleBlackBinding, so its own children are reached through that nested binding.
 * Binding either returns an instance with every field set or throws, naming the first id that was
 * not found.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.DownArrowTextView;
import com.obdenex.common.widget.NoDoubleClickButton;
import com.obdenex.common.widget.PullListView;

public final class ActTaskDestinationAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnConfirm;

  @NonNull
  public final ClearEditText cetCompany;

  @NonNull
  public final ClearEditText cetDetailAddress;

  /**
   * Holds a nested binding object, not a View; the header view itself is what bind passed to
   * CommonViewTitleBlackBinding.bind.
   */
  @NonNull
  public final CommonViewTitleBlackBinding header;

  @NonNull
  public final MapView map;

  @NonNull
  public final PullListView plvSuggestAddress;

  @NonNull
  public final DownArrowTextView tvArea;

  @NonNull
  public final DownArrowTextView tvCity;

  @NonNull
  public final DownArrowTextView tvProvince;

  @NonNull
  public final DownArrowTextView tvRepairType;

  private ActTaskDestinationAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btnConfirm, @NonNull ClearEditText cetCompany,
      @NonNull ClearEditText cetDetailAddress, @NonNull CommonViewTitleBlackBinding header,
      @NonNull MapView map, @NonNull PullListView plvSuggestAddress,
      @NonNull DownArrowTextView tvArea, @NonNull DownArrowTextView tvCity,
      @NonNull DownArrowTextView tvProvince, @NonNull DownArrowTextView tvRepairType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cetCompany = cetCompany;
    this.cetDetailAddress = cetDetailAddress;
    this.header = header;
    this.map = map;
    this.plvSuggestAddress = plvSuggestAddress;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvRepairType = tvRepairType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDestinationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDestinationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout parameters; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_destination_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDestinationAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if cet_company is absent, btn_confirm has already been found, id holds
    // R.id.cet_company, and the exception names that resource.
    missingId: {
      id = R.id.btn_confirm;
      NoDoubleClickButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cet_company;
      ClearEditText cetCompany = ViewBindings.findChildViewById(rootView, id);
      if (cetCompany == null) {
        break missingId;
      }

      id = R.id.cet_detail_address;
      ClearEditText cetDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (cetDetailAddress == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding uses it; the null check still
      // runs before wrapping, so a missing header reports R.id.header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CommonViewTitleBlackBinding binding_header = CommonViewTitleBlackBinding.bind(header);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.plv_suggest_address;
      PullListView plvSuggestAddress = ViewBindings.findChildViewById(rootView, id);
      if (plvSuggestAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      DownArrowTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      DownArrowTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      DownArrowTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      DownArrowTextView tvRepairType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActTaskDestinationAddBinding((ConstraintLayout) rootView, btnConfirm, cetCompany,
          cetDetailAddress, binding_header, map, plvSuggestAddress, tvArea, tvCity, tvProvince,
          tvRepairType);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
