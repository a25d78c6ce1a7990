/*
 * Binds a layout whose root is a SquareLayout and exposes its iv_del, iv_photo and iv_play image
 * views as final fields. inflate creates the view tree and hands it to bind. bind resolves the
 * three ids in that order and throws NullPointerException with the first missing resource name, so
 * a binding reaches callers only when all three views exist.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskInfoDetailPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its SquareLayout type, so callers need no cast.
   */
  @NonNull
  private final SquareLayout root;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  private ItemTaskInfoDetailPhotoBinding(@NonNull SquareLayout root, @NonNull ImageView ivDel,
      @NonNull RoundedImageView ivPhoto, @NonNull ImageView ivPlay) {
    this.root = root;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens in the next step when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_task_info_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Example: a layout with iv_del and iv_photo but no iv_play passes two checks and breaks on
      // the third with id set to R.id.iv_play, so the exception reports that id.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This unchecked cast requires the layout's root to be a SquareLayout; any other root type
      // throws ClassCastException here, even when all three children were found.
      return new ItemTaskInfoDetailPhotoBinding((SquareLayout) rootView, ivDel, ivPhoto, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
