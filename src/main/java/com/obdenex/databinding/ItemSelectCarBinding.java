/*
 * Holds the views of a car selection item: a RelativeLayout root with an image, an inner
 * RelativeLayout and two text views. inflate builds the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order and returns a holder whose fields never change
 * afterwards. The first child that cannot be found stops the search and raises a
 * NullPointerException that names its id.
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

public final class ItemSelectCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvContent;

  private ItemSelectCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imSelect,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvCarNumber, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.rlAll = rlAll;
    this.tvCarNumber = tvCarNumber;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent supplies layout params, but the view is not attached here; attaching happens only
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_select_car, parent, false);
    if (attachToRoot) {
      // With attachToRoot true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if both rl_all and tv_content are missing, the message names
    // rl_all.
    missingId: {
      ImageView imSelect = ViewBindings.findChildViewById(rootView, R.id.im_select);
      if (imSelect == null) {
        id = R.id.im_select;
        break missingId;
      }

      // rl_all is a child below the root; the root itself is kept separately in rootView.
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, R.id.rl_all);
      if (rlAll == null) {
        id = R.id.rl_all;
        break missingId;
      }

      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, R.id.tv_car_number);
      if (tvCarNumber == null) {
        id = R.id.tv_car_number;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemSelectCarBinding((RelativeLayout) rootView, imSelect, rlAll, tvCarNumber,
          tvContent);
    }
    // Resolves the numeric id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
