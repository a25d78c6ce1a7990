/*
 * Binds the view_tip_permission layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the description and title text views by ID. If either child is
 * missing or the root is not a PermissionTipView, bind throws, so a returned instance always has
 * all fields set.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.utils.view.PermissionTipView;

public final class ViewTipPermissionBinding implements ViewBinding {
  @NonNull
  private final PermissionTipView rootView;

  @NonNull
  public final AppCompatTextView tipsDesc;

  @NonNull
  public final AppCompatTextView tipsTitle;

  private ViewTipPermissionBinding(@NonNull PermissionTipView rootView,
      @NonNull AppCompatTextView tipsDesc, @NonNull AppCompatTextView tipsTitle) {
    this.rootView = rootView;
    this.tipsDesc = tipsDesc;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public PermissionTipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the root is added below only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tip_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipPermissionBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // Lookups run in order and the first miss breaks out: if tv_tips_desc is found but
    // tv_tips_title is not, id holds tv_tips_title for the message.
    missingId: {
      id = R.id.tv_tips_desc;
      AppCompatTextView tipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipsDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new ViewTipPermissionBinding((PermissionTipView) rootView, tipsDesc, tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
