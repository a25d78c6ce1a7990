/*
 * A view binding for a feedback layout whose root is a PullScrollView. inflate builds the view
 * tree from a layout resource and passes its root to bind. bind looks up each required child by id
 * and stores the references in final fields, or throws an exception naming the first id it could
 * not find. The root object is kept twice: privately as rootView, which getRoot returns, and
 * publicly as scrollView. Use inflate when no view exists yet, and bind when the layout has
 * already been inflated elsewhere.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.obdenex.common.widget.PullScrollView;

public final class FragTaskInfoDetailAgencyFeedbackBinding implements ViewBinding {
  @NonNull
  private final PullScrollView rootView;

  @NonNull
  public final TextView attachWheel;

  @NonNull
  public final TextView environment;

  @NonNull
  public final TextView handleTime;

  @NonNull
  public final TextView handler;

  /**
   * Found under ll_process_result; it is the only LinearLayout that bind looks up.
   */
  @NonNull
  public final LinearLayout processResultLayout;

  @NonNull
  public final TextView processAttachWheel;

  @NonNull
  public final TextView processAudit;

  @NonNull
  public final TextView processEnvironment;

  @NonNull
  public final TextView processHandleTime;

  @NonNull
  public final TextView processMiles;

  @NonNull
  public final TextView processProcessMiles;

  @NonNull
  public final TextView processReason;

  @NonNull
  public final TextView processTrailerMiles;

  /**
   * Found under rv_more_photo, and typed as InnerRecyclerView rather than a plain RecyclerView.
   */
  @NonNull
  public final InnerRecyclerView morePhotoList;

  @NonNull
  public final TextView reason;

  /**
   * Not a child lookup: bind casts the root to PullScrollView and assigns it here.
   */
  @NonNull
  public final PullScrollView scrollView;

  @NonNull
  public final TextView trailerMiles;

  private FragTaskInfoDetailAgencyFeedbackBinding(@NonNull PullScrollView rootView,
      @NonNull TextView attachWheel, @NonNull TextView environment, @NonNull TextView handleTime,
      @NonNull TextView handler, @NonNull LinearLayout processResultLayout,
      @NonNull TextView processAttachWheel, @NonNull TextView processAudit,
      @NonNull TextView processEnvironment, @NonNull TextView processHandleTime,
      @NonNull TextView processMiles, @NonNull TextView processProcessMiles,
      @NonNull TextView processReason, @NonNull TextView processTrailerMiles,
      @NonNull InnerRecyclerView morePhotoList, @NonNull TextView reason,
      @NonNull PullScrollView scrollView, @NonNull TextView trailerMiles) {
    this.rootView = rootView;
    this.attachWheel = attachWheel;
    this.environment = environment;
    this.handleTime = handleTime;
    this.handler = handler;
    this.processResultLayout = processResultLayout;
    this.processAttachWheel = processAttachWheel;
    this.processAudit = processAudit;
    this.processEnvironment = processEnvironment;
    this.processHandleTime = processHandleTime;
    this.processMiles = processMiles;
    this.processProcessMiles = processProcessMiles;
    this.processReason = processReason;
    this.processTrailerMiles = processTrailerMiles;
    this.morePhotoList = morePhotoList;
    this.reason = reason;
    this.scrollView = scrollView;
    this.trailerMiles = trailerMiles;
  }

  @Override
  @NonNull
  public PullScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskInfoDetailAgencyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no parent to build its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTaskInfoDetailAgencyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the layout's root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_task_info_detail_agency_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTaskInfoDetailAgencyFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end. The block
    // returns only when every lookup succeeds.
    missingId: {
      id = R.id.ll_process_result;
      LinearLayout processResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (processResultLayout == null) {
        break missingId;
      }

      // A root that is not a PullScrollView fails here with a ClassCastException, not with the
      // missing-view message. For example, a FrameLayout root that does contain ll_process_result
      // throws here.
      PullScrollView scrollView = (PullScrollView) rootView;

      // The order of the lookups decides which id is reported when several are absent. If both
      // rv_more_photo and tv_reason are missing, the message names rv_more_photo, because it is
      // checked first.
      id = R.id.rv_more_photo;
      InnerRecyclerView morePhotoList = ViewBindings.findChildViewById(rootView, id);
      if (morePhotoList == null) {
        break missingId;
      }

      id = R.id.tv_attach_wheel;
      TextView attachWheel = ViewBindings.findChildViewById(rootView, id);
      if (attachWheel == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.tv_handle_time;
      TextView handleTime = ViewBindings.findChildViewById(rootView, id);
      if (handleTime == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

      id = R.id.tv_process_attach_wheel;
      TextView processAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (processAttachWheel == null) {
        break missingId;
      }

      id = R.id.tv_process_audit;
      TextView processAudit = ViewBindings.findChildViewById(rootView, id);
      if (processAudit == null) {
        break missingId;
      }

      id = R.id.tv_process_environment;
      TextView processEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (processEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_process_handle_time;
      TextView processHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (processHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_process_miles;
      TextView processMiles = ViewBindings.findChildViewById(rootView, id);
      if (processMiles == null) {
        break missingId;
      }

      id = R.id.tv_process_process_miles;
      TextView processProcessMiles = ViewBindings.findChildViewById(rootView, id);
      if (processProcessMiles == null) {
        break missingId;
      }

      id = R.id.tv_process_reason;
      TextView processReason = ViewBindings.findChildViewById(rootView, id);
      if (processReason == null) {
        break missingId;
      }

      id = R.id.tv_process_trailer_miles;
      TextView processTrailerMiles = ViewBindings.findChildViewById(rootView, id);
      if (processTrailerMiles == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.tv_trailer_miles;
      TextView trailerMiles = ViewBindings.findChildViewById(rootView, id);
      if (trailerMiles == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and scrollView refer to the same
      // object.
      return new FragTaskInfoDetailAgencyFeedbackBinding((PullScrollView) rootView, attachWheel,
          environment, handleTime, handler, processResultLayout, processAttachWheel, processAudit,
          processEnvironment, processHandleTime, processMiles, processProcessMiles, processReason,
          processTrailerMiles, morePhotoList, reason, scrollView, trailerMiles);
    }
    // getResourceName returns the full package:type/entry form of the id that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
