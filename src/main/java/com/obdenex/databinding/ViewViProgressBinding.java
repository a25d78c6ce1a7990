/*
 * Binds the view_vi_progress layout, whose LinearLayoutCompat root holds a label and a
 * LinearLayout with ID progress. inflate creates the tree and bind resolves the children, throwing
 * with the resource name of the first missing one. container is the root itself rather than a
 * child, so it and getRoot() return the same view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewViProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayout progressLayout;

  private ViewViProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView progressLabel, @NonNull LinearLayoutCompat container,
      @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.progressLabel = progressLabel;
    this.container = container;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done below and only when
    // requested, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.view_vi_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViProgressBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.label_progress;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // This cast runs between the two lookups: a root that is not a LinearLayoutCompat throws
      // ClassCastException before progress is checked, even if progress is missing.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Reached only after label_progress was found, so a miss here reports progress.
      id = R.id.progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      return new ViewViProgressBinding((LinearLayoutCompat) rootView, progressLabel, container,
          progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
