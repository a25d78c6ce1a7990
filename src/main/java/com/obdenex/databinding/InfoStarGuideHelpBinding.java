/*
 * Wraps the info_star_guide_help layout in a binding whose only state is the RelativeLayout root.
 * inflate creates the tree and hands it to bind, which checks for null and casts without searching
 * any children. Callers work with the layout through getRoot.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdenex.R;

/**
 * View Binding 类
 *   来自布局文件: info_star_guide_help.xml
 */
public final class InfoStarGuideHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private InfoStarGuideHelpBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoStarGuideHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoStarGuideHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that parent contributes only layout params. A
    // true attachToParent then relies on addView with a non-null parent.
    View root = inflater.inflate(R.layout.info_star_guide_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoStarGuideHelpBinding bind(@NonNull View rootView) {
    // No child views are bound, so bind validates only that a root was supplied and names the
    // parameter when it was not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is not a RelativeLayout.
    return new InfoStarGuideHelpBinding((RelativeLayout) rootView);
  }
}
