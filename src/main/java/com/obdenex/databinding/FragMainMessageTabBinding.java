/*
 * Holds one inflated frag_main_message_tab layout: a LinearLayout root with one required
 * PullListView under the rv_message id. Either inflate overload produces the root and passes it to
 * bind. bind finds that single child and returns the holder, or stops with a NullPointerException
 * that names the id it could not find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;

public final class FragMainMessageTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullListView rvMessage;

  private FragMainMessageTabBinding(@NonNull LinearLayout rootView,
      @NonNull PullListView rvMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. addView attaches
    // it afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_main_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainMessageTabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_message;
      // The lookup covers views below rootView, and a null result sends control past the labelled
      // block to the error path.
      PullListView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // Runs only after a successful lookup. The cast throws a ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragMainMessageTabBinding((LinearLayout) rootView, rvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
