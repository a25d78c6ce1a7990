/*
 * Binds the title-bar layout common_view_title_vb, with a RelativeLayout root and eight children:
 * a divider, left and right images, a left tool container, a toolbar, left and right texts and a
 * centred title. inflate creates the view tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind resolves all eight ids in a fixed order. It builds the binding
 * through the private constructor only when every one is present, and otherwise throws naming the
 * first one absent.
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
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class CommonViewTitleVbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headDivider;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftTools;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NoDoubleClickTextView rightText;

  @NonNull
  public final TextView centerTitle;

  private CommonViewTitleVbBinding(@NonNull RelativeLayout rootView, @NonNull View headDivider,
      @NonNull ImageView leftImage, @NonNull LinearLayout leftTools,
      @NonNull ImageView rightImage, @NonNull Toolbar toolbar, @NonNull TextView leftText,
      @NonNull NoDoubleClickTextView rightText, @NonNull TextView centerTitle) {
    this.rootView = rootView;
    this.headDivider = headDivider;
    this.leftImage = leftImage;
    this.leftTools = leftTools;
    this.rightImage = rightImage;
    this.toolbar = toolbar;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerTitle = centerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleVbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleVbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only provides layout params; the attachToParent flag
    // alone decides whether the root is added below.
    View root = inflater.inflate(R.layout.common_view_title_vb, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleVbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_diver;
      // The local name headDiver is the value stored in the headDivider field.
      View headDiver = ViewBindings.findChildViewById(rootView, id);
      if (headDiver == null) {
        break missingId;
      }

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

      id = R.id.iv_tools_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // rightText must be a NoDoubleClickTextView in the layout, since the result is assigned to
      // that type.
      NoDoubleClickTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is of another type throws
      // ClassCastException.
      return new CommonViewTitleVbBinding((RelativeLayout) rootView, headDiver, leftImage,
          leftTools, rightImage, toolbar, leftText, rightText, centerTitle);
    }
    // id is left at the failed lookup. For example, when iv_tools_right is missing after
    // head_diver, iv_img_left and iv_tools_left were found, the message ends in id/iv_tools_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
