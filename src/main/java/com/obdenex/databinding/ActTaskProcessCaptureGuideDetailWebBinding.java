/*
 * Binds the act_task_process_capture_guide_detail_web layout: inflate builds the tree and passes
 * its root to bind. bind finds five child views in order, including the CoreWebView, and passes
 * them with the root to the private constructor. Any id not found ends binding with an exception
 * that names it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavel.ciara.widget.CoreWebView;
import com.obdenex.R;

public final class ActTaskProcessCaptureGuideDetailWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final CoreWebView wvWeb;

  private ActTaskProcessCaptureGuideDetailWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull ProgressBar pbProgress,
      @NonNull ScrollView svParent, @NonNull CoreWebView wvWeb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.pbProgress = pbProgress;
    this.svParent = svParent;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskProcessCaptureGuideDetailWebBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskProcessCaptureGuideDetailWebBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout parameters; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_process_capture_guide_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskProcessCaptureGuideDetailWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If iv_save is missing, iv_back has been found, id holds R.id.iv_save at the break, and
    // pb_progress, sv_parent and wv_web are never searched.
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

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      ScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.wv_web;
      // Typed lookup: a view under wv_web of another class throws ClassCastException at this
      // assignment instead of reaching the null check.
      CoreWebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActTaskProcessCaptureGuideDetailWebBinding((LinearLayout) rootView, ivBack, ivSave,
          pbProgress, svParent, wvWeb);
    }
    // The message joins a fixed prefix with the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
