/*
 * Maps the dialog_unbind_car layout onto a RelativeLayout root plus seven typed child references:
 * a close image, two LinearLayouts, two RelativeLayouts and two text views. inflate creates the
 * tree and delegates to bind. bind resolves each child in a fixed order, stops at the first one
 * that is absent and reports that ID. Callers keep the returned instance and use its final fields,
 * with getRoot returning the inflated root.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickImageView;

public final class DialogUnbindCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout noCarLayout;

  @NonNull
  public final TextView noCarTitle;

  @NonNull
  public final TextView titleText;

  private DialogUnbindCarBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickImageView closeImage, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout connectLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout noCarLayout, @NonNull TextView noCarTitle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.centerLayout = centerLayout;
    this.connectLayout = connectLayout;
    this.contentLayout = contentLayout;
    this.noCarLayout = noCarLayout;
    this.noCarTitle = noCarTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static DialogUnbindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. When
    // attachToParent is set, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_unbind_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindCarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run in the order written, im_close through tv_title. Each one searches the
    // descendants of rootView rather than rootView itself.
    missingId: {
      id = R.id.im_close;
      NoDoubleClickImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_car;
      RelativeLayout noCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCarLayout == null) {
        break missingId;
      }

      id = R.id.tv_nocar_title;
      TextView noCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (noCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one. The children
      // found above were each type-checked at their own assignment.
      return new DialogUnbindCarBinding((RelativeLayout) rootView, closeImage, centerLayout,
          connectLayout, contentLayout, noCarLayout, noCarTitle, titleText);
    }
    // For example, with rl_content absent, id is R.id.rl_content at the break, and getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
