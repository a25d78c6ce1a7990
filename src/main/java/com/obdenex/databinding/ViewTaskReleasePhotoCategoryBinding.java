/*
 * Holds typed references to ten views of one release photo category layout under a LinearLayout
 * root: a capture button, two ConstraintLayouts, a MyGridView of photos, an arrow image, four text
 * views, and the root itself as llContainer. The two inflate methods build the layout and send its
 * root to bind; bind also accepts a root that already exists. bind checks the required children in
 * a fixed order, then either constructs the binding with all of them or throws, naming the first
 * id it did not find. Every field is final and set once.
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

public final class ViewTaskReleasePhotoCategoryBinding implements ViewBinding {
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
   * Same view as rootView, because bind assigns the root itself here; changing it changes what
   * getRoot() returns.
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

  /**
   * Private, so only bind creates instances, and it passes only views it has found.
   */
  private ViewTaskReleasePhotoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btnCapture, @NonNull ConstraintLayout clCategoryName,
      @NonNull ConstraintLayout clPhotoDetail, @NonNull MyGridView gvPhoto,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCaptureTips, @NonNull TextView tvCommandType,
      @NonNull TextView tvMatchPhotoCount, @NonNull TextView tvMaxPhotoCount) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskReleasePhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and the view is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskReleasePhotoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; when attachToParent is
    // true, the addView below attaches that root instead.
    View root = inflater.inflate(R.layout.view_task_release_photo_category, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since the call is made without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskReleasePhotoCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out; for example, a layout lacking only tv_max_photo_count gets
    // through eight lookups and then reports that id.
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

      // The root serves as the container, so no lookup is needed and this step cannot cause the
      // throw.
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

      // rootView was already cast for llContainer above, so a root of another type throws
      // ClassCastException there, after the first five lookups and before any missing-view message
      // could name a later id.
      return new ViewTaskReleasePhotoCategoryBinding((LinearLayout) rootView, btnCapture,
          clCategoryName, clPhotoDetail, gvPhoto, ivArrow, llContainer, tvCaptureTips,
          tvCommandType, tvMatchPhotoCount, tvMaxPhotoCount);
    }
    // Only reached through a break; the id of the failed lookup is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
