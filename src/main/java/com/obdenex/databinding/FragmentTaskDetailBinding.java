/*
 * Binds the fragment_task_detail layout to typed references so callers can reach its child views
 * without their own id lookups. Either inflate overload first inflates the layout, always without
 * attaching through the inflater, then hands the resulting root to bind. bind looks up every
 * required child id in a fixed order and, on the first one that is absent, stops and throws a
 * NullPointerException naming that id. Only when all lookups succeed does it call the private
 * constructor, which just stores the views. The title area is stored as a nested
 * CommonViewTitleBinding built from its own subtree rather than as a plain view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.NoDoubleClickImageButton;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskNoticeView;
import com.obdenex.task.ui.widget.TaskUrgentView;

public final class FragmentTaskDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and handed out through getRoot; bind casts the
   * given root to RelativeLayout, so this field can never hold any other view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is final and set once by the constructor; bind only
   * calls the constructor after checking each lookup for null, so none of these fields is null on
   * a built instance.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NoDoubleClickImageButton btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClick;

  @NonNull
  public final SlideView btnDone;

  @NonNull
  public final RelativeLayout btnNav;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final ImageView btnShowMoreInfoDown;

  @NonNull
  public final ImageView btnShowMoreInfoUp;

  @NonNull
  public final AbsoluteLayout helpAl;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final TaskAggregateImageView ivAggregate;

  @NonNull
  public final TextView labelFeeType;

  @NonNull
  public final TextView labelStagnationPoint;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutShowMoreInfoDown;

  @NonNull
  public final FrameLayout layoutShowMoreInfoUp;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTaskDetial;

  @NonNull
  public final LinearLayout llCarFrameNumber;

  @NonNull
  public final LinearLayout llCaseReason;

  @NonNull
  public final LinearLayout locationInfoLl;

  @NonNull
  public final SuggestNoticeView suggestNotice;

  @NonNull
  public final SuggestNoticeView suggestNoticeAccept;

  @NonNull
  public final TaskNoticeView taskNoticeView;

  @NonNull
  public final LinearLayout taskdetalil;

  @NonNull
  public final LinearLayout tasklayout;

  /**
   * Holds a nested binding rather than a View: bind finds the titlelayout view and wraps it with
   * CommonViewTitleBinding.bind, so the views inside the title area are reached through this
   * object's own fields.
   */
  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarFrameNumber;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarLocation;

  @NonNull
  public final TextView tvCarLocation1;

  @NonNull
  public final TextView tvCaseReason;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLossAssessment;

  @NonNull
  public final TextView tvSourceAgency;

  @NonNull
  public final TextView tvSuggestNoticePadding;

  @NonNull
  public final SuggestRepairedTextView tvSuggestRepaired;

  @NonNull
  public final TextView tvTaskGarage;

  @NonNull
  public final TaskUrgentView tvTaskUrgent;

  @NonNull
  public final TextView tvTrailerAddress;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Stored as the ViewStub itself, not the layout it may later inflate into; inflating a stub
   * takes it out of the view hierarchy, so a fresh bind on the same root after that point would no
   * longer find this id as a ViewStub.
   */
  @NonNull
  public final ViewStub viewCardInfo;

  @NonNull
  public final LinearLayout viewTaskInfo;

  @NonNull
  public final LinearLayout viewTaskMoreInfo;

  /**
   * Private so that instances come only from bind (directly or through inflate), which has already
   * checked every argument for null; the constructor itself does no checking and only copies each
   * argument into its field.
   */
  private FragmentTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull LinearLayout bottomLayout, @NonNull NoDoubleClickImageButton btnCall,
      @NonNull Button btnCancel, @NonNull Button btnClick, @NonNull SlideView btnDone,
      @NonNull RelativeLayout btnNav, @NonNull Button btnSetup, @NonNull ImageView btnShowMoreInfoDown,
      @NonNull ImageView btnShowMoreInfoUp, @NonNull AbsoluteLayout helpAl,
      @NonNull RelativeLayout infoRl, @NonNull TaskAggregateImageView ivAggregate,
      @NonNull TextView labelFeeType, @NonNull TextView labelStagnationPoint,
      @NonNull ConstraintLayout layoutHeader, @NonNull FrameLayout layoutShowMoreInfoDown,
      @NonNull FrameLayout layoutShowMoreInfoUp, @NonNull LinearLayout layoutTask,
      @NonNull LinearLayout layoutTaskDetial, @NonNull LinearLayout llCarFrameNumber,
      @NonNull LinearLayout llCaseReason, @NonNull LinearLayout locationInfoLl,
      @NonNull SuggestNoticeView suggestNotice, @NonNull SuggestNoticeView suggestNoticeAccept,
      @NonNull TaskNoticeView taskNoticeView, @NonNull LinearLayout taskdetalil,
      @NonNull LinearLayout tasklayout, @NonNull CommonViewTitleBinding titlelayout,
      @NonNull TextView tvCar, @NonNull TextView tvCarFrameNumber, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarLocation, @NonNull TextView tvCarLocation1,
      @NonNull TextView tvCaseReason, @NonNull TextView tvDistance,
      @NonNull TextView tvLossAssessment, @NonNull TextView tvSourceAgency,
      @NonNull TextView tvSuggestNoticePadding, @NonNull SuggestRepairedTextView tvSuggestRepaired,
      @NonNull TextView tvTaskGarage, @NonNull TaskUrgentView tvTaskUrgent,
      @NonNull TextView tvTrailerAddress, @NonNull TextView tvType, @NonNull TextView tvUser,
      @NonNull ViewStub viewCardInfo, @NonNull LinearLayout viewTaskInfo,
      @NonNull LinearLayout viewTaskMoreInfo) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.bottomLayout = bottomLayout;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnClick = btnClick;
    this.btnDone = btnDone;
    this.btnNav = btnNav;
    this.btnSetup = btnSetup;
    this.btnShowMoreInfoDown = btnShowMoreInfoDown;
    this.btnShowMoreInfoUp = btnShowMoreInfoUp;
    this.helpAl = helpAl;
    this.infoRl = infoRl;
    this.ivAggregate = ivAggregate;
    this.labelFeeType = labelFeeType;
    this.labelStagnationPoint = labelStagnationPoint;
    this.layoutHeader = layoutHeader;
    this.layoutShowMoreInfoDown = layoutShowMoreInfoDown;
    this.layoutShowMoreInfoUp = layoutShowMoreInfoUp;
    this.layoutTask = layoutTask;
    this.layoutTaskDetial = layoutTaskDetial;
    this.llCarFrameNumber = llCarFrameNumber;
    this.llCaseReason = llCaseReason;
    this.locationInfoLl = locationInfoLl;
    this.suggestNotice = suggestNotice;
    this.suggestNoticeAccept = suggestNoticeAccept;
    this.taskNoticeView = taskNoticeView;
    this.taskdetalil = taskdetalil;
    this.tasklayout = tasklayout;
    this.titlelayout = titlelayout;
    this.tvCar = tvCar;
    this.tvCarFrameNumber = tvCarFrameNumber;
    this.tvCarInfo = tvCarInfo;
    this.tvCarLocation = tvCarLocation;
    this.tvCarLocation1 = tvCarLocation1;
    this.tvCaseReason = tvCaseReason;
    this.tvDistance = tvDistance;
    this.tvLossAssessment = tvLossAssessment;
    this.tvSourceAgency = tvSourceAgency;
    this.tvSuggestNoticePadding = tvSuggestNoticePadding;
    this.tvSuggestRepaired = tvSuggestRepaired;
    this.tvTaskGarage = tvTaskGarage;
    this.tvTaskUrgent = tvTaskUrgent;
    this.tvTrailerAddress = tvTrailerAddress;
    this.tvType = tvType;
    this.tvUser = tvUser;
    this.viewCardInfo = viewCardInfo;
    this.viewTaskInfo = viewTaskInfo;
    this.viewTaskMoreInfo = viewTaskMoreInfo;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, matching the cast made in
   * bind, so callers get the root's real type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout parameters
    // from any container and is not added anywhere; the caller must place it in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because
    // attaching through the inflater would make it return the parent instead of the layout root,
    // and bind needs the layout root. A non-null parent still lets the inflater build layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or the addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if bind throws for a missing id the
    // view stays attached to the parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed; the error message below reads it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the error path after the block; the return inside is reached only when every lookup
    // succeeds.
    missingId: {
      // The id is stored before each lookup, so at any break it names the view that was not found.
      // For example, if the map view is found but bottom_layout is not, the break happens while id
      // equals R.id.bottom_layout, and only that id appears in the error.
      id = R.id.bmapView;
      // ViewBindings.findChildViewById searches below rootView for the given id and returns null
      // when nothing matches; the result is assigned straight to the declared type, so a view of
      // another class under that id fails with a ClassCastException rather than returning null.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first absent id, so when several ids are
      // missing only the earliest one in this sequence is ever reported.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_call;
      NoDoubleClickImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_click;
      Button btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btn_done;
      SlideView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      RelativeLayout btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_setup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btn_show_more_info_down;
      ImageView btnShowMoreInfoDown = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfoDown == null) {
        break missingId;
      }

      id = R.id.btn_show_more_info_up;
      ImageView btnShowMoreInfoUp = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfoUp == null) {
        break missingId;
      }

      // Required like every other id here: there is no optional lookup in this method, so removing
      // any of these views from the layout makes every bind of it throw.
      id = R.id.help_al;
      AbsoluteLayout helpAl = ViewBindings.findChildViewById(rootView, id);
      if (helpAl == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = ViewBindings.findChildViewById(rootView, id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.iv_aggregate;
      TaskAggregateImageView ivAggregate = ViewBindings.findChildViewById(rootView, id);
      if (ivAggregate == null) {
        break missingId;
      }

      id = R.id.label_fee_type;
      TextView labelFeeType = ViewBindings.findChildViewById(rootView, id);
      if (labelFeeType == null) {
        break missingId;
      }

      id = R.id.label_stagnation_point;
      TextView labelStagnationPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelStagnationPoint == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_show_more_info_down;
      FrameLayout layoutShowMoreInfoDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowMoreInfoDown == null) {
        break missingId;
      }

      id = R.id.layout_show_more_info_up;
      FrameLayout layoutShowMoreInfoUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowMoreInfoUp == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_task_detial;
      LinearLayout layoutTaskDetial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskDetial == null) {
        break missingId;
      }

      id = R.id.ll_car_frame_number;
      LinearLayout llCarFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCarFrameNumber == null) {
        break missingId;
      }

      id = R.id.ll_case_reason;
      LinearLayout llCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (llCaseReason == null) {
        break missingId;
      }

      id = R.id.location_info_ll;
      LinearLayout locationInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoLl == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.suggest_notice_accept;
      SuggestNoticeView suggestNoticeAccept = ViewBindings.findChildViewById(rootView, id);
      if (suggestNoticeAccept == null) {
        break missingId;
      }

      id = R.id.task_notice_view;
      TaskNoticeView taskNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (taskNoticeView == null) {
        break missingId;
      }

      id = R.id.taskdetalil;
      LinearLayout taskdetalil = ViewBindings.findChildViewById(rootView, id);
      if (taskdetalil == null) {
        break missingId;
      }

      id = R.id.tasklayout;
      LinearLayout tasklayout = ViewBindings.findChildViewById(rootView, id);
      if (tasklayout == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Found as a plain View because only its presence is checked at this level; the typed views
      // inside it are resolved when it is wrapped below.
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // The nested binding is built from the titlelayout subtree alone, not from rootView, so its
      // lookups cover only views inside the title area. It is created before the remaining lookups
      // run, so a later missing id still discards it.
      CommonViewTitleBinding titlelayout_binding = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_frame_number;
      TextView tvCarFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarFrameNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_location;
      TextView tvCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLocation == null) {
        break missingId;
      }

      id = R.id.tv_car_location1;
      TextView tvCarLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLocation1 == null) {
        break missingId;
      }

      id = R.id.tv_case_reason;
      TextView tvCaseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseReason == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_loss_assessment;
      TextView tvLossAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvLossAssessment == null) {
        break missingId;
      }

      id = R.id.tv_source_agency;
      TextView tvSourceAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAgency == null) {
        break missingId;
      }

      id = R.id.tv_suggest_notice_padding;
      TextView tvSuggestNoticePadding = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestNoticePadding == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      SuggestRepairedTextView tvSuggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_task_garage;
      TextView tvTaskGarage = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGarage == null) {
        break missingId;
      }

      id = R.id.tv_task_urgent;
      TaskUrgentView tvTaskUrgent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUrgent == null) {
        break missingId;
      }

      id = R.id.tv_trailer_address;
      TextView tvTrailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerAddress == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The stub is looked up like any other view; if it has already been inflated, it is no
      // longer in the hierarchy and this lookup fails unless something else carries the same id.
      id = R.id.view_card_info;
      ViewStub viewCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCardInfo == null) {
        break missingId;
      }

      id = R.id.view_task_info;
      LinearLayout viewTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskInfo == null) {
        break missingId;
      }

      id = R.id.view_task_more_info;
      LinearLayout viewTaskMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskMoreInfo == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The cast assumes the layout root is
      // a RelativeLayout; binding a view of any other class here throws a ClassCastException
      // instead of the missing-id error.
      return new FragmentTaskDetailBinding((RelativeLayout) rootView, bmapView, bottomLayout,
          btnCall, btnCancel, btnClick, btnDone, btnNav, btnSetup, btnShowMoreInfoDown,
          btnShowMoreInfoUp, helpAl, infoRl, ivAggregate, labelFeeType, labelStagnationPoint,
          layoutHeader, layoutShowMoreInfoDown, layoutShowMoreInfoUp, layoutTask, layoutTaskDetial,
          llCarFrameNumber, llCaseReason, locationInfoLl, suggestNotice, suggestNoticeAccept,
          taskNoticeView, taskdetalil, tasklayout, titlelayout_binding, tvCar, tvCarFrameNumber,
          tvCarInfo, tvCarLocation, tvCarLocation1, tvCaseReason, tvDistance, tvLossAssessment,
          tvSourceAgency, tvSuggestNoticePadding, tvSuggestRepaired, tvTaskGarage, tvTaskUrgent,
          tvTrailerAddress, tvType, tvUser, viewCardInfo, viewTaskInfo, viewTaskMoreInfo);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException with the resource name
    // appended, e.g. "Missing required view with ID: " followed by the package:id/tv_user form
    // when the tv_user lookup is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
