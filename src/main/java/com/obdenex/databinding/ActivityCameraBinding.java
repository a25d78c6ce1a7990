/*
 * Binds the views of the activity_camera layout: a CameraView, top and bottom spacer views, and
 * two includes wrapped in IncludeCamera1Binding and IncludeCamera2Binding. inflate builds the
 * layout and passes its root to bind. bind checks five ids in turn and constructs the object only
 * when each is present; the first absent id is named in a NullPointerException.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Typed as the library's CameraView, so bind fails with ClassCastException if camera_view in
   * this layout is another class.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final IncludeCamera1Binding cameraPreviewInclude;

  @NonNull
  public final IncludeCamera2Binding cameraResultInclude;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View topSpace;

  private ActivityCameraBinding(@NonNull FrameLayout rootLayout, @NonNull CameraView cameraView,
      @NonNull IncludeCamera1Binding cameraPreviewInclude,
      @NonNull IncludeCamera2Binding cameraResultInclude, @NonNull View bottomSpace,
      @NonNull View topSpace) {
    this.rootLayout = rootLayout;
    this.cameraView = cameraView;
    this.cameraPreviewInclude = cameraPreviewInclude;
    this.cameraResultInclude = cameraResultInclude;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind needs; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return, leaving id at the failed lookup for the
    // message below.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.include_camera_preview;
      View includeCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraPreview == null) {
        break missingId;
      }
      // Only the include root's presence is checked before it is handed to
      // IncludeCamera1Binding.bind.
      IncludeCamera1Binding cameraPreviewInclude = IncludeCamera1Binding.bind(includeCameraPreview);

      id = R.id.include_camera_result;
      View includeCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraResult == null) {
        break missingId;
      }
      IncludeCamera2Binding cameraResultInclude = IncludeCamera2Binding.bind(includeCameraResult);

      id = R.id.space_bottom;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.space_top;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root must be a FrameLayout for this cast.
      return new ActivityCameraBinding((FrameLayout) rootView, cameraView, cameraPreviewInclude,
          cameraResultInclude, bottomSpace, topSpace);
    }
    // With space_bottom present and space_top absent, the message names space_top by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
