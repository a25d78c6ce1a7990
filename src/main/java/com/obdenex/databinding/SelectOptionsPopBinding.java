/*
 * Binds the select options pop-up layout, a RelativeLayout with a submit Button and a ListView, to
 * typed fields. inflate creates the layout and hands its root to bind. bind requires both children
 * and fails with the resource name of the first one missing.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class SelectOptionsPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ListView optionsList;

  private SelectOptionsPopBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ListView optionsList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind. attachToParent true
    // requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.select_options_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionsPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // btn_submit is checked before options_list, so when both are absent the error names
      // btn_submit.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options_list;
      ListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Any other class throws ClassCastException here,
      // after both lookups have passed.
      return new SelectOptionsPopBinding((RelativeLayout) rootView, btnSubmit, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
