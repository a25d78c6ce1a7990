/*
 * Holds one inflated frag_main_message layout: a RelativeLayout root and ten required child views,
 * including a separate RelativeLayout bar, tab views, a pager and title controls. The two inflate
 * overloads produce the detached root, optionally add it to a parent, and then call bind. bind
 * walks the ten ids in a fixed order, stores each found view in a local, and passes all of them to
 * the private constructor at the end. If any lookup returns null, the method leaves the labelled
 * block early and throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.tabview.TabIndicatorView;
import com.evneto.tabview.TabView;
import com.obdenex.R;
import com.obdenex.common.widget.FixedViewPager;

public final class FragMainMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAllRead;

  @NonNull
  public final RelativeLayout rlBarRoot;

  @NonNull
  public final TabIndicatorView tlTabIndicatorviewMessage;

  @NonNull
  public final TabView tlTabsMessage;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Typed as a plain View, so the view_toolbar id may sit on any widget class in the layout.
   */
  @NonNull
  public final View viewToolbar;

  @NonNull
  public final FixedViewPager vpMessage;

  private FragMainMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llAllRead,
      @NonNull RelativeLayout rlBarRoot, @NonNull TabIndicatorView tlTabIndicatorviewMessage,
      @NonNull TabView tlTabsMessage, @NonNull TextView tvBarRight, @NonNull TextView tvBarTitle,
      @NonNull View viewToolbar, @NonNull FixedViewPager vpMessage) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.ivRefresh = ivRefresh;
    this.llAllRead = llAllRead;
    this.rlBarRoot = rlBarRoot;
    this.tlTabIndicatorviewMessage = tlTabIndicatorviewMessage;
    this.tlTabsMessage = tlTabsMessage;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.viewToolbar = viewToolbar;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding with no parent; the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent. The parent is used only for layout params. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_main_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one, so a failed lookup
      // leaves id pointing at exactly the view that was not found.
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_all_read;
      LinearLayout llAllRead = ViewBindings.findChildViewById(rootView, id);
      if (llAllRead == null) {
        break missingId;
      }

      id = R.id.rl_bar_root;
      RelativeLayout rlBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBarRoot == null) {
        break missingId;
      }

      // TabIndicatorView and TabView come from the same library package but are found separately
      // by distinct ids. Both must be present.
      id = R.id.tl_tab_indicatorview_message;
      TabIndicatorView tlTabIndicatorviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tlTabIndicatorviewMessage == null) {
        break missingId;
      }

      id = R.id.tl_tabs_message;
      TabView tlTabsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tlTabsMessage == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      TextView tvBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.vp_message;
      FixedViewPager vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // Executed only when none of the ten lookups returned null. The cast needs a RelativeLayout
      // root and throws a ClassCastException otherwise.
      return new FragMainMessageBinding((RelativeLayout) rootView, ivBarRight, ivRefresh, llAllRead,
          rlBarRoot, tlTabIndicatorviewMessage, tlTabsMessage, tvBarRight, tvBarTitle, viewToolbar,
          vpMessage);
    }
    // For example, if the first eight views exist but view_toolbar does not, id is
    // R.id.view_toolbar, vp_message is never searched, and the message names view_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
