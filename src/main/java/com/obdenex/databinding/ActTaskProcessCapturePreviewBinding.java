/*
 * Binds the capture preview layout to typed view references. inflate builds the tree from
 * act_task_process_capture_preview and passes its root to bind. bind looks up five child views by
 * id and wraps them, with the root FrameLayout, in one immutable holder. Because the constructor
 * is private and only reached after every lookup succeeds, a holder never has a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActTaskProcessCapturePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of any other type
   * fails with a ClassCastException before the holder is built.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final View viewToolbar;

  private ActTaskProcessCapturePreviewBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvTitleCenter, @NonNull View viewToolbar) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.rvPhoto = rvPhoto;
    this.tvTitleCenter = tvTitleCenter;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTaskProcessCapturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskProcessCapturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the root is then added by hand. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_task_process_capture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskProcessCapturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, and
    // reaching the return means all five were found. Lookups run in a fixed order: if iv_save and
    // rv_photo are both absent, only iv_save is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActTaskProcessCapturePreviewBinding((FrameLayout) rootView, ivBack, ivSave, rvPhoto,
          tvTitleCenter, viewToolbar);
    }
    // The numeric id becomes its full resource name in package:type/entry form, which gives a
    // readable error instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
