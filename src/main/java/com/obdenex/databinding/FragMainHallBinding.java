/*
 * Holds one inflated frag_main_hall layout: a LinearLayout root and eight child views held in
 * typed final fields. Either inflate overload inflates the layout detached, optionally adds it to
 * a parent, and then hands it to bind. bind resolves the children by id one at a time in
 * declaration order and constructs the holder only when every lookup succeeds. Otherwise it
 * reports the first absent id as a NullPointerException, and the ids after it are not looked up at
 * all.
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

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;
import com.youth.banner.Banner;

public final class FragMainHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imHeader;

  @NonNull
  public final PullListView plvOrder;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlProjectType;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvProjectType;

  /**
   * Declared as a plain View, so any widget type carrying the view_toolbar id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewToolbar;

  private FragMainHallBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imHeader, @NonNull PullListView plvOrder, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlProjectType, @NonNull TextView tvArea,
      @NonNull TextView tvProjectType, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.imHeader = imHeader;
    this.plvOrder = plvOrder;
    this.rlArea = rlArea;
    this.rlProjectType = rlProjectType;
    this.tvArea = tvArea;
    this.tvProjectType = tvProjectType;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding that is not attached to any container and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // casts to LinearLayout. The parent only supplies layout params here. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_main_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainHallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the labelled block is left by break,
      // id names the view that was not found.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.im_header;
      ImageView imHeader = ViewBindings.findChildViewById(rootView, id);
      if (imHeader == null) {
        break missingId;
      }

      id = R.id.plv_order;
      PullListView plvOrder = ViewBindings.findChildViewById(rootView, id);
      if (plvOrder == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_project_type;
      RelativeLayout rlProjectType = ViewBindings.findChildViewById(rootView, id);
      if (rlProjectType == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null. If the layout root is not a
      // LinearLayout, this cast throws a ClassCastException instead of the missing-view error.
      return new FragMainHallBinding((LinearLayout) rootView, banner, imHeader, plvOrder, rlArea,
          rlProjectType, tvArea, tvProjectType, viewToolbar);
    }
    // getResourceName turns the int id into its readable resource name. For example, if banner and
    // im_header are found but plv_order is not, the message names plv_order and the five later ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
