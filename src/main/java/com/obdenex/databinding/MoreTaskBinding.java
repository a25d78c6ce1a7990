/*
 * Binds the more_task layout under a RelativeLayout root and exposes 37 required child views.
 * These include text fields, three buttons, a MapView, a ScrollView, several LinearLayout and
 * RelativeLayout containers, and the custom SuggestNoticeView and SuggestRepairedTextView. Both
 * inflate overloads end in bind, which checks every child in turn and constructs the binding only
 * after all 37 are found. The first missing child stops the scan and becomes the id named in a
 * NullPointerException, so a binding is either complete or never created.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;

public final class MoreTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView assitAddress;

  @NonNull
  public final TextView assitContact;

  @NonNull
  public final TextView assitContent;

  @NonNull
  public final ScrollView assitInfo;

  @NonNull
  public final TextView assitPerson;

  @NonNull
  public final TextView assitRemark;

  /**
   * Filled from the id bmapView, which differs from the field name only in letter case. The view
   * must be the MapView class imported from the common map package.
   */
  @NonNull
  public final MapView bMapView;

  /**
   * cancel, execute and receiving are the three Buttons; each is required like every other child.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final TextView carOwnerInfo;

  @NonNull
  public final LinearLayout commonInfo;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Button execute;

  /**
   * infoRl and infoRlTop are different container types, a RelativeLayout and a LinearLayout,
   * matching the ids info_rl and info_rl_top.
   */
  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final LinearLayout infoRlTop;

  @NonNull
  public final LinearLayout llTaskCaseReason;

  @NonNull
  public final LinearLayout mapLl;

  @NonNull
  public final Button receiving;

  /**
   * rl2 to rl6 come from the ids rl_2 to rl_6; only the underscore is dropped in the field names.
   */
  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final TextView slideDown;

  @NonNull
  public final TextView slideUp;

  @NonNull
  public final TextView state;

  /**
   * suggestNotice and tvSuggestRepaired use custom view classes from the task widget package, so
   * the layout must declare those classes under these ids.
   */
  @NonNull
  public final SuggestNoticeView suggestNotice;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsAccidentTask;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final SuggestRepairedTextView tvSuggestRepaired;

  @NonNull
  public final TextView tvTaskCaseReason;

  /**
   * Takes the root, then the 37 children in the same alphabetical-by-id order that bind looks them
   * up. Most parameters share the TextView type, so swapping two arguments would still compile and
   * silently mislabel views. The call in bind must keep exactly this order.
   */
  private MoreTaskBinding(@NonNull RelativeLayout root, @NonNull TextView address,
      @NonNull TextView assitAddress, @NonNull TextView assitContact,
      @NonNull TextView assitContent, @NonNull ScrollView assitInfo,
      @NonNull TextView assitPerson, @NonNull TextView assitRemark, @NonNull MapView bMapView,
      @NonNull Button cancel, @NonNull TextView carInfo, @NonNull TextView carOwnerInfo,
      @NonNull LinearLayout commonInfo, @NonNull TextView distance, @NonNull Button execute,
      @NonNull RelativeLayout infoRl, @NonNull LinearLayout infoRlTop,
      @NonNull LinearLayout llTaskCaseReason, @NonNull LinearLayout mapLl, @NonNull Button receiving,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull TextView slideDown,
      @NonNull TextView slideUp, @NonNull TextView state, @NonNull SuggestNoticeView suggestNotice,
      @NonNull RelativeLayout topRl, @NonNull TextView tvAddress, @NonNull TextView tvContact,
      @NonNull TextView tvContent, @NonNull TextView tvIsAccidentTask, @NonNull TextView tvPhone,
      @NonNull TextView tvRemark, @NonNull SuggestRepairedTextView tvSuggestRepaired,
      @NonNull TextView tvTaskCaseReason) {
    this.root = root;
    this.address = address;
    this.assitAddress = assitAddress;
    this.assitContact = assitContact;
    this.assitContent = assitContent;
    this.assitInfo = assitInfo;
    this.assitPerson = assitPerson;
    this.assitRemark = assitRemark;
    this.bMapView = bMapView;
    this.cancel = cancel;
    this.carInfo = carInfo;
    this.carOwnerInfo = carOwnerInfo;
    this.commonInfo = commonInfo;
    this.distance = distance;
    this.execute = execute;
    this.infoRl = infoRl;
    this.infoRlTop = infoRlTop;
    this.llTaskCaseReason = llTaskCaseReason;
    this.mapLl = mapLl;
    this.receiving = receiving;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.slideDown = slideDown;
    this.slideUp = slideUp;
    this.state = state;
    this.suggestNotice = suggestNotice;
    this.topRl = topRl;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvIsAccidentTask = tvIsAccidentTask;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvSuggestRepaired = tvSuggestRepaired;
    this.tvTaskCaseReason = tvTaskCaseReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, the same instance on every call.
    return root;
  }

  @NonNull
  public static MoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach. The caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the parent only informs the root's layout params.
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.more_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreTaskBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the 37 lookups, so after any break it names the view that
    // was not found.
    int id;
    // A break from this labelled block skips the return at its end and falls through to the throw
    // below it.
    missingId: {
      id = R.id.address;
      // findChildViewById infers its return type from the assignment, so every lookup here also
      // acts as a type check. A view of the wrong class throws ClassCastException instead of the
      // missing-view exception.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assit_address;
      TextView assitAddress = ViewBindings.findChildViewById(rootView, id);
      if (assitAddress == null) {
        break missingId;
      }

      id = R.id.assit_contact;
      TextView assitContact = ViewBindings.findChildViewById(rootView, id);
      if (assitContact == null) {
        break missingId;
      }

      id = R.id.assit_content;
      TextView assitContent = ViewBindings.findChildViewById(rootView, id);
      if (assitContent == null) {
        break missingId;
      }

      id = R.id.assit_info;
      // assit_info must be a ScrollView, unlike the neighbouring assit_* ids, which are all
      // TextViews.
      ScrollView assitInfo = ViewBindings.findChildViewById(rootView, id);
      if (assitInfo == null) {
        break missingId;
      }

      id = R.id.assit_person;
      TextView assitPerson = ViewBindings.findChildViewById(rootView, id);
      if (assitPerson == null) {
        break missingId;
      }

      id = R.id.assit_remark;
      TextView assitRemark = ViewBindings.findChildViewById(rootView, id);
      if (assitRemark == null) {
        break missingId;
      }

      id = R.id.bmapView;
      // The MapView is looked up like any other child; bind does nothing more with it.
      MapView bMapView = ViewBindings.findChildViewById(rootView, id);
      if (bMapView == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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
      // common_info, ll_task_case_reason and map_ll, like info_rl_top, are LinearLayout
      // containers, so the layout must use that class for them.
      LinearLayout commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.execute;
      Button execute = ViewBindings.findChildViewById(rootView, id);
      if (execute == null) {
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

      id = R.id.ll_task_case_reason;
      LinearLayout llTaskCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCaseReason == null) {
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

      id = R.id.rl_2;
      // Each rl_ lookup stops at the first absent number. With rl_3 and rl_5 both missing, only
      // rl_3 is reported.
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl_6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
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

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      // Lookup of a custom view type; a plain TextView or other view placed under suggest_notice
      // fails the assignment cast.
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_is_accident_task;
      TextView tvIsAccidentTask = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAccidentTask == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      // Second custom type, cast the same way; the layout must use SuggestRepairedTextView here.
      SuggestRepairedTextView tvSuggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_task_case_reason;
      TextView tvTaskCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCaseReason == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null views. The cast of rootView throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new MoreTaskBinding((RelativeLayout) rootView, address, assitAddress, assitContact,
          assitContent, assitInfo, assitPerson, assitRemark, bMapView, cancel, carInfo, carOwnerInfo,
          commonInfo, distance, execute, infoRl, infoRlTop, llTaskCaseReason, mapLl, receiving, rl2,
          rl3, rl4, rl5, rl6, slideDown, slideUp, state, suggestNotice, topRl, tvAddress, tvContact,
          tvContent, tvIsAccidentTask, tvPhone, tvRemark, tvSuggestRepaired, tvTaskCaseReason);
    }
    // Example: if only tv_task_case_reason is absent, the first 36 lookups succeed, id holds
    // R.id.tv_task_case_reason, and the message ends with id/tv_task_case_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
