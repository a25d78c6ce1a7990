/*
 * Binds the item_guide_permission_camera layout, which has a ConstraintLayout root and three text
 * views, to final fields. Both inflate overloads inflate that layout and then call bind. bind
 * checks the description, state and title views in that order and stops at the first one that is
 * absent. Unlike the plain guide item, this layout has a state text instead of an open icon.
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

public final class ItemGuidePermissionCameraBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot so that the return type stays ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGuidePermissionDesc;

  @NonNull
  public final AppCompatTextView tvGuidePermissionState;

  @NonNull
  public final AppCompatTextView tvGuidePermissionTitle;

  private ItemGuidePermissionCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGuidePermissionDesc,
      @NonNull AppCompatTextView tvGuidePermissionState,
      @NonNull AppCompatTextView tvGuidePermissionTitle) {
    this.rootView = rootView;
    this.tvGuidePermissionDesc = tvGuidePermissionDesc;
    this.tvGuidePermissionState = tvGuidePermissionState;
    this.tvGuidePermissionTitle = tvGuidePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePermissionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached view and must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePermissionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; attaching happens separately
    // through addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide_permission_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePermissionCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_guide_permission_desc;
      // A null result means no view below rootView carries this id, which ends the block early
      // with id left pointing at that resource.
      AppCompatTextView tvGuidePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_state;
      // Only reached when the description view was found, so a layout missing both description and
      // state reports the description first.
      AppCompatTextView tvGuidePermissionState = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionState == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_title;
      AppCompatTextView tvGuidePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root has a different type throws
      // ClassCastException instead of the missing-view error.
      return new ItemGuidePermissionCameraBinding((ConstraintLayout) rootView,
          tvGuidePermissionDesc, tvGuidePermissionState, tvGuidePermissionTitle);
    }
    // Turns the failing numeric id into its resource name so the thrown message names the view
    // rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
