/*
 * Holds one inflated frag_main_map layout: a FrameLayout root with two required children, a
 * MapView and an ImageView. The inflate overloads build the view tree and route it through bind.
 * bind checks bmapView first and closeMap second and returns a holder only when both exist. A
 * missing id becomes a NullPointerException naming that resource.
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

public final class FragMainMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView closeMap;

  private FragMainMapBinding(@NonNull FrameLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView closeMap) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.closeMap = closeMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. addView then
    // attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainMapBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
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

      // Reached only when both lookups succeeded. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragMainMapBinding((FrameLayout) rootView, bmapView, closeMap);
    }
    // If bmapView is absent, id still equals R.id.bmapView, closeMap is never searched, and the
    // message names bmapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
