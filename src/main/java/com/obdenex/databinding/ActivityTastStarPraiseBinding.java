/*
 * Binds the views of the star praise layout, with its capture controls and two lists, to typed
 * fields. The inflate methods inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind looks up six children by id in a fixed order and builds the
 * binding only when all six are present; otherwise it throws naming the first absent one. The
 * binding keeps references only and does not create or own the views beyond that inflation.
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

public final class ActivityTastStarPraiseBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so this field is the same object passed to bind
   * or produced by inflate.
   */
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

  private ActivityTastStarPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flScrollForMore, @NonNull LinearLayout llCapture,
      @NonNull RecyclerView rvCommands, @NonNull RecyclerView rvPreviewPhoto,
      @NonNull NoDoubleClickTextView tvCapture, @NonNull TextView tvCaptureLightTips) {
    this.rootView = rootView;
    this.flScrollForMore = flScrollForMore;
    this.llCapture = llCapture;
    this.rvCommands = rvCommands;
    this.rvPreviewPhoto = rvPreviewPhoto;
    this.tvCapture = tvCapture;
    this.tvCaptureLightTips = tvCaptureLightTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTastStarPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached, with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTastStarPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned binding's root is the
    // inflated layout rather than parent. The manual addView requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tast_star_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTastStarPraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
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
      // findChildViewById is generic, so the cast to NoDoubleClickTextView happens on assignment.
      // A view of another class under tv_capture throws ClassCastException here rather than taking
      // the missing-view path.
      NoDoubleClickTextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_capture_light_tips;
      TextView tvCaptureLightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureLightTips == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list; both RecyclerView fields
      // share a type, so swapping them would still compile.
      return new ActivityTastStarPraiseBinding((LinearLayout) rootView, flScrollForMore, llCapture,
          rvCommands, rvPreviewPhoto, tvCapture, tvCaptureLightTips);
    }
    // Lookups stop at the first miss. If rv_commands and tv_capture are both absent, only
    // rv_commands is reported, in the form package:id/rv_commands.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
