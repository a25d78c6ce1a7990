/*
 * Binds the employees screen layout R.layout.activity_my_employees to typed fields. bind checks
 * five children by id in a fixed order and throws NullPointerException naming the first one not
 * found. The title area is not kept as a raw view: its view is handed to
 * CommonViewTitleBinding.bind, and the resulting nested binding is stored in titlelayout.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityMyEmployeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvEmployees;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Holds a nested binding rather than a view, so the title's own children are reached through
   * that binding, not through fields of this class.
   */
  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final TextView tvAddEmployees;

  /**
   * Private and called only by bind after every lookup succeeded, so none of these fields is ever
   * null.
   */
  private ActivityMyEmployeesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvEmployees, @NonNull ImageView searchIcon,
      @NonNull CommonViewTitleBinding titlelayout, @NonNull TextView tvAddEmployees) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvEmployees = rvEmployees;
    this.searchIcon = searchIcon;
    this.titlelayout = titlelayout;
    this.tvAddEmployees = tvAddEmployees;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards lets a given parent supply layout params
    // while bind still receives the layout root. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEmployeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks stop at the first null. If et_search is missing, the message names et_search and
      // the remaining ids are never looked up.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_employees;
      RecyclerView rvEmployees = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployees == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Looked up as a plain View because only its presence is checked here; the bind call that
      // follows turns it into the nested binding.
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // Runs before tv_add_employees is looked up, so anything CommonViewTitleBinding.bind throws
      // happens ahead of that check.
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_add_employees;
      TextView tvAddEmployees = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmployees == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyEmployeesBinding((RelativeLayout) rootView, etSearch, rvEmployees,
          searchIcon, binding_titlelayout, tvAddEmployees);
    }
    // Only reached by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
