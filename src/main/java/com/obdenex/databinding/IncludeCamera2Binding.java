/*
 * Binds the include_camera_2 layout, a ConstraintLayout root with a PhotoView and two
 * AppCompatTextViews. inflate creates the root and hands it to bind. bind finds the three children
 * in order and either constructs the holder or throws, naming the first id it could not find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class IncludeCamera2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PhotoView from the chrisbanes photoview library, which subclasses ImageView. The layout must
   * declare this exact class for the typed lookup to succeed.
   */
  @NonNull
  public final PhotoView ivCameraResult;

  @NonNull
  public final AppCompatTextView viewCameraRecapture;

  @NonNull
  public final AppCompatTextView viewCameraSave;

  private IncludeCamera2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivCameraResult, @NonNull AppCompatTextView viewCameraRecapture,
      @NonNull AppCompatTextView viewCameraSave) {
    this.rootView = rootView;
    this.ivCameraResult = ivCameraResult;
    this.viewCameraRecapture = viewCameraRecapture;
    this.viewCameraSave = viewCameraSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root. Attachment happens
    // afterwards, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_camera_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamera2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below.
    missingId: {
      id = R.id.iv_camera_result;
      PhotoView ivCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResult == null) {
        break missingId;
      }

      id = R.id.view_camera_recapture;
      AppCompatTextView viewCameraRecapture = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraRecapture == null) {
        break missingId;
      }

      id = R.id.view_camera_save;
      AppCompatTextView viewCameraSave = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new IncludeCamera2Binding((ConstraintLayout) rootView, ivCameraResult,
          viewCameraRecapture, viewCameraSave);
    }
    // id still holds the failed lookup's id. For example, a missing view_camera_save produces a
    // message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
