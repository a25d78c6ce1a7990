/*
 * Wraps the form_grid_item layout: a RelativeLayout root holding an image, a name label, a percent
 * label and a status image. inflate builds it, optionally under a parent, and passes the root to
 * bind. bind resolves the four children by ID in order and throws as soon as one is absent.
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

public final class FormGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ImageView statusImage;

  private FormGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView nameText, @NonNull TextView percentText, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameText = nameText;
    this.percentText = percentText;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item root. With attachToParent
    // true, addView runs afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.form_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormGridItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The order is form_img, form_name, form_percent, form_status. Two fields are ImageView, so
    // both of those IDs must belong to an ImageView or a subclass.
    missingId: {
      id = R.id.form_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.form_percent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.form_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root element fails here, after all
      // children were found.
      return new FormGridItemBinding((RelativeLayout) rootView, imageView, nameText, percentText,
          statusImage);
    }
    // Example: form_percent missing leaves id at R.id.form_percent, so form_status is never looked
    // up and the message names form_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
