/*
 * Binds the activity_debug layout, a LinearLayout root holding seven included item sections and an
 * included title. Every field is a nested binding rather than a raw view. bind finds each include
 * by its own id and wraps it with ItemDebugBinding or CommonViewTitleBinding, stopping at the
 * first id that is absent. Because each include is found by a distinct id before it is bound, the
 * seven ItemDebugBinding objects each start from a different view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * include1 through include7 follow the ids include_1 to include_7 in order, so field n matches
   * include_n in the layout.
   */
  @NonNull
  public final ItemDebugBinding include1;

  @NonNull
  public final ItemDebugBinding include2;

  @NonNull
  public final ItemDebugBinding include3;

  @NonNull
  public final ItemDebugBinding include4;

  @NonNull
  public final ItemDebugBinding include5;

  @NonNull
  public final ItemDebugBinding include6;

  @NonNull
  public final ItemDebugBinding include7;

  /**
   * Built from the view with id titlelayout, the same id the close-account binding uses for its
   * title section.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayout;

  /**
   * Private, so instances exist only after bind has found and wrapped all eight includes.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull ItemDebugBinding include1,
      @NonNull ItemDebugBinding include2, @NonNull ItemDebugBinding include3,
      @NonNull ItemDebugBinding include4, @NonNull ItemDebugBinding include5,
      @NonNull ItemDebugBinding include6, @NonNull ItemDebugBinding include7,
      @NonNull CommonViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.include6 = include6;
    this.include7 = include7;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null because the
    // root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // For example, if include_3 is missing, include_1 and include_2 have already been wrapped.
    // Those bindings are dropped, and the message names include_3.
    missingId: {
      id = R.id.include_1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // ItemDebugBinding.bind receives only this include's root view, not rootView, so each item
      // binding starts from its own subtree.
      ItemDebugBinding binding_include1 = ItemDebugBinding.bind(include1);

      id = R.id.include_2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include2 = ItemDebugBinding.bind(include2);

      id = R.id.include_3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include3 = ItemDebugBinding.bind(include3);

      id = R.id.include_4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include4 = ItemDebugBinding.bind(include4);

      id = R.id.include_5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include5 = ItemDebugBinding.bind(include5);

      id = R.id.include_6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include6 = ItemDebugBinding.bind(include6);

      id = R.id.include_7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      ItemDebugBinding binding_include7 = ItemDebugBinding.bind(include7);

      // The title is looked up last, after all seven items, so a missing item is reported before a
      // missing title.
      id = R.id.titlelayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonViewTitleBinding binding_titleLayout = CommonViewTitleBinding.bind(titleLayout);

      // The cast needs a LinearLayout root. Any other root type fails here with
      // ClassCastException.
      return new ActivityDebugBinding((LinearLayout) rootView, binding_include1, binding_include2,
          binding_include3, binding_include4, binding_include5, binding_include6, binding_include7,
          binding_titleLayout);
    }
    // Reached only through a break, so id is always the include that was not found, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
