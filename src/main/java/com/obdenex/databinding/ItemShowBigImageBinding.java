/*
 * Binds a full-size image layout: a FrameLayout root holding a PhotoView from the PhotoView
 * library, exposed as pvImage. Both inflate overloads end in bind. bind finds pv_image below the
 * root and returns a holder whose fields never change, or throws a NullPointerException naming
 * that id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemShowBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pvImage;

  private ItemShowBigImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent supplies layout params; the root is attached only when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_show_big_image, parent, false);
    if (attachToRoot) {
      // Requires a non-null parent whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBigImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, R.id.pv_image);
      if (pvImage == null) {
        id = R.id.pv_image;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemShowBigImageBinding((FrameLayout) rootView, pvImage);
    }
    // For example, a missing pv_image gives a message ending in id/pv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
