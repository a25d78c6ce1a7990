/*
 * Wraps the info_star_guide_capture layout in a binding that holds only the RelativeLayout root,
 * with no typed child fields. Both inflate overloads end in bind, which rejects a null view and
 * casts it. Everything inside the layout is reached through getRoot.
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
 *   来自布局文件: info_star_guide_capture.xml
 */
public final class InfoStarGuideCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private InfoStarGuideCaptureBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoStarGuideCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoStarGuideCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root joins it solely
    // through addView below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.info_star_guide_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoStarGuideCaptureBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation, and its exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
    return new InfoStarGuideCaptureBinding((RelativeLayout) rootView);
  }
}
