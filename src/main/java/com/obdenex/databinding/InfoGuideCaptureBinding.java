/*
 * Wraps the info_guide_capture layout, whose binding carries only its RelativeLayout root and no
 * child views. inflate builds the tree and passes it to bind, which checks for null and casts.
 * Callers reach any content through getRoot.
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
 *   来自布局文件: info_guide_capture.xml
 */
public final class InfoGuideCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private InfoGuideCaptureBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoGuideCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoGuideCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only, and attaching happens in the addView step.
    // With attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.info_guide_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoGuideCaptureBinding bind(@NonNull View rootView) {
    // Because no children are looked up, a null root is the only failure checked here, and it is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout raises ClassCastException here.
    return new InfoGuideCaptureBinding((RelativeLayout) rootView);
  }
}
