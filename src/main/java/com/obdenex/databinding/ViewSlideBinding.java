/*
 * Binds the view_slide layout by inflating it straight into a given parent and treating that
 * parent as the root. The slideText and slider children are then found under the parent, so
 * getRoot returns the caller's container, not a view this class created.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.slideview.Slider;

public final class ViewSlideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final Slider slider;

  private ViewSlideBinding(@NonNull View rootView, @NonNull TextView slideText,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.slideText = slideText;
    this.slider = slider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, since the layout's children must be added
    // to this parent for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout to parent; its return
    // value is unused because bind works from parent.
    inflater.inflate(R.layout.view_slide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slideText;
      TextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewSlideBinding(rootView, slideText, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
