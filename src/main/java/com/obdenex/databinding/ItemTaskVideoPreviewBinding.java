/*
 * Keeps the RelativeLayout root of the item_task_video_preview layout and its six required
 * children: an ImageView, a nested RelativeLayout, a SeekBar, two TextViews and a VideoView.
 * Instances come from an inflate overload, which inflates and calls bind, or from bind itself on
 * an existing tree. bind checks each child in a fixed order, so the result is either complete or
 * an exception naming the first missing ID.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rvController;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Only bind constructs instances, after confirming that all six views exist.
   */
  private ItemTaskVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rvController, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentDuration, @NonNull TextView tvTotalDuration,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rvController = rvController;
    this.sbProgress = sbProgress;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach getRoot() itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskVideoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Example: with vv_video absent, the first five lookups succeed, id ends as R.id.vv_video, and
    // the break skips the constructor call.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv_controller;
      RelativeLayout rvController = ViewBindings.findChildViewById(rootView, id);
      if (rvController == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemTaskVideoPreviewBinding((RelativeLayout) rootView, ivPlay, rvController,
          sbProgress, tvCurrentDuration, tvTotalDuration, vvVideo);
    }
    // id is still the ID of the failed lookup and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
