/*
 * Binds the views of the activity_camera2 layout: a PreviewView, a FocusImageView, the FrameLayout
 * that holds them, top and bottom spacer views, and two included layouts wrapped in their own
 * bindings. inflate builds the layout and calls bind, which checks seven ids in order and only
 * then constructs the object. A missing id raises a NullPointerException naming it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.utils.view.FocusImageView;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final FrameLayout cameraViewLayout;

  @NonNull
  public final FocusImageView focusView;

  /**
   * Binding of the include_camera_preview view; cameraResultInclude below wraps
   * include_camera_result the same way.
   */
  @NonNull
  public final IncludeCamera1Binding cameraPreviewInclude;

  @NonNull
  public final IncludeCamera2Binding cameraResultInclude;

  /**
   * Spacers are looked up as plain View, so any view class with the id is accepted.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final View topSpace;

  private ActivityCamera2Binding(@NonNull FrameLayout rootLayout, @NonNull PreviewView cameraPreview,
      @NonNull FrameLayout cameraViewLayout, @NonNull FocusImageView focusView,
      @NonNull IncludeCamera1Binding cameraPreviewInclude,
      @NonNull IncludeCamera2Binding cameraResultInclude, @NonNull View bottomSpace,
      @NonNull View topSpace) {
    this.rootLayout = rootLayout;
    this.cameraPreview = cameraPreview;
    this.cameraViewLayout = cameraViewLayout;
    this.focusView = focusView;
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
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order and the first failure wins, so a layout missing both
      // focus_view and space_top reports only focus_view.
      id = R.id.cameraPreviewView;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // camera_view is typed FrameLayout here, while ActivityCameraBinding reads the same id as a
      // CameraView; each binding casts to what its own layout holds.
      id = R.id.camera_view;
      FrameLayout cameraViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewLayout == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusImageView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.include_camera_preview;
      View includeCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraPreview == null) {
        break missingId;
      }
      // Bound only after its root is found; the include's inner views are not checked by this
      // method.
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

      // The root must be a FrameLayout for this cast, and getRoot returns it typed as such.
      return new ActivityCamera2Binding((FrameLayout) rootView, cameraPreview, cameraViewLayout,
          focusView, cameraPreviewInclude, cameraResultInclude, bottomSpace, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
