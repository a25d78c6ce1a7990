/*
 * Holds typed references to eleven views of one photo category layout under a LinearLayout root: a
 * capture button, two ConstraintLayouts, a MyGridView, an arrow image, five text views and the
 * root itself as llContainer. The inflate methods build the layout and hand its root to bind, or a
 * caller can pass an existing root to bind directly. bind checks each required child in a fixed
 * order and returns a filled instance only if every lookup succeeds; otherwise it throws, naming
 * the first missing id. All fields are final and set once in the private constructor.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;
import com.obdenex.task.ui.widget.MyGridView;

public final class ViewTaskProcessPhotoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnCapture;

  @NonNull
  public final ConstraintLayout clCategoryName;

  @NonNull
  public final ConstraintLayout clPhotoDetail;

  @NonNull
  public final MyGridView gvPhoto;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView, because bind assigns the root itself here, so anything done through
   * llContainer also affects the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCaptureTips;

  @NonNull
  public final TextView tvCommandType;

  @NonNull
  public final TextView tvMatchPhotoCount;

  @NonNull
  public final TextView tvMaxPhotoCount;

  @NonNull
  public final TextView tvTraileredNotice;

  /**
   * Private, so every instance goes through bind and every argument has already been checked as
   * non-null.
   */
  private ViewTaskProcessPhotoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btnCapture, @NonNull ConstraintLayout clCategoryName,
      @NonNull ConstraintLayout clPhotoDetail, @NonNull MyGridView gvPhoto,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCaptureTips, @NonNull TextView tvCommandType,
      @NonNull TextView tvMatchPhotoCount, @NonNull TextView tvMaxPhotoCount,
      @NonNull TextView tvTraileredNotice) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.clCategoryName = clCategoryName;
    this.clPhotoDetail = clPhotoDetail;
    this.gvPhoto = gvPhoto;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.tvCaptureTips = tvCaptureTips;
    this.tvCommandType = tvCommandType;
    this.tvMatchPhotoCount = tvMatchPhotoCount;
    this.tvMaxPhotoCount = tvMaxPhotoCount;
    this.tvTraileredNotice = tvTraileredNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProcessPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the view is not
    // attached; the caller must place getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProcessPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.view_task_process_photo_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProcessPhotoCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null; for example, if both btn_capture and
    // tv_trailered_notice are absent, only btn_capture is reported.
    missingId: {
      id = R.id.btn_capture;
      NoDoubleClickButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.cl_category_name;
      ConstraintLayout clCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryName == null) {
        break missingId;
      }

      id = R.id.cl_photo_detail;
      ConstraintLayout clPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoDetail == null) {
        break missingId;
      }

      id = R.id.gv_photo;
      MyGridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup is needed here, because the container is the root view itself; id keeps its
      // previous value and this step cannot trigger the throw.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_capture_tips;
      TextView tvCaptureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureTips == null) {
        break missingId;
      }

      id = R.id.tv_command_type;
      TextView tvCommandType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandType == null) {
        break missingId;
      }

      id = R.id.tv_match_photo_count;
      TextView tvMatchPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_max_photo_count;
      TextView tvMaxPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_trailered_notice;
      TextView tvTraileredNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTraileredNotice == null) {
        break missingId;
      }

      // rootView is cast again here and was already cast for llContainer above, so a root that is
      // not a LinearLayout fails with ClassCastException at that earlier cast.
      return new ViewTaskProcessPhotoCategoryBinding((LinearLayout) rootView, btnCapture,
          clCategoryName, clPhotoDetail, gvPhoto, ivArrow, llContainer, tvCaptureTips,
          tvCommandType, tvMatchPhotoCount, tvMaxPhotoCount, tvTraileredNotice);
    }
    // Reached only by a break, with id naming the failed lookup; getResourceName gives its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
