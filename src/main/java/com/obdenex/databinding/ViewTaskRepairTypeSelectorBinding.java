/*
 * Holds typed references to the five child views of a type selector layout under a
 * ConstraintLayout root: a RecyclerView, two NoDoubleClickTextView views for cancel and confirm, a
 * title TextView and a TextView named diver. inflate builds the layout and hands the root to bind,
 * which can also take an existing root. bind finds each child by id in a fixed order and throws,
 * naming the first missing id, so a returned instance has every field set.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class ViewTaskRepairTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diver;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final NoDoubleClickTextView tvCancel;

  @NonNull
  public final NoDoubleClickTextView tvConfirm;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so only bind constructs instances, after all five lookups succeed.
   */
  private ViewTaskRepairTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diver, @NonNull RecyclerView rvType, @NonNull NoDoubleClickTextView tvCancel,
      @NonNull NoDoubleClickTextView tvConfirm, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.diver = diver;
    this.rvType = rvType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskRepairTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskRepairTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root; addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.view_task_repair_type_selector, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails with NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskRepairTypeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still naming it, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.diver;
      TextView diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      NoDoubleClickTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      NoDoubleClickTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups pass.
      return new ViewTaskRepairTypeSelectorBinding((ConstraintLayout) rootView, diver, rvType,
          tvCancel, tvConfirm, tvTypeTitle);
    }
    // Only reached via a break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
