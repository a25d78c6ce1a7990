/*
 * Binds frag_main_full_process_task, whose LinearLayout root holds a Material TabLayout and a
 * FrameLayout container. inflate creates the tree and passes it to bind. bind resolves both
 * children and throws with the missing ID if either is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragMainFullProcessTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragMainFullProcessTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainFullProcessTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainFullProcessTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The parent only contributes
    // layout params unless attachToParent triggers addView, which needs it non-null.
    View root = inflater.inflate(R.layout.frag_main_full_process_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainFullProcessTaskBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Two lookups run: ll_container_full_process_task as a FrameLayout, then tl_tabs as a
    // TabLayout. A view of another type under either ID fails with ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.ll_container_full_process_task;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragMainFullProcessTaskBinding((LinearLayout) rootView, containerLayout, tabLayout);
    }
    // If the container is missing, tl_tabs is never searched and the message names only the
    // container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
