/*
 * Binds the act_guide_permission layout: a title bar, a scroll view and eleven included permission
 * rows. include_1 uses the online row binding, include_selfie_use_custom uses the camera row
 * binding, and the other nine use the plain row binding. Lookups run in a fixed order, and each
 * include is bound as soon as it is found. A missing view inside an include therefore throws from
 * that nested bind before later ids are checked, while a missing top-level view throws a
 * NullPointerException naming its id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActGuidePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemGuidePermissionOnlineBinding include1;

  @NonNull
  public final ItemGuidePermissionBinding include2;

  @NonNull
  public final ItemGuidePermissionBinding include3;

  @NonNull
  public final ItemGuidePermissionBinding include4;

  @NonNull
  public final ItemGuidePermissionBinding include5;

  @NonNull
  public final ItemGuidePermissionBinding include6;

  @NonNull
  public final ItemGuidePermissionBinding include7;

  @NonNull
  public final ItemGuidePermissionBinding include8;

  @NonNull
  public final ItemGuidePermissionBinding include9;

  @NonNull
  public final ItemGuidePermissionBinding includeFoundgroundStatus;

  @NonNull
  public final ItemGuidePermissionCameraBinding includeSelfieUseCustom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonViewTitleBinding titlelayout;

  private ActGuidePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGuidePermissionOnlineBinding include1,
      @NonNull ItemGuidePermissionBinding include2, @NonNull ItemGuidePermissionBinding include3,
      @NonNull ItemGuidePermissionBinding include4, @NonNull ItemGuidePermissionBinding include5,
      @NonNull ItemGuidePermissionBinding include6, @NonNull ItemGuidePermissionBinding include7,
      @NonNull ItemGuidePermissionBinding include8, @NonNull ItemGuidePermissionBinding include9,
      @NonNull ItemGuidePermissionBinding includeFoundgroundStatus,
      @NonNull ItemGuidePermissionCameraBinding includeSelfieUseCustom,
      @NonNull NestedScrollView scrollView, @NonNull CommonViewTitleBinding titlelayout) {
    this.rootView = rootView;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.include6 = include6;
    this.include7 = include7;
    this.include8 = include8;
    this.include9 = include9;
    this.includeFoundgroundStatus = includeFoundgroundStatus;
    this.includeSelfieUseCustom = includeSelfieUseCustom;
    this.scrollView = scrollView;
    this.titlelayout = titlelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added to a parent that
    // must then be non-null.
    View root = inflater.inflate(R.layout.act_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuidePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this block jumps to the throw, with id already set to the lookup that failed.
    missingId: {
      id = R.id.include_1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        // id already holds include_1, so unlike the simpler bindings no reassignment is needed
        // before the break.
        break missingId;
      }
      // The nested bind checks its own child views and can throw before any later include is
      // looked up.
      ItemGuidePermissionOnlineBinding binding_include1 = ItemGuidePermissionOnlineBinding.bind(include1);

      id = R.id.include_2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include2 = ItemGuidePermissionBinding.bind(include2);

      id = R.id.include_3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include3 = ItemGuidePermissionBinding.bind(include3);

      id = R.id.include_4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include4 = ItemGuidePermissionBinding.bind(include4);

      id = R.id.include_5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include5 = ItemGuidePermissionBinding.bind(include5);

      id = R.id.include_6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include6 = ItemGuidePermissionBinding.bind(include6);

      id = R.id.include_7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include7 = ItemGuidePermissionBinding.bind(include7);

      id = R.id.include_8;
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include8 = ItemGuidePermissionBinding.bind(include8);

      id = R.id.include_9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_include9 = ItemGuidePermissionBinding.bind(include9);

      id = R.id.include_foundground_status;
      View includeFoundgroundStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeFoundgroundStatus == null) {
        break missingId;
      }
      ItemGuidePermissionBinding binding_includeFoundgroundStatus = ItemGuidePermissionBinding.bind(includeFoundgroundStatus);

      id = R.id.include_selfie_use_custom;
      View includeSelfieUseCustom = ViewBindings.findChildViewById(rootView, id);
      if (includeSelfieUseCustom == null) {
        break missingId;
      }
      ItemGuidePermissionCameraBinding binding_includeSelfieUseCustom = ItemGuidePermissionCameraBinding.bind(includeSelfieUseCustom);

      // Looked up as a plain NestedScrollView, with no nested bind.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // The title bar is bound last, after every permission row has been found.
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActGuidePermissionBinding((LinearLayout) rootView, binding_include1, binding_include2,
          binding_include3, binding_include4, binding_include5, binding_include6, binding_include7,
          binding_include8, binding_include9, binding_includeFoundgroundStatus,
          binding_includeSelfieUseCustom, scrollView, binding_titlelayout);
    }
    // Reports the full resource name of the first top-level id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
