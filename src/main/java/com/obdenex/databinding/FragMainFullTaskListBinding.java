/*
 * Holds one inflated frag_main_full_task_list layout, so callers reach its LinearLayout root and
 * four child views through typed final fields instead of repeated id lookups. Both inflate
 * overloads parse the layout and pass the result to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all four are found. The first missing id ends the
 * lookup and is thrown as a NullPointerException naming that resource, so a returned binding never
 * holds a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragMainFullTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final FrameLayout llContainerFullTask;

  @NonNull
  public final ImageView tlIvSearch;

  @NonNull
  public final TabLayout tlTabs;

  private FragMainFullTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutTab, @NonNull FrameLayout llContainerFullTask,
      @NonNull ImageView tlIvSearch, @NonNull TabLayout tlTabs) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.llContainerFullTask = llContainerFullTask;
    this.tlIvSearch = tlIvSearch;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainFullTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainFullTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and that root is what bind needs. The parent is used only to build layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_main_full_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainFullTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_container_full_task;
      FrameLayout llContainerFullTask = ViewBindings.findChildViewById(rootView, id);
      if (llContainerFullTask == null) {
        break missingId;
      }

      id = R.id.tl_iv_search;
      ImageView tlIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlIvSearch == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      return new FragMainFullTaskListBinding((LinearLayout) rootView, layoutTab,
          llContainerFullTask, tlIvSearch, tlTabs);
    }
    // id still holds the failed lookup. For example, if tl_iv_search is absent, tl_tabs is never
    // searched and the message names tl_iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
