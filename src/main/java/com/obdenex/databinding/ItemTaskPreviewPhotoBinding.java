/*
 * Binds the item_task_preview_photo layout, a FrameLayout root with two ImageViews, a
 * ConstraintLayout and four TextViews, all exposed as final fields. inflate turns the layout into
 * views and passes the root to bind. bind checks the seven ids in declaration order and stops at
 * the first one not found. The binding object is built only after all seven lookups succeed, so
 * none of its fields is null; a layout missing any of them makes bind throw instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskPreviewPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ConstraintLayout llPhotoDesc;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideDetail;

  @NonNull
  public final TextView tvLookSimple;

  @NonNull
  public final TextView tvTopMark;

  private ItemTaskPreviewPhotoBinding(@NonNull FrameLayout root, @NonNull ImageView ivGuideImage,
      @NonNull ImageView ivPhoto, @NonNull ConstraintLayout llPhotoDesc, @NonNull TextView tvGuide,
      @NonNull TextView tvGuideDetail, @NonNull TextView tvLookSimple,
      @NonNull TextView tvTopMark) {
    this.root = root;
    this.ivGuideImage = ivGuideImage;
    this.ivPhoto = ivPhoto;
    this.llPhotoDesc = llPhotoDesc;
    this.tvGuide = tvGuide;
    this.tvGuideDetail = tvGuideDetail;
    this.tvLookSimple = tvLookSimple;
    this.tvTopMark = tvTopMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view tree is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_preview_photo, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPreviewPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Example: if iv_guide_image, iv_photo and ll_photo_desc resolve but tv_guide does not, id
      // is R.id.tv_guide at the break. The remaining three lookups are skipped, and the thrown
      // message names tv_guide.
      id = R.id.iv_guide_image;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_desc;
      // The generic lookup result is assigned to ConstraintLayout, so the view with this id must
      // be a ConstraintLayout, or the assignment fails with ClassCastException rather than the
      // missing-id message.
      ConstraintLayout llPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoDesc == null) {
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

      id = R.id.tv_look_simple;
      TextView tvLookSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvLookSimple == null) {
        break missingId;
      }

      id = R.id.tv_top_mark;
      TextView tvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMark == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemTaskPreviewPhotoBinding((FrameLayout) rootView, ivGuideImage, ivPhoto,
          llPhotoDesc, tvGuide, tvGuideDetail, tvLookSimple, tvTopMark);
    }
    // Reached only through a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
