/*
 * Binds a popup layout whose LinearLayout root holds three text views. bind takes the root itself
 * as container, then looks up the three text views in order and fails with the first missing id.
 * inflate produces the view tree and forwards it to bind, optionally adding it to a parent.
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

public final class StartNavPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView typeBaidu;

  @NonNull
  public final TextView typeCancel;

  @NonNull
  public final TextView typeGaode;

  private StartNavPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView typeBaidu, @NonNull TextView typeCancel,
      @NonNull TextView typeGaode) {
    this.rootView = rootView;
    this.container = container;
    this.typeBaidu = typeBaidu;
    this.typeCancel = typeCancel;
    this.typeGaode = typeGaode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartNavPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartNavPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.start_nav_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartNavPopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before id is assigned. A root that is not a LinearLayout throws
      // ClassCastException here, and that exception leaves the method directly, so it never
      // reaches the message code that reads id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.type_baidu;
      TextView typeBaidu = ViewBindings.findChildViewById(rootView, id);
      if (typeBaidu == null) {
        break missingId;
      }

      id = R.id.type_cancel;
      TextView typeCancel = ViewBindings.findChildViewById(rootView, id);
      if (typeCancel == null) {
        break missingId;
      }

      id = R.id.type_gaode;
      TextView typeGaode = ViewBindings.findChildViewById(rootView, id);
      if (typeGaode == null) {
        break missingId;
      }

      return new StartNavPopwindowBinding((LinearLayout) rootView, container, typeBaidu, typeCancel,
          typeGaode);
    }
    // Only the first missing option is reported. If type_baidu and type_gaode are both absent, the
    // message names type_baidu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
