/*
 * Wraps the popup row layout's root LinearLayout together with its item text and line view, so
 * callers reach both without doing their own lookups. Both inflate variants turn the layout into a
 * view tree and pass it to bind. bind looks up each required child in a fixed order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class SelectTypePopwindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final View line;

  private SelectTypePopwindowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView item,
      @NonNull View line) {
    this.rootView = rootView;
    this.item = item;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTypePopwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so those set on the
    // layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTypePopwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout parameters. Attaching
    // is done by the explicit addView below, and the same tree goes to bind either way.
    View root = inflater.inflate(R.layout.select_type_popwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTypePopwindowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SelectTypePopwindowItemBinding((LinearLayout) rootView, item, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If item is missing, for example, the message ends with the full resource name, of the form
    // package:id/item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
