/*
 * Binds the taskflow_camera_thumbnail_layout resource and exposes its LinearLayout root, a
 * HorizontalScrollView, a LinearLayout inside the tree and a RecyclerView. Both inflate overloads
 * end in bind, which can also be called directly on a view that already exists.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class TaskflowCameraThumbnailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView galleryScroll;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private TaskflowCameraThumbnailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView galleryScroll, @NonNull LinearLayout galleryLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.galleryScroll = galleryScroll;
    this.galleryLayout = galleryLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowCameraThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowCameraThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToParent as false regardless of the argument, so the addView
    // below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.taskflow_camera_thumbnail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowCameraThumbnailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order gallery_hsv, gallery_layout, recycler_view, and the first null
    // stops the block; if gallery_layout is absent, recycler_view is never looked up and the
    // message names gallery_layout.
    missingId: {
      id = R.id.gallery_hsv;
      HorizontalScrollView galleryScroll = ViewBindings.findChildViewById(rootView, id);
      if (galleryScroll == null) {
        break missingId;
      }

      id = R.id.gallery_layout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TaskflowCameraThumbnailLayoutBinding((LinearLayout) rootView, galleryScroll,
          galleryLayout, recyclerView);
    }
    // getResourceName gives the package-qualified name of id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
