/*
 * Binds the title bar layout: a RelativeLayout root holding a Toolbar, a centred title, a
 * right-hand NoDoubleClickTextView, an image and two plain views. inflate creates the layout and
 * hands its root to bind. bind looks up the six required children in a fixed order and builds the
 * binding only when every one is found. At the first absent id it stops and throws a
 * NullPointerException carrying that id's resource name, so later views are never looked up.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class MainViewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View headDiver;

  @NonNull
  public final ImageView imDown;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the custom NoDoubleClickTextView, so the view under tv_right in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final NoDoubleClickTextView tvRight;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final View viewToolbar;

  private MainViewTitleBinding(@NonNull RelativeLayout root, @NonNull View headDiver,
      @NonNull ImageView imDown, @NonNull Toolbar toolbar, @NonNull NoDoubleClickTextView tvRight,
      @NonNull TextView tvTitleCenter, @NonNull View viewToolbar) {
    this.root = root;
    this.headDiver = headDiver;
    this.imDown = imDown;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitleCenter = tvTitleCenter;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.main_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewTitleBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, which is what the error message reports after a break.
    int id;
    missingId: {
      id = R.id.head_diver;
      View headDiver = ViewBindings.findChildViewById(rootView, id);
      if (headDiver == null) {
        break missingId;
      }

      id = R.id.im_down;
      ImageView imDown = ViewBindings.findChildViewById(rootView, id);
      if (imDown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // findChildViewById returns a generic type, so a view under tv_right of another class fails
      // here with ClassCastException rather than with the missing-view exception.
      NoDoubleClickTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor. Toolbar and the two plain View fields share
      // supertypes, so a swap would still compile.
      return new MainViewTitleBinding((RelativeLayout) rootView, headDiver, imDown, toolbar, tvRight,
          tvTitleCenter, viewToolbar);
    }
    // Example: if head_diver, im_down and toolbar are found but tv_right is not, id is still
    // R.id.tv_right here and the message ends with id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
