/*
 * Provides typed access to the views of the dialog_whitelist layout: a content container, title
 * and message labels, positive and negative text views, and a left label. Instances come only from
 * inflate or bind because the constructor is private. bind guarantees that every field it passes
 * is non-null by aborting at the first lookup that returns null.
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

public final class DialogWhitelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView leftText;

  private DialogWhitelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView negativeText, @NonNull TextView positiveText, @NonNull TextView titleText,
      @NonNull TextView leftText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.titleText = titleText;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView so that bind
    // gets the layout root. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_whitelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhitelistBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Six IDs are checked in the order content, message, negativeButton, positiveButton, title,
    // tv_left. The views named as buttons are bound as TextView, so each must be a TextView or a
    // subclass.
    missingId: {
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed, and the root itself must be a LinearLayout for
      // this cast.
      return new DialogWhitelistBinding((LinearLayout) rootView, contentLayout, messageText,
          negativeText, positiveText, titleText, leftText);
    }
    // id names the failing lookup: if tv_left alone is missing, the first five succeed and the
    // message reports tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
