/*
 * Binds the taskflow_camera_top_layout resource: a RelativeLayout root with flash and title text
 * views and a switch-camera image view. Both inflate paths lead to bind, which builds the binding
 * only after every child is found and otherwise throws, naming the missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class TaskflowCameraTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flash;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView title;

  private TaskflowCameraTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView flash,
      @NonNull ImageView switchCamera, @NonNull TextView title) {
    this.rootView = rootView;
    this.flash = flash;
    this.switchCamera = switchCamera;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowCameraTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is not attached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowCameraTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added here with
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.taskflow_camera_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowCameraTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the value left at a break is the resource id
    // of the view that was not found; title is checked last.
    missingId: {
      id = R.id.flash;
      TextView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TaskflowCameraTopLayoutBinding((RelativeLayout) rootView, flash, switchCamera,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
