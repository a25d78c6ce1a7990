/*
 * Binds a ConstraintLayout root that contains two TextViews, tv_group_name and tv_photo_limited.
 * Callers get the binding either from inflate, which builds the view tree from the layout
 * resource, or from bind on an existing view. Either way, bind fails with a NullPointerException
 * carrying the resource name of the first required child it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskInfoDetailPhotoCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPhotoLimited;

  private ItemTaskInfoDetailPhotoCategoryGroupBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvGroupName, @NonNull TextView tvPhotoLimited) {
    this.root = root;
    this.tvGroupName = tvGroupName;
    this.tvPhotoLimited = tvPhotoLimited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the root itself, which keeps a single addView path
    // below; a supplied parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_task_info_detail_photo_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only if tv_group_name was found. If tv_photo_limited is absent, id now holds its
      // value, and that name goes into the message.
      id = R.id.tv_photo_limited;
      TextView tvPhotoLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLimited == null) {
        break missingId;
      }

      return new ItemTaskInfoDetailPhotoCategoryGroupBinding((ConstraintLayout) rootView,
          tvGroupName, tvPhotoLimited);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
