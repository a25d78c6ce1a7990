/*
 * Binds the taskflow_camera_bottom_layout resource to final fields for its RelativeLayout root,
 * the back, help and snap text views, and the snap image. Both inflate overloads build the tree
 * and pass it to bind, which resolves each required child once and then either returns a complete
 * binding or throws.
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

public final class TaskflowCameraBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView snap;

  @NonNull
  public final TextView snapText;

  @NonNull
  public final RelativeLayout rootContainer;

  private TaskflowCameraBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView back, @NonNull TextView help, @NonNull ImageView snap,
      @NonNull TextView snapText, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.back = back;
    this.help = help;
    this.snap = snap;
    this.snapText = snapText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowCameraBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowCameraBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching the root; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.taskflow_camera_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowCameraBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed one; e.g. if back and
      // help are found but snap is not, id stays R.id.snap and snap_txt is never searched.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.snap;
      ImageView snap = ViewBindings.findChildViewById(rootView, id);
      if (snap == null) {
        break missingId;
      }

      id = R.id.snap_txt;
      TextView snapText = ViewBindings.findChildViewById(rootView, id);
      if (snapText == null) {
        break missingId;
      }

      // rootContainer is the same object that getRoot() returns; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new TaskflowCameraBottomLayoutBinding((RelativeLayout) rootView, back, help, snap,
          snapText, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
