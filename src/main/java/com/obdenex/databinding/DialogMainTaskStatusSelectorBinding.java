/*
 * Wraps the dialog_main_task_status_selector layout. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the RecyclerView and the Space by ID and
 * stores them with the root in final fields. A caller may skip inflate and call bind on a view it
 * already holds, as long as that view is a LinearLayout containing both IDs.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogMainTaskStatusSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Space spaceTop;

  private DialogMainTaskStatusSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskStatusSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainTaskStatusSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, since attaching is left
    // to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_task_status_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainTaskStatusSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id at the first
    // missing view; with rv_status found and space_top absent, the exception names space_top.
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      return new DialogMainTaskStatusSelectorBinding((LinearLayout) rootView, rvStatus, spaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
