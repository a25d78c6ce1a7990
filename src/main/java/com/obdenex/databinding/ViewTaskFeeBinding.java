/*
 * Binds a layout whose root is a LinearLayout to four typed fields: an edit image, a detail
 * container and two text views. inflate builds the tree and passes its root to bind. bind looks up
 * each id in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ViewTaskFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout feeDetailLayout;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeName;

  private ViewTaskFeeBinding(@NonNull LinearLayout root, @NonNull ImageView editImage,
      @NonNull LinearLayout feeDetailLayout, @NonNull TextView typeLabel,
      @NonNull TextView typeName) {
    this.root = root;
    this.editImage = editImage;
    this.feeDetailLayout = feeDetailLayout;
    this.typeLabel = typeLabel;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTaskFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_task_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_fee_edit;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.layout_fee_detail;
      LinearLayout feeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailLayout == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ViewTaskFeeBinding((LinearLayout) rootView, editImage, feeDetailLayout, typeLabel,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
