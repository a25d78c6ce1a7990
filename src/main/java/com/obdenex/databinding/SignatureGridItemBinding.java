/*
 * Holds the views of one grid cell: a sign image, a name text, a status image and a not-needed
 * label, all inside a RelativeLayout root. The root is also exposed as container. bind checks the
 * four children in a fixed order and throws with the first absent one. inflate builds the tree
 * from the layout and passes it through bind.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class SignatureGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelNotNeed;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView signName;

  @NonNull
  public final ImageView signStatus;

  private SignatureGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelNotNeed, @NonNull RelativeLayout container,
      @NonNull ImageView signImg, @NonNull TextView signName, @NonNull ImageView signStatus) {
    this.rootView = rootView;
    this.labelNotNeed = labelNotNeed;
    this.container = container;
    this.signImg = signImg;
    this.signName = signName;
    this.signStatus = signStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a later addView is the only way the view joins parent.
    View root = inflater.inflate(R.layout.signature_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.label_not_need;
      TextView labelNotNeed = ViewBindings.findChildViewById(rootView, id);
      if (labelNotNeed == null) {
        break missingId;
      }

      // The root is taken directly as container instead of being searched for, because
      // findChildViewById looks only among the root's children. A root that is not a
      // RelativeLayout fails here with ClassCastException, before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sign_img;
      ImageView signImg = ViewBindings.findChildViewById(rootView, id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.sign_name;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.sign_status;
      ImageView signStatus = ViewBindings.findChildViewById(rootView, id);
      if (signStatus == null) {
        break missingId;
      }

      return new SignatureGridItemBinding((RelativeLayout) rootView, labelNotNeed, container,
          signImg, signName, signStatus);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
