/*
 * Gives typed access to the views of the task_doing_tuoche_activity layout. The inflate methods
 * build the view tree and pass it to bind, which looks up each required child by id in a fixed
 * order and hands them all to the private constructor. Two children, tips_9511 and top, are
 * included layouts, so they are wrapped in their own binding objects rather than stored as raw
 * views. An instance only holds references, and callers read its public final fields once it
 * exists.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.ui.widget.SuggestNoticeView;

public final class TaskDoingTuocheActivityBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addFeeItem;

  @NonNull
  public final LinearLayout addSignatureItem;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout bottomBtn;

  @NonNull
  public final Button btnClick;

  /**
   * Custom SlideView, looked up by id like the platform widgets. If the layout element with this
   * id is a different class, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SlideView btnDone;

  @NonNull
  public final FrameLayout btnRelease;

  @NonNull
  public final FrameLayout btnTaskFail;

  @NonNull
  public final CheckBox cbTaskFail;

  @NonNull
  public final ConstraintLayout clTaskNotice;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final TextView exceptionCaseHint;

  @NonNull
  public final ImageView ivStorageBatteryScanner;

  @NonNull
  public final RelativeLayout layoutDistance;

  @NonNull
  public final RelativeLayout layoutRelease;

  @NonNull
  public final ConstraintLayout layoutStorageBatteryResult;

  @NonNull
  public final LinearLayout llCaptureBlock;

  @NonNull
  public final LinearLayout llVideoBlock;

  @NonNull
  public final ScrollView scrollTaskRelease;

  @NonNull
  public final SuggestNoticeView suggestNotice;

  /**
   * Holds the nested binding for the included tips_9511 layout, not the included view itself. The
   * included view's children are reached through this object.
   */
  @NonNull
  public final ViewCommonTipsBinding tips9511;

  /**
   * Nested binding for the included top layout, built in bind from the view found under that id.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  @NonNull
  public final TextView tuocheDistance;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvStorageBatteryResult;

  @NonNull
  public final TextView tvTaskNotice;

  @NonNull
  public final LinearLayout viewModifyService;

  /**
   * Called only from bind, and only after every lookup has returned a view, so every field is
   * non-null once an instance exists.
   */
  private TaskDoingTuocheActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addFeeItem, @NonNull LinearLayout addSignatureItem,
      @NonNull LinearLayout bottom, @NonNull FrameLayout bottomBtn, @NonNull Button btnClick,
      @NonNull SlideView btnDone, @NonNull FrameLayout btnRelease, @NonNull FrameLayout btnTaskFail,
      @NonNull CheckBox cbTaskFail, @NonNull ConstraintLayout clTaskNotice,
      @NonNull EditText commentContent, @NonNull TextView exceptionCaseHint,
      @NonNull ImageView ivStorageBatteryScanner, @NonNull RelativeLayout layoutDistance,
      @NonNull RelativeLayout layoutRelease, @NonNull ConstraintLayout layoutStorageBatteryResult,
      @NonNull LinearLayout llCaptureBlock, @NonNull LinearLayout llVideoBlock,
      @NonNull ScrollView scrollTaskRelease, @NonNull SuggestNoticeView suggestNotice,
      @NonNull ViewCommonTipsBinding tips9511, @NonNull CommonViewTitleBinding top,
      @NonNull TextView tuocheDistance, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvStorageBatteryResult,
      @NonNull TextView tvTaskNotice, @NonNull LinearLayout viewModifyService) {
    this.rootView = rootView;
    this.addFeeItem = addFeeItem;
    this.addSignatureItem = addSignatureItem;
    this.bottom = bottom;
    this.bottomBtn = bottomBtn;
    this.btnClick = btnClick;
    this.btnDone = btnDone;
    this.btnRelease = btnRelease;
    this.btnTaskFail = btnTaskFail;
    this.cbTaskFail = cbTaskFail;
    this.clTaskNotice = clTaskNotice;
    this.commentContent = commentContent;
    this.exceptionCaseHint = exceptionCaseHint;
    this.ivStorageBatteryScanner = ivStorageBatteryScanner;
    this.layoutDistance = layoutDistance;
    this.layoutRelease = layoutRelease;
    this.layoutStorageBatteryResult = layoutStorageBatteryResult;
    this.llCaptureBlock = llCaptureBlock;
    this.llVideoBlock = llVideoBlock;
    this.scrollTaskRelease = scrollTaskRelease;
    this.suggestNotice = suggestNotice;
    this.tips9511 = tips9511;
    this.top = top;
    this.tuocheDistance = tuocheDistance;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvStorageBatteryResult = tvStorageBatteryResult;
    this.tvTaskNotice = tvTaskNotice;
    this.viewModifyService = viewModifyService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must put getRoot() into a hierarchy itself, for example with
   * setContentView.
   */
  @NonNull
  public static TaskDoingTuocheActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDoingTuocheActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent only supplies
    // layout params here, and attaching is done by addView on the next lines. A null parent with
    // attachToParent true therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_doing_tuoche_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the exception is thrown even
    // though the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static TaskDoingTuocheActivityBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so when a lookup fails and the block is left,
    // this still names the view that was not found.
    int id;
    // Labeled block. Any null lookup breaks out to the exception after the block, and only a run
    // in which every check passes reaches the return.
    missingId: {
      // Lookups run in this order, and the first null result stops bind, so later missing views
      // are not reported.
      id = R.id.add_fee_item;
      LinearLayout addFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (addFeeItem == null) {
        break missingId;
      }

      id = R.id.add_signature_item;
      LinearLayout addSignatureItem = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureItem == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      FrameLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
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

      id = R.id.btn_release;
      FrameLayout btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_task_fail;
      FrameLayout btnTaskFail = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskFail == null) {
        break missingId;
      }

      id = R.id.cb_task_fail;
      CheckBox cbTaskFail = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskFail == null) {
        break missingId;
      }

      id = R.id.cl_task_notice;
      ConstraintLayout clTaskNotice = ViewBindings.findChildViewById(rootView, id);
      if (clTaskNotice == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.exception_case_hint;
      TextView exceptionCaseHint = ViewBindings.findChildViewById(rootView, id);
      if (exceptionCaseHint == null) {
        break missingId;
      }

      id = R.id.iv_storage_battery_scanner;
      ImageView ivStorageBatteryScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageBatteryScanner == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      RelativeLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_release;
      RelativeLayout layoutRelease = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.layout_storage_battery_result;
      ConstraintLayout layoutStorageBatteryResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorageBatteryResult == null) {
        break missingId;
      }

      id = R.id.ll_capture_block;
      LinearLayout llCaptureBlock = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureBlock == null) {
        break missingId;
      }

      id = R.id.ll_video_block;
      LinearLayout llVideoBlock = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBlock == null) {
        break missingId;
      }

      id = R.id.scroll_task_release;
      ScrollView scrollTaskRelease = ViewBindings.findChildViewById(rootView, id);
      if (scrollTaskRelease == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.tips_9511;
      // The included layout is fetched as a plain View because only its root is needed here. The
      // next step converts it into a nested binding.
      View tips9511 = ViewBindings.findChildViewById(rootView, id);
      if (tips9511 == null) {
        break missingId;
      }
      // ViewCommonTipsBinding.bind builds the binding for the included view's own children, and
      // that binding is stored in tips9511.
      ViewCommonTipsBinding binding_tips9511 = ViewCommonTipsBinding.bind(tips9511);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Same pattern as tips_9511: the view found under top is turned into a
      // CommonViewTitleBinding.
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      id = R.id.tuoche_distance;
      TextView tuocheDistance = ViewBindings.findChildViewById(rootView, id);
      if (tuocheDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_storage_battery_result;
      TextView tvStorageBatteryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageBatteryResult == null) {
        break missingId;
      }

      id = R.id.tv_task_notice;
      TextView tvTaskNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNotice == null) {
        break missingId;
      }

      id = R.id.view_modify_service;
      LinearLayout viewModifyService = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyService == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of rootView to RelativeLayout throws
      // ClassCastException if bind was given a root of another type.
      return new TaskDoingTuocheActivityBinding((RelativeLayout) rootView, addFeeItem,
          addSignatureItem, bottom, bottomBtn, btnClick, btnDone, btnRelease, btnTaskFail,
          cbTaskFail, clTaskNotice, commentContent, exceptionCaseHint, ivStorageBatteryScanner,
          layoutDistance, layoutRelease, layoutStorageBatteryResult, llCaptureBlock, llVideoBlock,
          scrollTaskRelease, suggestNotice, binding_tips9511, binding_top, tuocheDistance,
          tvDistance, tvDistanceUnit, tvStorageBatteryResult, tvTaskNotice, viewModifyService);
    }
    // Reached only through a break. For example, if add_fee_item and bottom are both absent, the
    // first check breaks, so only add_fee_item is reported, with its resource name in the form
    // package:id/add_fee_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
