/*
 * Binds the video capture layout to typed fields. inflate builds the tree from
 * act_task_video_capture and hands its root to bind. bind resolves ten child views: the custom
 * TaskVideoCaptureButton, the camera, flash and back icons, two control rows, a CameraView, a
 * status label and a VideoView inside a FrameLayout. These are wrapped with the root
 * RelativeLayout. bind throws on the first absent id, so a holder always carries every view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.TaskVideoCaptureButton;
import com.otaliastudios.cameraview.CameraView;

public final class ActTaskVideoCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TaskVideoCaptureButton btnCapture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llCaptureConfirm;

  @NonNull
  public final LinearLayout llCaptureControllers;

  /**
   * Declared as a FrameLayout despite its ll prefix. The generic lookup's result is cast on
   * assignment, so ll_video must be a FrameLayout or subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llVideo;

  /**
   * Resolved from id sv_camera_view, so the field name and the layout id differ; search the layout
   * for sv_camera_view when changing it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView tvCaptureStatus;

  /**
   * Resolved from id vv_video rather than an id matching the field name.
   */
  @NonNull
  public final VideoView videoView;

  private ActTaskVideoCaptureBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TaskVideoCaptureButton btnCapture, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivSwitchCamera,
      @NonNull LinearLayout llCaptureConfirm, @NonNull LinearLayout llCaptureControllers,
      @NonNull FrameLayout llVideo, @NonNull CameraView cameraView,
      @NonNull TextView tvCaptureStatus, @NonNull VideoView videoView) {
    this.rootLayout = rootLayout;
    this.btnCapture = btnCapture;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCaptureConfirm = llCaptureConfirm;
    this.llCaptureControllers = llCaptureControllers;
    this.llVideo = llVideo;
    this.cameraView = cameraView;
    this.tvCaptureStatus = tvCaptureStatus;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTaskVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root manually afterwards. As a result,
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.act_task_video_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskVideoCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups in fixed order; a break leaves id set to the first one that returned null. If
    // both iv_flash_light and vv_video are absent, the message names iv_flash_light.
    missingId: {
      id = R.id.btn_capture;
      TaskVideoCaptureButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_capture_confirm;
      LinearLayout llCaptureConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureConfirm == null) {
        break missingId;
      }

      id = R.id.ll_capture_controllers;
      LinearLayout llCaptureControllers = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureControllers == null) {
        break missingId;
      }

      id = R.id.ll_video;
      FrameLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // The field is named cameraView but looked up under sv_camera_view. Renaming the id in the
      // layout requires changing this line too.
      id = R.id.sv_camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.tv_capture_status;
      TextView tvCaptureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureStatus == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order must match the constructor. ivBack, ivFlashLight and ivSwitchCamera share a
      // type, so swapping them would compile but bind the wrong icons.
      return new ActTaskVideoCaptureBinding((RelativeLayout) rootView, btnCapture, ivBack,
          ivFlashLight, ivSwitchCamera, llCaptureConfirm, llCaptureControllers, llVideo, cameraView,
          tvCaptureStatus, videoView);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
