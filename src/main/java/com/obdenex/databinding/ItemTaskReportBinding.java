/*
 * Holds the RelativeLayout root of the item_task_report layout and its three required children: an
 * ImageView, a nested RelativeLayout and a TextView. The inflate overloads create the tree and
 * delegate to bind. bind finds im_choose, rl_bg and tv_describe in that order and fails on the
 * first one that is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imChoose;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDescribe;

  private ItemTaskReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imChoose,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.imChoose = imChoose;
    this.rlBg = rlBg;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the container's layout parameters. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    // Example: if im_choose is found but rl_bg is not, the break leaves id at R.id.rl_bg, and
    // tv_describe is never searched.
    missingId: {
      id = R.id.im_choose;
      ImageView imChoose = ViewBindings.findChildViewById(rootView, id);
      if (imChoose == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemTaskReportBinding((RelativeLayout) rootView, imChoose, rlBg, tvDescribe);
    }
    // id here is the ID whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
