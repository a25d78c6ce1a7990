/*
 * Binds the item_task_process_capture_guide_preview layout: a FrameLayout root holding an
 * ImageView, a RoundedImageView, a LinearLayout, a ConstraintLayout and four TextViews. inflate
 * builds the views and hands the root to bind. bind resolves eight ids in declaration order, each
 * into a local, and leaves the labeled block at the first null so that id still names the missing
 * child. Only when all eight are found does it cast the root and call the private constructor, so
 * a returned binding has every field non-null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskProcessCaptureGuidePreviewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivGuideImage;

  /**
   * Typed RoundedImageView, so the view under iv_photo in this layout must be that class, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llCommandType;

  @NonNull
  public final ConstraintLayout llPhotoDesc;

  @NonNull
  public final TextView tvCommandDesc;

  @NonNull
  public final TextView tvCommandType;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideDetail;

  private ItemTaskProcessCaptureGuidePreviewBinding(@NonNull FrameLayout root,
      @NonNull ImageView ivGuideImage, @NonNull RoundedImageView ivPhoto,
      @NonNull LinearLayout llCommandType, @NonNull ConstraintLayout llPhotoDesc,
      @NonNull TextView tvCommandDesc, @NonNull TextView tvCommandType, @NonNull TextView tvGuide,
      @NonNull TextView tvGuideDetail) {
    this.root = root;
    this.ivGuideImage = ivGuideImage;
    this.ivPhoto = ivPhoto;
    this.llCommandType = llCommandType;
    this.llPhotoDesc = llPhotoDesc;
    this.tvCommandDesc = tvCommandDesc;
    this.tvCommandType = tvCommandType;
    this.tvGuide = tvGuide;
    this.tvGuideDetail = tvGuideDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskProcessCaptureGuidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProcessCaptureGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView below; a non-null parent still lends its
    // layout params to the root.
    View root = inflater.inflate(R.layout.item_task_process_capture_guide_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProcessCaptureGuidePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Example: with the first five children present and tv_command_type absent, the sixth check
      // breaks with id equal to R.id.tv_command_type. tv_guide and tv_guide_detail are not
      // searched, and the exception names tv_command_type.
      id = R.id.iv_guide_image;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Assigning the generic lookup result to RoundedImageView casts it, so a plain ImageView
      // under iv_photo throws ClassCastException here instead of producing the missing-id message.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_command_type;
      LinearLayout llCommandType = ViewBindings.findChildViewById(rootView, id);
      if (llCommandType == null) {
        break missingId;
      }

      id = R.id.ll_photo_desc;
      ConstraintLayout llPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoDesc == null) {
        break missingId;
      }

      id = R.id.tv_command_desc;
      TextView tvCommandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandDesc == null) {
        break missingId;
      }

      id = R.id.tv_command_type;
      TextView tvCommandType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandType == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_detail;
      TextView tvGuideDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDetail == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four of them are TextViews, so
      // swapping two would still compile but bind the wrong views to the fields.
      return new ItemTaskProcessCaptureGuidePreviewBinding((FrameLayout) rootView, ivGuideImage,
          ivPhoto, llCommandType, llPhotoDesc, tvCommandDesc, tvCommandType, tvGuide, tvGuideDetail);
    }
    // Only reached after a break; getResourceName gives the readable name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
