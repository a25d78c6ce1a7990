/*
 * Binds the act_task_destination_change layout: inflate builds the tree and passes the root to
 * bind. bind finds eight child views in order and passes them, with the root, to the private
 * constructor. The header child is wrapped in CommonViewTitleBlackBinding rather than kept as a
 * View. Binding is all or nothing: the first id not found stops the lookups and raises an
 * exception naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.NoDoubleClickButton;

public final class ActTaskDestinationChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnConfirm;

  /**
   * Nested binding built in bind from the view with id header.
   */
  @NonNull
  public final CommonViewTitleBlackBinding header;

  @NonNull
  public final ImageView ivAddDestination;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvDestinationNotFound;

  @NonNull
  public final TextView tvSearchKeyword;

  private ActTaskDestinationChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btnConfirm, @NonNull CommonViewTitleBlackBinding header,
      @NonNull ImageView ivAddDestination, @NonNull RelativeLayout layoutSearch,
      @NonNull MapView map, @NonNull ImageView searchIcon,
      @NonNull TextView tvDestinationNotFound, @NonNull TextView tvSearchKeyword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.header = header;
    this.ivAddDestination = ivAddDestination;
    this.layoutSearch = layoutSearch;
    this.map = map;
    this.searchIcon = searchIcon;
    this.tvDestinationNotFound = tvDestinationNotFound;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDestinationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDestinationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout parameters; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_destination_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDestinationChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btn_confirm, header, iv_add_destination, layout_search, map,
    // search_icon, tv_destination_not_found, tv_search_keyword. If both map and search_icon are
    // missing, id is R.id.map when the block breaks, so only map is reported.
    missingId: {
      id = R.id.btn_confirm;
      NoDoubleClickButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so CommonViewTitleBlackBinding.bind is never handed null
      // from here.
      CommonViewTitleBlackBinding binding_header = CommonViewTitleBlackBinding.bind(header);

      id = R.id.iv_add_destination;
      ImageView ivAddDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDestination == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_destination_not_found;
      TextView tvDestinationNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationNotFound == null) {
        break missingId;
      }

      id = R.id.tv_search_keyword;
      TextView tvSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyword == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActTaskDestinationChangeBinding((ConstraintLayout) rootView, btnConfirm,
          binding_header, ivAddDestination, layoutSearch, map, searchIcon, tvDestinationNotFound,
          tvSearchKeyword);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry
    // that failed, not at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
