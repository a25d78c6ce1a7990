/*
 * Binds the view_bdmap resource: a FrameLayout root holding a MapView from the project's map
 * package and a close image. The inflate overloads create the tree and call bind, which finds both
 * children and then casts the root, which also serves as rootContainer.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;

public final class ViewBdmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView closeMap;

  @NonNull
  public final FrameLayout rootContainer;

  private ViewBdmapBinding(@NonNull FrameLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView closeMap, @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.closeMap = closeMap;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBdmapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBdmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bdmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBdmapBinding bind(@NonNull View rootView) {
    int id;
    // bmapView is searched before closeMap; if bmapView is missing, the closeMap lookup never runs
    // and the error names bmapView.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.closeMap;
      ImageView closeMap = ViewBindings.findChildViewById(rootView, id);
      if (closeMap == null) {
        break missingId;
      }

      // This is reached only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new ViewBdmapBinding((FrameLayout) rootView, bmapView, closeMap, rootContainer);
    }
    // The resource name of the failing id goes into the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
