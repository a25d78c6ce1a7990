/*
 * Binds the include_camera_1 layout: a ConstraintLayout root holding a capture button, four image
 * views and three Space views. inflate builds the root and passes it to bind. bind must find all
 * eight children by id or it throws, so a returned holder never has a missing field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.TaskVideoCaptureButton;

/**
 * Fields are public and final; they are assigned once in the private constructor and never
 * replaced.
 */
public final class IncludeCamera1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskVideoCaptureButton btnCapture;

  @NonNull
  public final AppCompatImageView ivCameraBack;

  @NonNull
  public final AppCompatImageView ivCameraFlash;

  @NonNull
  public final AppCompatImageView ivCameraSetting;

  @NonNull
  public final AppCompatImageView ivCameraSwitch;

  /**
   * This Space comes from androidx.legacy; the view declared in the layout must be this class,
   * because the typed lookup result is cast to it on assignment.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final Space spaceTop;

  private IncludeCamera1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TaskVideoCaptureButton btnCapture, @NonNull AppCompatImageView ivCameraBack,
      @NonNull AppCompatImageView ivCameraFlash, @NonNull AppCompatImageView ivCameraSetting,
      @NonNull AppCompatImageView ivCameraSwitch, @NonNull Space spaceBottom,
      @NonNull Space spaceCenter, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraSetting = ivCameraSetting;
    this.ivCameraSwitch = ivCameraSwitch;
    this.spaceBottom = spaceBottom;
    this.spaceCenter = spaceCenter;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout root, which bind
    // needs. Adding to the parent is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.include_camera_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamera1Binding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so that after a break the exception names the missing
    // view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if both btn_capture and space_top
      // are absent, only btn_capture appears in the message.
      id = R.id.btn_capture;
      TaskVideoCaptureButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.iv_camera_back;
      AppCompatImageView ivCameraBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      AppCompatImageView ivCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFlash == null) {
        break missingId;
      }

      id = R.id.iv_camera_setting;
      AppCompatImageView ivCameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSetting == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      AppCompatImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all eight lookups have
      // succeeded.
      return new IncludeCamera1Binding((ConstraintLayout) rootView, btnCapture, ivCameraBack,
          ivCameraFlash, ivCameraSetting, ivCameraSwitch, spaceBottom, spaceCenter, spaceTop);
    }
    // Converts the last id assigned before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
