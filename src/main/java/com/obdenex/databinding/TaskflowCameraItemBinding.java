/*
 * Binds the taskflow_camera_item resource: a LinearLayout root with an image view, a nested
 * LinearLayout and a text view, reached through final public fields. The inflate overloads create
 * the view tree and defer to bind, which looks the three children up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class TaskflowCameraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final LinearLayout galleryItem;

  @NonNull
  public final TextView galleryText;

  private TaskflowCameraItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView galleryImage, @NonNull LinearLayout galleryItem,
      @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.galleryItem = galleryItem;
    this.galleryText = galleryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taskflow_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowCameraItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the code after this block, with id still holding
    // that lookup's resource id.
    missingId: {
      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      LinearLayout galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      id = R.id.gallery_text;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all three lookups have succeeded.
      return new TaskflowCameraItemBinding((LinearLayout) rootView, galleryImage, galleryItem,
          galleryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
