/*
 * Binds the act_task_process_capture_guide layout: inflate builds the tree and passes its root to
 * bind. bind finds nine child views in a fixed order and passes them with the root to the private
 * constructor. Two of them, viewExampleStar and viewHighLight, are typed only as View, so any view
 * class fits their ids. The first id that is not found stops binding with an exception naming it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class ActTaskProcessCaptureGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScrollForMore;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final RecyclerView rvCommands;

  @NonNull
  public final RecyclerView rvPreviewPhoto;

  @NonNull
  public final NoDoubleClickTextView tvCapture;

  @NonNull
  public final TextView tvCaptureLightTips;

  @NonNull
  public final NoDoubleClickTextView tvFinish;

  /**
   * Typed as a plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View viewExampleStar;

  @NonNull
  public final View viewHighLight;

  private ActTaskProcessCaptureGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flScrollForMore, @NonNull LinearLayout llCapture,
      @NonNull RecyclerView rvCommands, @NonNull RecyclerView rvPreviewPhoto,
      @NonNull NoDoubleClickTextView tvCapture, @NonNull TextView tvCaptureLightTips,
      @NonNull NoDoubleClickTextView tvFinish, @NonNull View viewExampleStar,
      @NonNull View viewHighLight) {
    this.rootView = rootView;
    this.flScrollForMore = flScrollForMore;
    this.llCapture = llCapture;
    this.rvCommands = rvCommands;
    this.rvPreviewPhoto = rvPreviewPhoto;
    this.tvCapture = tvCapture;
    this.tvCaptureLightTips = tvCaptureLightTips;
    this.tvFinish = tvFinish;
    this.viewExampleStar = viewExampleStar;
    this.viewHighLight = viewHighLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskProcessCaptureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskProcessCaptureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout parameters; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_process_capture_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskProcessCaptureGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in order from fl_scroll_for_more to view_high_light. If only tv_finish is
    // missing, the first six succeed, id becomes R.id.tv_finish, and the block breaks before the
    // last two are searched.
    missingId: {
      id = R.id.fl_scroll_for_more;
      FrameLayout flScrollForMore = ViewBindings.findChildViewById(rootView, id);
      if (flScrollForMore == null) {
        break missingId;
      }

      id = R.id.ll_capture;
      LinearLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.rv_commands;
      RecyclerView rvCommands = ViewBindings.findChildViewById(rootView, id);
      if (rvCommands == null) {
        break missingId;
      }

      id = R.id.rv_preview_photo;
      RecyclerView rvPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      // The variable's type sets the generic type of findChildViewById, so a view under tv_capture
      // that is not a NoDoubleClickTextView throws ClassCastException here rather than returning
      // null.
      NoDoubleClickTextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_capture_light_tips;
      TextView tvCaptureLightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureLightTips == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      NoDoubleClickTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.view_example_star;
      View viewExampleStar = ViewBindings.findChildViewById(rootView, id);
      if (viewExampleStar == null) {
        break missingId;
      }

      id = R.id.view_high_light;
      View viewHighLight = ViewBindings.findChildViewById(rootView, id);
      if (viewHighLight == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActTaskProcessCaptureGuideBinding((LinearLayout) rootView, flScrollForMore,
          llCapture, rvCommands, rvPreviewPhoto, tvCapture, tvCaptureLightTips, tvFinish,
          viewExampleStar, viewHighLight);
    }
    // The failed id is turned into its resource name, so the exception message identifies the
    // view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
