/*
 * Binds a FrameLayout root with an ImageView iv_del and a RoundedImageView iv_photo, exposed as
 * final fields. Both inflate overloads end in bind. bind requires iv_del and then iv_photo and
 * throws NullPointerException naming the first one missing, so a returned binding has both fields
 * set.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskProcessPhotoCategoryPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemTaskProcessPhotoCategoryPhotoBinding(@NonNull FrameLayout root,
      @NonNull ImageView ivDel, @NonNull RoundedImageView ivPhoto) {
    this.root = root;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskProcessPhotoCategoryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProcessPhotoCategoryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_process_photo_category_photo, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProcessPhotoCategoryPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If iv_del is missing, iv_photo is never looked up and the message names iv_del. If only
      // iv_photo is missing, id has already moved on to R.id.iv_photo.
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

      // The root is cast without a check, so a root other than FrameLayout throws
      // ClassCastException even when both children exist.
      return new ItemTaskProcessPhotoCategoryPhotoBinding((FrameLayout) rootView, ivDel, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
