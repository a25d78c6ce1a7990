/*
 * Holds one inflated frag_main_processing_task layout: a LinearLayout root, a nested binding for
 * the included header, an ImageView and a RecyclerView. The inflate overloads create the detached
 * root and pass it to bind. bind finds the header view and immediately wraps it with
 * MainViewTitleBinding.bind, then finds the other two children, and builds the holder only when
 * all three are found. A missing id becomes a NullPointerException naming that resource.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class FragMainProcessingTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the header's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final MainViewTitleBinding header;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RecyclerView rvTasks;

  private FragMainProcessingTaskBinding(@NonNull LinearLayout rootView,
      @NonNull MainViewTitleBinding header, @NonNull ImageView ivActivity,
      @NonNull RecyclerView rvTasks) {
    this.rootView = rootView;
    this.header = header;
    this.ivActivity = ivActivity;
    this.rvTasks = rvTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainProcessingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainProcessingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_main_processing_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainProcessingTaskBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before iv_activity and rv_tasks are searched. Any exception it throws
      // leaves this method directly instead of going through the missingId path, and in that case
      // the later ids are never checked.
      MainViewTitleBinding binding_header = MainViewTitleBinding.bind(header);

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      // Reached only when header, ivActivity and rvTasks all exist. A root that is not a
      // LinearLayout throws a ClassCastException here.
      return new FragMainProcessingTaskBinding((LinearLayout) rootView, binding_header, ivActivity,
          rvTasks);
    }
    // id is the lookup that failed. For example, a missing iv_activity produces a message naming
    // iv_activity, and rv_tasks is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
