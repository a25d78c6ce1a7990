/*
 * Holds typed references to the seven child views of one capture item layout under a LinearLayout
 * root: a photo, a delete icon, a command name label and four text views. The inflate methods
 * build the layout and pass its root to bind. Callers that already hold a root can call bind
 * directly. bind looks up each child by id in a fixed order and either returns a fully filled
 * instance or throws, naming the first id it could not find. Every field is final, so each one
 * points at the same view for the life of the instance.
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
import com.obdenex.task.ui.widget.MyStrokeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewTaskProcessCaptureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final MyStrokeTextView tvCommandName;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvMustCapture;

  @NonNull
  public final TextView tvSelector;

  /**
   * Private, so instances come only from bind, which has already checked that each view it passes
   * in is non-null.
   */
  private ViewTaskProcessCaptureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPhoto, @NonNull TextView tvAdd,
      @NonNull MyStrokeTextView tvCommandName, @NonNull TextView tvLack,
      @NonNull TextView tvMustCapture, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvAdd = tvAdd;
    this.tvCommandName = tvCommandName;
    this.tvLack = tvLack;
    this.tvMustCapture = tvMustCapture;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProcessCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML are not applied and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProcessCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the inflated root, not the parent, is returned and then added below.
    View root = inflater.inflate(R.layout.view_task_process_capture_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProcessCaptureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id that failed, which skips the
    // constructor and goes to the throw below.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_command_name;
      MyStrokeTextView tvCommandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandName == null) {
        break missingId;
      }

      id = R.id.tv_lack;
      TextView tvLack = ViewBindings.findChildViewById(rootView, id);
      if (tvLack == null) {
        break missingId;
      }

      id = R.id.tv_must_capture;
      TextView tvMustCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvMustCapture == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than a missing-view message.
      return new ViewTaskProcessCaptureItemBinding((LinearLayout) rootView, ivDelete, ivPhoto,
          tvAdd, tvCommandName, tvLack, tvMustCapture, tvSelector);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
