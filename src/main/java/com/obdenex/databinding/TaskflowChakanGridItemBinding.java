/*
 * Binds the taskflow_chakan_grid_item resource, whose root is a SquareLayout from the project's
 * widget package. It exposes two RoundedImageView instances, three ImageView icons and labels, two
 * text views, and the root itself as rootContainer. The inflate overloads produce the tree and
 * pass it to bind, which checks seven children in a fixed order and casts the root, returning a
 * binding only when every step succeeds.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.SquareLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskflowChakanGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final RoundedImageView flowCameraCover;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView lackIcon;

  @NonNull
  public final ImageView cameraLabel;

  @NonNull
  public final TextView notNeedLabel;

  @NonNull
  public final SquareLayout rootContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The private constructor takes nine views in field order, and only bind calls it.
   */
  private TaskflowChakanGridItemBinding(@NonNull SquareLayout rootView,
      @NonNull RoundedImageView flowCameraCover, @NonNull ImageView deleteIcon,
      @NonNull RoundedImageView image, @NonNull ImageView lackIcon, @NonNull ImageView cameraLabel,
      @NonNull TextView notNeedLabel, @NonNull SquareLayout rootContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.flowCameraCover = flowCameraCover;
    this.deleteIcon = deleteIcon;
    this.image = image;
    this.lackIcon = lackIcon;
    this.cameraLabel = cameraLabel;
    this.notNeedLabel = notNeedLabel;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowChakanGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowChakanGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but is never attached by the
    // inflater; attachment is done only by the addView call below.
    View root = inflater.inflate(R.layout.taskflow_chakan_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowChakanGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id on that view's resource id, so later views are
    // not searched.
    missingId: {
      id = R.id.flow_camera_cover;
      RoundedImageView flowCameraCover = ViewBindings.findChildViewById(rootView, id);
      if (flowCameraCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_lack;
      ImageView lackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lackIcon == null) {
        break missingId;
      }

      id = R.id.label_camera;
      ImageView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.label_not_need;
      TextView notNeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (notNeedLabel == null) {
        break missingId;
      }

      // The cast sits between the label_not_need and tv_title lookups, so a root that is not a
      // SquareLayout throws ClassCastException only once the first six views are found; if any of
      // those is missing, the NullPointerException below is thrown instead.
      SquareLayout rootContainer = (SquareLayout) rootView;

      // E.g. with all six earlier views present and tv_title absent, the block breaks here with id
      // equal to R.id.tv_title, and the message names that resource.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TaskflowChakanGridItemBinding((SquareLayout) rootView, flowCameraCover, deleteIcon,
          image, lackIcon, cameraLabel, notNeedLabel, rootContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
