/*
 * Holds direct references to the five required child views of the
 * item_task_process_video_category_video layout. Callers use an inflate overload, which builds the
 * tree and passes its root to bind, or they call bind on a tree they already have. bind either
 * returns a binding with every field set or throws, so no field is ever null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskProcessVideoCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final LinearLayout llVideoAdd;

  @NonNull
  public final ProgressBar pbProcessing;

  /**
   * Private, so instances come only from bind after all five children were found.
   */
  private ItemTaskProcessVideoCategoryVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivPlay, @NonNull RoundedImageView ivVideo,
      @NonNull LinearLayout llVideoAdd, @NonNull ProgressBar pbProcessing) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llVideoAdd = llVideoAdd;
    this.pbProcessing = pbProcessing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskProcessVideoCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProcessVideoCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters, while attaching is done
    // separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_task_process_video_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProcessVideoCategoryVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Example: if iv_video is absent, id still holds R.id.iv_video at the break. ll_video_add and
    // pb_processing are then never looked up, and the message names iv_video.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_add;
      LinearLayout llVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdd == null) {
        break missingId;
      }

      id = R.id.pb_processing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout, even if every child was
      // found.
      return new ItemTaskProcessVideoCategoryVideoBinding((FrameLayout) rootView, ivDel, ivPlay,
          ivVideo, llVideoAdd, pbProcessing);
    }
    // Runs only after a break, with id holding the last ID tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
