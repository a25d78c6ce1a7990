/*
 * Binds the title-bar layout common_view_title_black to typed fields, holding its RelativeLayout
 * root and five children. inflate builds the view tree and hands it to bind, and bind can also be
 * called on a view inflated elsewhere. The private constructor is reached only from bind, and only
 * after all five lookups succeed, so no public field is ever null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class CommonViewTitleBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftTools;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final View toolbarView;

  private CommonViewTitleBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImage, @NonNull LinearLayout leftTools, @NonNull Toolbar toolbar,
      @NonNull TextView centerTitle, @NonNull View toolbarView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftTools = leftTools;
    this.toolbar = toolbar;
    this.centerTitle = centerTitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params; attaching is
    // then done by hand, only when the caller asks.
    View root = inflater.inflate(R.layout.common_view_title_black, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleBlackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img_left;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_tools_left;
      LinearLayout leftTools = ViewBindings.findChildViewById(rootView, id);
      if (leftTools == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new CommonViewTitleBlackBinding((RelativeLayout) rootView, leftImage, leftTools,
          toolbar, centerTitle, toolbarView);
    }
    // Only a break reaches this point, so id holds the first lookup that returned null. For
    // example, if the toolbar is absent, the message ends in id/toolbar and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
