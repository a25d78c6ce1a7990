/*
 * Binds item_rescue_type: a RelativeLayout root containing a TextView with ID tv_text, exposed as
 * textView. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * returns the binding or throws, naming the missing ID.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_rescue_type}.
 */
public final class ItemRescueTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID as a child under the RelativeLayout root, unlike the single-TextView layouts where
   * the text view is the root itself.
   */
  @NonNull
  public final TextView textView;

  private ItemRescueTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRescueTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRescueTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's root; addView then attaches it only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rescue_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescueTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (textView == null) {
        id = R.id.tv_text;
        break missingId;
      }

      return new ItemRescueTypeBinding((RelativeLayout) rootView, textView);
    }
    // Reached only through the break, with id set to tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
