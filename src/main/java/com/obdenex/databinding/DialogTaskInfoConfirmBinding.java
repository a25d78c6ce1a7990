/*
 * Binds the dialog_task_info_confirm layout, the largest here: a LinearLayout root carrying two
 * buttons, five ConstraintLayout containers and seven TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the fourteen children in a fixed sequence: buttons first, then
 * containers, then text views, each group in alphabetical order of id. A single missing child
 * aborts the whole bind with a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogTaskInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The five ConstraintLayout fields are found by id alone; bind does not check which TextViews
   * they contain.
   */
  @NonNull
  public final ConstraintLayout clAttachWheel;

  @NonNull
  public final ConstraintLayout clCrane;

  @NonNull
  public final ConstraintLayout clDigger;

  @NonNull
  public final ConstraintLayout clForklift;

  @NonNull
  public final ConstraintLayout clTrailer;

  @NonNull
  public final TextView tvAttachWheel;

  @NonNull
  public final TextView tvCraneTonnage;

  @NonNull
  public final TextView tvDigger;

  /**
   * tvEnvironment and tvTaskType have no container field with a matching name, unlike the other
   * five text views.
   */
  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvForkliftTonnage;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTrailerTonnage;

  /**
   * Private, so an instance can only come from bind, which has already found every argument.
   * Several parameters share a type, so a swapped argument in the call at the end of bind would
   * compile without complaint; keep that call in this parameter order.
   */
  private DialogTaskInfoConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clAttachWheel,
      @NonNull ConstraintLayout clCrane, @NonNull ConstraintLayout clDigger,
      @NonNull ConstraintLayout clForklift, @NonNull ConstraintLayout clTrailer,
      @NonNull TextView tvAttachWheel, @NonNull TextView tvCraneTonnage,
      @NonNull TextView tvDigger, @NonNull TextView tvEnvironment,
      @NonNull TextView tvForkliftTonnage, @NonNull TextView tvTaskType,
      @NonNull TextView tvTrailerTonnage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clAttachWheel = clAttachWheel;
    this.clCrane = clCrane;
    this.clDigger = clDigger;
    this.clForklift = clForklift;
    this.clTrailer = clTrailer;
    this.tvAttachWheel = tvAttachWheel;
    this.tvCraneTonnage = tvCraneTonnage;
    this.tvDigger = tvDigger;
    this.tvEnvironment = tvEnvironment;
    this.tvForkliftTonnage = tvForkliftTonnage;
    this.tvTaskType = tvTaskType;
    this.tvTrailerTonnage = tvTrailerTonnage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without attaching
    // it. attachToParent true then adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskInfoConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step stores the id before searching, so after a break id holds the failing one. For
    // example, if cl_forklift is missing, the two buttons and three earlier containers have been
    // found, cl_trailer and all seven text views are never searched, and the message names
    // cl_forklift.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_attach_wheel;
      ConstraintLayout clAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (clAttachWheel == null) {
        break missingId;
      }

      id = R.id.cl_crane;
      ConstraintLayout clCrane = ViewBindings.findChildViewById(rootView, id);
      if (clCrane == null) {
        break missingId;
      }

      id = R.id.cl_digger;
      ConstraintLayout clDigger = ViewBindings.findChildViewById(rootView, id);
      if (clDigger == null) {
        break missingId;
      }

      id = R.id.cl_forklift;
      ConstraintLayout clForklift = ViewBindings.findChildViewById(rootView, id);
      if (clForklift == null) {
        break missingId;
      }

      id = R.id.cl_trailer;
      ConstraintLayout clTrailer = ViewBindings.findChildViewById(rootView, id);
      if (clTrailer == null) {
        break missingId;
      }

      id = R.id.tv_attach_wheel;
      TextView tvAttachWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachWheel == null) {
        break missingId;
      }

      id = R.id.tv_crane_tonnage;
      TextView tvCraneTonnage = ViewBindings.findChildViewById(rootView, id);
      if (tvCraneTonnage == null) {
        break missingId;
      }

      id = R.id.tv_digger;
      TextView tvDigger = ViewBindings.findChildViewById(rootView, id);
      if (tvDigger == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_forklift_tonnage;
      TextView tvForkliftTonnage = ViewBindings.findChildViewById(rootView, id);
      if (tvForkliftTonnage == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_trailer_tonnage;
      TextView tvTrailerTonnage = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerTonnage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new DialogTaskInfoConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          clAttachWheel, clCrane, clDigger, clForklift, clTrailer, tvAttachWheel, tvCraneTonnage,
          tvDigger, tvEnvironment, tvForkliftTonnage, tvTaskType, tvTrailerTonnage);
    }
    // getResourceName yields a package:type/entry string, so the message carries the id's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
