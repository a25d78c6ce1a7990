/*
 * Binds the views of the activity_accident layout to typed public fields: a root RelativeLayout,
 * three edit fields, several LinearLayout containers, a done button, a type label and a nested
 * binding for the top include. Either inflate overload builds the layout and hands its root to
 * bind. bind checks each required id in turn and constructs the object only when all eleven are
 * found; otherwise it throws a NullPointerException naming the first absent id. Fields never
 * change after construction.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityAccidentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout sceneItemLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText medicalEdit;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText tripEdit;

  @NonNull
  public final LinearLayout medicalLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout tripLayout;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Built from the view with id top by CommonViewTitleBinding.bind, so this field is a binding
   * object, not a view.
   */
  @NonNull
  public final CommonViewTitleBinding topLayout;

  @NonNull
  public final TextView typeText;

  private ActivityAccidentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout sceneItemLayout, @NonNull Button doneButton,
      @NonNull EditText medicalEdit, @NonNull EditText noteEdit, @NonNull EditText tripEdit,
      @NonNull LinearLayout medicalLayout, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout tripLayout, @NonNull LinearLayout typeLayout,
      @NonNull CommonViewTitleBinding topLayout, @NonNull TextView typeText) {
    this.rootLayout = rootLayout;
    this.sceneItemLayout = sceneItemLayout;
    this.doneButton = doneButton;
    this.medicalEdit = medicalEdit;
    this.noteEdit = noteEdit;
    this.tripEdit = tripEdit;
    this.medicalLayout = medicalLayout;
    this.optionsLayout = optionsLayout;
    this.tripLayout = tripLayout;
    this.typeLayout = typeLayout;
    this.topLayout = topLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of parent, so bind
    // searches the right tree before any attaching happens.
    View root = inflater.inflate(R.layout.activity_accident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits early on any missing view, and a break out of it is the only way to reach
    // the throw below.
    missingId: {
      id = R.id.add_scene_item;
      // The declared type is only checked at the assignment; a view with this id of another class
      // fails with ClassCastException, not the missing-view message.
      LinearLayout sceneItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneItemLayout == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_medical;
      EditText medicalEdit = ViewBindings.findChildViewById(rootView, id);
      if (medicalEdit == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.et_trip;
      EditText tripEdit = ViewBindings.findChildViewById(rootView, id);
      if (tripEdit == null) {
        break missingId;
      }

      id = R.id.ll_medical;
      LinearLayout medicalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalLayout == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_trip;
      LinearLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Only the top include's root is checked here; its inner views are left to
      // CommonViewTitleBinding.bind.
      CommonViewTitleBinding topLayout = CommonViewTitleBinding.bind(top);

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout, and getRoot returns this
      // same object.
      return new ActivityAccidentBinding((RelativeLayout) rootView, sceneItemLayout, doneButton,
          medicalEdit, noteEdit, tripEdit, medicalLayout, optionsLayout, tripLayout, typeLayout,
          topLayout, typeText);
    }
    // For a missing tv_type, the message ends with the package-qualified resource name of tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
