/*
 * Gives typed access to the taskflow_camera_activity_new layout. It uses the same ids as
 * TaskflowCameraActivityBinding, but show_surfaceview_layout is typed as CameraViewLayout. inflate
 * builds the tree and bind looks up each child in order, wrapping the included space and
 * top_layout views in nested bindings. bind throws on the first id it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.CameraViewLayout;
import com.obdenex.task.ui.widget.ShowThumbnailLayout;

public final class TaskflowCameraActivityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same id as in the older camera binding, but this layout declares a CameraViewLayout. Binding
   * the older layout through this class would throw a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final CameraViewLayout showSurfaceviewLayout;

  /**
   * Thumbnail strip found by id, the same widget type as in the older camera binding.
   */
  @NonNull
  public final ShowThumbnailLayout showThumbnailLayout;

  @NonNull
  public final TaskflowCameraBottomLayoutBinding space;

  @NonNull
  public final TaskflowCameraTopLayoutBinding topLayout;

  private TaskflowCameraActivityNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraViewLayout showSurfaceviewLayout,
      @NonNull ShowThumbnailLayout showThumbnailLayout,
      @NonNull TaskflowCameraBottomLayoutBinding space,
      @NonNull TaskflowCameraTopLayoutBinding topLayout) {
    this.rootView = rootView;
    this.showSurfaceviewLayout = showSurfaceviewLayout;
    this.showThumbnailLayout = showThumbnailLayout;
    this.space = space;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowCameraActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowCameraActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only supplies layout params, and addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.taskflow_camera_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowCameraActivityNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming it, and only a complete pass reaches the
    // return.
    missingId: {
      id = R.id.show_surfaceview_layout;
      CameraViewLayout showSurfaceviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSurfaceviewLayout == null) {
        break missingId;
      }

      id = R.id.show_thumbnail_layout;
      ShowThumbnailLayout showThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (showThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      // The view found under space is turned into a TaskflowCameraBottomLayoutBinding, which
      // handles its own children.
      TaskflowCameraBottomLayoutBinding binding_space = TaskflowCameraBottomLayoutBinding.bind(space);

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Likewise, top_layout becomes a TaskflowCameraTopLayoutBinding, stored in topLayout.
      TaskflowCameraTopLayoutBinding binding_topLayout = TaskflowCameraTopLayoutBinding.bind(topLayout);

      // Only reached when all four lookups passed. The root must be a RelativeLayout or the cast
      // throws.
      return new TaskflowCameraActivityNewBinding((RelativeLayout) rootView,
          showSurfaceviewLayout, showThumbnailLayout, binding_space, binding_topLayout);
    }
    // id is left at the failed lookup, for example top_layout when the other three were found, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
