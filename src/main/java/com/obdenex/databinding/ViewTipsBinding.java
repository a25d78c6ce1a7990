/*
 * Binds the view_tips layout, whose TipsView root holds one image view, iv_view_tips; inflate
 * creates the tree and bind checks it, throwing if the icon is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.mainframe.ui.TipsView;

public final class ViewTipsBinding implements ViewBinding {
  @NonNull
  private final TipsView rootView;

  @NonNull
  public final AppCompatImageView tipsIcon;

  private ViewTipsBinding(@NonNull TipsView rootView, @NonNull AppCompatImageView tipsIcon) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
  }

  @Override
  @NonNull
  public TipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params; the
    // explicit addView happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // With a single required child, the only ID that can be reported as missing is iv_view_tips.
    missingId: {
      id = R.id.iv_view_tips;
      AppCompatImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a TipsView.
      return new ViewTipsBinding((TipsView) rootView, tipsIcon);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
