/*
 * Binds the act_task_destination_search layout: inflate builds the tree and passes the root to
 * bind. bind looks up five child views in order and passes them with the root to the private
 * constructor. A lookup that returns null ends binding with an exception naming that view's
 * resource.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.PullListView;
import com.google.android.material.tabs.TabLayout;

public final class ActTaskDestinationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  /**
   * ActTaskDestinationChangeBinding binds the same id name as a RelativeLayout; in this layout the
   * view must be a LinearLayout, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final PullListView plvData;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tablayout;

  private ActTaskDestinationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull LinearLayout layoutSearch,
      @NonNull PullListView plvData, @NonNull ImageView searchIcon,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.plvData = plvData;
    this.searchIcon = searchIcon;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDestinationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDestinationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout parameters; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_destination_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDestinationSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If etSearch is found but plv_data is not, id has already moved past layout_search to
    // R.id.plv_data, and that name goes into the message.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.plv_data;
      PullListView plvData = ViewBindings.findChildViewById(rootView, id);
      if (plvData == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all five lookups
      // succeed.
      return new ActTaskDestinationSearchBinding((LinearLayout) rootView, etSearch, layoutSearch,
          plvData, searchIcon, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
