/*
 * Binds a LinearLayout root that holds a MyGridView and a TextView, exposing both as final fields.
 * Both inflate overloads funnel into bind. bind requires gv_photo and then tv_photo_diver, and
 * throws, naming the first absent id, if either is missing.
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
import com.obdenex.task.ui.widget.MyGridView;

public final class ItemTaskInfoDetailPhotoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MyGridView gvPhoto;

  @NonNull
  public final TextView tvPhotoDiver;

  private ItemTaskInfoDetailPhotoCategoryBinding(@NonNull LinearLayout root,
      @NonNull MyGridView gvPhoto, @NonNull TextView tvPhotoDiver) {
    this.root = root;
    this.gvPhoto = gvPhoto;
    this.tvPhotoDiver = tvPhotoDiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_info_detail_photo_category, parent, false);
    // With a null parent this branch throws NullPointerException, so passing attachToParent as
    // true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInfoDetailPhotoCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: when both views are absent, the message
      // names gv_photo, because the block is left at the first failure.
      id = R.id.gv_photo;
      MyGridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_diver;
      TextView tvPhotoDiver = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDiver == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root is cast to LinearLayout without
      // a check, so another root type throws ClassCastException here.
      return new ItemTaskInfoDetailPhotoCategoryBinding((LinearLayout) rootView, gvPhoto,
          tvPhotoDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
