/*
 * Holds typed references to the six required views of the main activity layout, under a
 * RelativeLayout root. Callers go through inflate, which builds the tree, or call bind directly on
 * a tree that already exists. bind checks each id in a fixed order and returns a holder only when
 * all six are found. The fields are final and set once in the private constructor, so a holder
 * stays tied to the tree it was bound to.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.mainframe.ui.MainNavView;
import com.obdenex.mainframe.ui.MainStatusMaskFrameView;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.fl_main_nav_mask; field names here do not match the layout ids one for one,
   * so search by id when renaming.
   */
  @NonNull
  public final FrameLayout navMask;

  @NonNull
  public final FrameLayout navigator;

  /**
   * Typed FrameLayout although its id, ll_frag_content, reads like a LinearLayout; if the layout
   * element is not a FrameLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final MainStatusMaskFrameView statusMaskFrame;

  @NonNull
  public final LinearLayout statusAnimationMaskFrame;

  @NonNull
  public final MainNavView mainNavView;

  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout navMask,
      @NonNull FrameLayout navigator, @NonNull FrameLayout fragContent,
      @NonNull MainStatusMaskFrameView statusMaskFrame,
      @NonNull LinearLayout statusAnimationMaskFrame, @NonNull MainNavView mainNavView) {
    this.rootView = rootView;
    this.navMask = navMask;
    this.navigator = navigator;
    this.fragContent = fragContent;
    this.statusMaskFrame = statusMaskFrame;
    this.statusAnimationMaskFrame = statusAnimationMaskFrame;
    this.mainNavView = mainNavView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no LayoutParams from a parent, which
    // the three-argument form with a real parent avoids.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when one fails the break leaves id holding exactly
    // that view's id; a layout without main_nav_view reports that id even though the five earlier
    // views were found.
    missingId: {
      id = R.id.fl_main_nav_mask;
      FrameLayout navMask = ViewBindings.findChildViewById(rootView, id);
      if (navMask == null) {
        break missingId;
      }

      id = R.id.fl_main_navigator;
      FrameLayout navigator = ViewBindings.findChildViewById(rootView, id);
      if (navigator == null) {
        break missingId;
      }

      id = R.id.ll_frag_content;
      FrameLayout fragContent = ViewBindings.findChildViewById(rootView, id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.ll_main_status_frame;
      MainStatusMaskFrameView statusMaskFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusMaskFrame == null) {
        break missingId;
      }

      id = R.id.ll_status_animation_mask_frame;
      LinearLayout statusAnimationMaskFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimationMaskFrame == null) {
        break missingId;
      }

      id = R.id.main_nav_view;
      MainNavView mainNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavView == null) {
        break missingId;
      }

      return new ActMainBinding((RelativeLayout) rootView, navMask, navigator, fragContent,
          statusMaskFrame, statusAnimationMaskFrame, mainNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
