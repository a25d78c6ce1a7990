/*
 * Holds typed references to the icon and two text views of the item_guide_permission layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each child by id in a fixed order and either builds the immutable holder or
 * throws, naming the first id it could not find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemGuidePermissionBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as the concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuidePermissionOpen;

  @NonNull
  public final AppCompatTextView tvGuidePermissionDesc;

  @NonNull
  public final AppCompatTextView tvGuidePermissionTitle;

  private ItemGuidePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuidePermissionOpen,
      @NonNull AppCompatTextView tvGuidePermissionDesc,
      @NonNull AppCompatTextView tvGuidePermissionTitle) {
    this.rootView = rootView;
    this.ivGuidePermissionOpen = ivGuidePermissionOpen;
    this.tvGuidePermissionDesc = tvGuidePermissionDesc;
    this.tvGuidePermissionTitle = tvGuidePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any container and is
    // not attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view in a separate step, so a given
    // parent only supplies layout params and the returned root is the item, not the parent.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_guide_permission_open;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing when the id is absent; that null is what triggers the break.
      AppCompatImageView ivGuidePermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePermissionOpen == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_desc;
      AppCompatTextView tvGuidePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_title;
      AppCompatTextView tvGuidePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemGuidePermissionBinding((ConstraintLayout) rootView, ivGuidePermissionOpen,
          tvGuidePermissionDesc, tvGuidePermissionTitle);
    }
    // id still holds the value assigned just before the failed lookup. For example, if the icon is
    // found but tv_guide_permission_desc is not, the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
