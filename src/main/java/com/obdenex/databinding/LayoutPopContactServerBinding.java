/*
 * Binds the layout_pop_contact_server layout: a RelativeLayout root with a NoDoubleClickImageView
 * under im_close and two NoDoubleClickRelativeLayout children under rl_contact_manager and
 * rl_contact_server. inflate creates the tree and calls bind, which checks the three children in
 * order. bind returns the binding or throws an exception naming the first missing id. The root is
 * exposed twice, through getRoot and through the rootLayout field, and both refer to the same
 * object.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickImageView;
import com.obdenex.common.widget.NoDoubleClickRelativeLayout;

public final class LayoutPopContactServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  /**
   * This is not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NoDoubleClickRelativeLayout contactManagerLayout;

  @NonNull
  public final NoDoubleClickRelativeLayout contactServerLayout;

  private LayoutPopContactServerBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickImageView closeImage, @NonNull RelativeLayout rootLayout,
      @NonNull NoDoubleClickRelativeLayout contactManagerLayout,
      @NonNull NoDoubleClickRelativeLayout contactServerLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.contactManagerLayout = contactManagerLayout;
    this.contactServerLayout = contactServerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopContactServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopContactServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_contact_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopContactServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.im_close;
      NoDoubleClickImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.im_close. A root that is not a RelativeLayout
      // throws ClassCastException rather than reaching the missing-view path.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_contact_manager;
      NoDoubleClickRelativeLayout contactManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactManagerLayout == null) {
        break missingId;
      }

      // This is checked last, so with both layouts missing the message names rl_contact_manager.
      id = R.id.rl_contact_server;
      NoDoubleClickRelativeLayout contactServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactServerLayout == null) {
        break missingId;
      }

      return new LayoutPopContactServerBinding((RelativeLayout) rootView, closeImage, rootLayout,
          contactManagerLayout, contactServerLayout);
    }
    // Reached only through a break, with id naming one of the three children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
