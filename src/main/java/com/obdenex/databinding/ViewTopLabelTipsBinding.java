/*
 * Binds the view_top_label_tips layout, a LinearLayout root with a close label and a tip label;
 * inflate creates the tree and bind fills the fields, throwing if either label is missing. The
 * layout field is not a separate child but the root itself, so getRoot() and layout return the
 * same object.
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

public final class ViewTopLabelTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelClose;

  @NonNull
  public final TextView labelTip;

  @NonNull
  public final LinearLayout layout;

  private ViewTopLabelTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelClose,
      @NonNull TextView labelTip, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.labelClose = labelClose;
    this.labelTip = labelTip;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopLabelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopLabelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_label_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopLabelTipsBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // label_close is checked before label_tip, so when both are absent the message names
    // label_close.
    missingId: {
      id = R.id.label_close;
      TextView labelClose = ViewBindings.findChildViewById(rootView, id);
      if (labelClose == null) {
        break missingId;
      }

      id = R.id.label_tip;
      TextView labelTip = ViewBindings.findChildViewById(rootView, id);
      if (labelTip == null) {
        break missingId;
      }

      // Same object as the root; a root that is not a LinearLayout throws ClassCastException here,
      // after both labels were found.
      LinearLayout layout = (LinearLayout) rootView;

      return new ViewTopLabelTipsBinding((LinearLayout) rootView, labelClose, labelTip, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
