/*
 * Binds the popwindow_modify_service layout, a FrameLayout root with a plain View under
 * btn_cancel, a Button under btn_done, a LinearLayoutCompat under layout_service, a RecyclerView
 * under rcv_service_types, a TextView under tv_cur_service and a View under view_cancel. Both
 * freshly inflated roots and roots passed in from outside go through bind, which checks the six
 * IDs in that order. A binding is built only when all six are present, so its public final fields
 * are never null.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class PopwindowModifyServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View rather than Button, so the btn_cancel element can be any view type, unlike
   * btnDone, which must be a Button or bind fails with ClassCastException.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayoutCompat layoutService;

  @NonNull
  public final RecyclerView rcvServiceTypes;

  @NonNull
  public final TextView tvCurService;

  @NonNull
  public final View viewCancel;

  private PopwindowModifyServiceBinding(@NonNull FrameLayout rootView, @NonNull View btnCancel,
      @NonNull Button btnDone, @NonNull LinearLayoutCompat layoutService,
      @NonNull RecyclerView rcvServiceTypes, @NonNull TextView tvCurService,
      @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutService = layoutService;
    this.rcvServiceTypes = rcvServiceTypes;
    this.tvCurService = tvCurService;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowModifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowModifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent only contributes layout parameters; attachment happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popwindow_modify_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowModifyServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      View btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
      if (btnDone == null) {
        id = R.id.btn_done;
        break missingId;
      }
      LinearLayoutCompat layoutService = ViewBindings.findChildViewById(rootView,
          R.id.layout_service);
      if (layoutService == null) {
        id = R.id.layout_service;
        break missingId;
      }
      // The RecyclerView is returned as found; bind sets no adapter or layout manager on it.
      RecyclerView rcvServiceTypes = ViewBindings.findChildViewById(rootView,
          R.id.rcv_service_types);
      if (rcvServiceTypes == null) {
        id = R.id.rcv_service_types;
        break missingId;
      }
      TextView tvCurService = ViewBindings.findChildViewById(rootView, R.id.tv_cur_service);
      if (tvCurService == null) {
        id = R.id.tv_cur_service;
        break missingId;
      }
      View viewCancel = ViewBindings.findChildViewById(rootView, R.id.view_cancel);
      if (viewCancel == null) {
        id = R.id.view_cancel;
        break missingId;
      }
      return new PopwindowModifyServiceBinding((FrameLayout) rootView, btnCancel, btnDone,
          layoutService, rcvServiceTypes, tvCurService, viewCancel);
    }
    // Runs only after a break, with id holding the first missing ID in lookup order, so it is
    // btn_done when both btn_done and view_cancel are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
