/*
 * Builds a typed holder for the tab layout's root LinearLayout and its two required children, an
 * indicator view and a text label. Both inflate overloads end in bind, which looks up each child
 * by id and either returns a fully filled binding or throws, so callers never get a half-filled
 * instance.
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

public final class LayoutTabCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View tabIndicatorView;

  @NonNull
  public final TextView tabText;

  private LayoutTabCommonBinding(@NonNull LinearLayout root, @NonNull View tabIndicatorView,
      @NonNull TextView tabText) {
    this.root = root;
    this.tabIndicatorView = tabIndicatorView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTabCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent here only shapes the root's layout
    // params. Attaching is done by the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabCommonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tabIndicatorView;
      View tabIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorView == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutTabCommonBinding((LinearLayout) rootView, tabIndicatorView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tabIndicatorView is found but tabText is not, id is R.id.tabText and the message
    // ends with its resource name, such as id/tabText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
