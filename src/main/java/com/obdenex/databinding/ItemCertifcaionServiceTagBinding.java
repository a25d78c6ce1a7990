/*
 * Binds the item_certifcaion_service_tag layout, a LinearLayout root with an arrow ImageView and a
 * TextView. inflate creates the root and passes it to bind. bind looks up the two children,
 * exposes the root twice (as layout and through getRoot), and throws, naming the id, if a child is
 * missing.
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

public final class ItemCertifcaionServiceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvText;

  /**
   * rootView and layout receive the same object from bind.
   */
  private ItemCertifcaionServiceTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layout = layout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertifcaionServiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertifcaionServiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_certifcaion_service_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertifcaionServiceTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is looked up before the root is cast, so a missing arrow is reported as a
      // missing id even when the root is not a LinearLayout.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // layout is the root itself rather than a searched child; a root of another type throws
      // ClassCastException here, once the arrow has been found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCertifcaionServiceTagBinding((LinearLayout) rootView, ivArrow, layout, tvText);
    }
    // Reached only by a break, with id holding either R.id.iv_arrow or R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
