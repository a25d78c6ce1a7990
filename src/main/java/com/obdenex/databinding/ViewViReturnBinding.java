/*
 * Binds the view_vi_return layout, a RelativeLayout with two text views, click_vi_return and
 * label_vi_return. inflate creates the tree and passes it to bind, which looks the children up in
 * that order and throws if one is absent, so the returned fields are all non-null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewViReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView returnClick;

  @NonNull
  public final TextView returnLabel;

  private ViewViReturnBinding(@NonNull RelativeLayout rootView, @NonNull TextView returnClick,
      @NonNull TextView returnLabel) {
    this.rootView = rootView;
    this.returnClick = returnClick;
    this.returnLabel = returnLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params at inflation; the addView below runs on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vi_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViReturnBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // Example: with click_vi_return present and label_vi_return absent, the second check breaks
    // out and the message names label_vi_return.
    missingId: {
      id = R.id.click_vi_return;
      TextView returnClick = ViewBindings.findChildViewById(rootView, id);
      if (returnClick == null) {
        break missingId;
      }

      id = R.id.label_vi_return;
      TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewViReturnBinding((RelativeLayout) rootView, returnClick, returnLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
