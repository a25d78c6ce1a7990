/*
 * Binds a suggested-address item: a ConstraintLayout root with a location image and two text
 * views. inflate builds the layout and passes its root to bind. bind looks up iv_location,
 * tv_content and tv_info in that order. The first id that cannot be found ends the search with a
 * NullPointerException naming it; otherwise the three views are stored in a holder whose fields
 * never change.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskDestincationAddSuggestAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  /**
   * Takes the views in the same order bind finds them.
   */
  private ItemTaskDestincationAddSuggestAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvContent, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDestincationAddSuggestAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDestincationAddSuggestAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent gives layout params only; the view is attached separately below.
    View root = inflater.inflate(R.layout.item_task_destincation_add_suggest_address, parent, false);
    if (attachToRoot) {
      // attachToRoot true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDestincationAddSuggestAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tv_content and tv_info are both absent, only tv_content is reported, because the lookups
    // stop at the first miss.
    missingId: {
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.iv_location);
      if (ivLocation == null) {
        id = R.id.iv_location;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        id = R.id.tv_info;
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemTaskDestincationAddSuggestAddressBinding((ConstraintLayout) rootView,
          ivLocation, tvContent, tvInfo);
    }
    // Converts the id to a "package:id/name" string, e.g. ending in id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
