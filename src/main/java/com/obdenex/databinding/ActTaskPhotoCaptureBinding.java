/*
 * Wraps the inflated act_task_photo_capture layout and holds typed references to its root
 * RelativeLayout and eleven required child views. The inflate methods inflate the layout and hand
 * the root to bind, which looks up each child by id in field order and builds the instance through
 * the private constructor. If any child is missing, bind throws a NullPointerException naming the
 * first id that failed, so a binding never holds null views.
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

public final class ActTaskPhotoCaptureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TaskVideoCaptureButton btnCapture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivFrontCameraMirror;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llCaptureConfirm;

  @NonNull
  public final LinearLayout llCaptureControllers;

  /**
   * Declared as a FrameLayout, so the view with id ll_video must be a FrameLayout, or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llVideo;

  /**
   * CameraView from the otaliastudios cameraview library, found under id sv_camera_view.
   */
  @NonNull
  public final CameraView svCameraView;

  @NonNull
  public final TextView tvFrontCameraMirror;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private ActTaskPhotoCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskVideoCaptureButton btnCapture, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivFrontCameraMirror,
      @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llCaptureConfirm,
      @NonNull LinearLayout llCaptureControllers, @NonNull FrameLayout llVideo,
      @NonNull CameraView svCameraView, @NonNull TextView tvFrontCameraMirror,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivFrontCameraMirror = ivFrontCameraMirror;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCaptureConfirm = llCaptureConfirm;
    this.llCaptureControllers = llCaptureControllers;
    this.llVideo = llVideo;
    this.svCameraView = svCameraView;
    this.tvFrontCameraMirror = tvFrontCameraMirror;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand, because inflate with attach true returns the
    // parent instead of the layout root that bind needs. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_task_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskPhotoCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block can name it. For example, if iv_back is absent, id is R.id.iv_back
    // and the message ends with a resource name such as "…:id/iv_back".
    missingId: {
      id = R.id.btn_capture;
      // findChildViewById searches the descendants of rootView; the lookups stop at the first view
      // that is missing.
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

      id = R.id.iv_front_camera_mirror;
      ImageView ivFrontCameraMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontCameraMirror == null) {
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

      id = R.id.sv_camera_view;
      CameraView svCameraView = ViewBindings.findChildViewById(rootView, id);
      if (svCameraView == null) {
        break missingId;
      }

      id = R.id.tv_front_camera_mirror;
      TextView tvFrontCameraMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontCameraMirror == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new ActTaskPhotoCaptureBinding((RelativeLayout) rootView, btnCapture, ivBack,
          ivFlashLight, ivFrontCameraMirror, ivSwitchCamera, llCaptureConfirm,
          llCaptureControllers, llVideo, svCameraView, tvFrontCameraMirror, vvVideo);
    }
    // Turns the numeric id into its "package:type/entry" resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
