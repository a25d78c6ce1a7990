/*
 * Binds the rows of the add-photo popup layout to typed fields. The inflate methods inflate the
 * layout unattached, optionally add it to a parent, and then call bind. bind looks up four text
 * rows by id and throws on the first missing one. The remaining field is the root itself.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class AddPhotoPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cameraVideo;

  @NonNull
  public final TextView cancel;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout popupRoot;

  private AddPhotoPopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull TextView camera, @NonNull TextView cameraVideo, @NonNull TextView cancel,
      @NonNull LinearLayout popupRoot) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
    this.cameraVideo = cameraVideo;
    this.cancel = cancel;
    this.popupRoot = popupRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so layout parameters declared on the root are not
    // applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotoPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_photo_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotoPopwindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_video;
      TextView cameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideo == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Taken by casting the root, so this entry can never be missing. A root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout popupRoot = (LinearLayout) rootView;

      return new AddPhotoPopwindowBinding((LinearLayout) rootView, album, camera, cameraVideo,
          cancel, popupRoot);
    }
    // If album is found but camera is not, id is R.id.camera and the message names it in the form
    // package:id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
