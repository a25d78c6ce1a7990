/*
 * Holds typed references to the six views of one video category layout under a LinearLayout root:
 * a ConstraintLayout, a MyGridView for videos, an arrow image, two text views, and the root itself
 * as llContainer. inflate builds the layout and passes its root to bind; bind can also take a root
 * the caller already holds. bind checks each required child in a fixed order and throws, naming
 * the first missing id, so a returned instance always has every field set.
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
import com.obdenex.task.ui.widget.MyGridView;

public final class ViewTaskProcessVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoryName;

  @NonNull
  public final MyGridView gvVideo;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Refers to the same object as rootView, since bind fills it with the root itself rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCommandType;

  @NonNull
  public final TextView tvMatchPhotoCount;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private ViewTaskProcessVideoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCategoryName, @NonNull MyGridView gvVideo,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull TextView tvCommandType, @NonNull TextView tvMatchPhotoCount) {
    this.rootView = rootView;
    this.clCategoryName = clCategoryName;
    this.gvVideo = gvVideo;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.tvCommandType = tvCommandType;
    this.tvMatchPhotoCount = tvMatchPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProcessVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML layout params of the root are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProcessVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflated root, not the parent, comes back; attaching is
    // done by hand below so bind still receives the root.
    View root = inflater.inflate(R.layout.view_task_process_video_category, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProcessVideoCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that returned null, skipping the return and reaching
    // the throw.
    missingId: {
      id = R.id.cl_category_name;
      ConstraintLayout clCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryName == null) {
        break missingId;
      }

      id = R.id.gv_video;
      MyGridView gvVideo = ViewBindings.findChildViewById(rootView, id);
      if (gvVideo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail, and id is left as the previous
      // value.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      return new ViewTaskProcessVideoCategoryBinding((LinearLayout) rootView, clCategoryName,
          gvVideo, ivArrow, llContainer, tvCommandType, tvMatchPhotoCount);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
