/*
 * Binds a layout whose root is a LinearLayout holding seven RadioButtons and a RadioGroup to typed
 * fields. inflate builds the tree and hands its root to bind. bind casts the root, then looks up
 * each id in order and throws a NullPointerException naming the first id it cannot find. The
 * buttons are exposed one by one and as the group, so callers can read or set a choice either way.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewTaskFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root LinearLayout itself, so it is the same object as root and not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton aroundButton;

  @NonNull
  public final RadioButton carButton;

  @NonNull
  public final RadioButton doneButton;

  @NonNull
  public final RadioButton otherButton;

  @NonNull
  public final RadioButton riskButton;

  @NonNull
  public final RadioButton serviceButton;

  @NonNull
  public final RadioButton toolButton;

  /**
   * Looked up on its own, like the buttons. The binding does not check that the seven buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup failGroup;

  private ViewTaskFailBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull RadioButton aroundButton, @NonNull RadioButton carButton,
      @NonNull RadioButton doneButton, @NonNull RadioButton otherButton,
      @NonNull RadioButton riskButton, @NonNull RadioButton serviceButton,
      @NonNull RadioButton toolButton, @NonNull RadioGroup failGroup) {
    this.root = root;
    this.container = container;
    this.aroundButton = aroundButton;
    this.carButton = carButton;
    this.doneButton = doneButton;
    this.otherButton = otherButton;
    this.riskButton = riskButton;
    this.serviceButton = serviceButton;
    this.toolButton = toolButton;
    this.failGroup = failGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTaskFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root and not parent. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_task_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class fails with a
      // ClassCastException before any id is checked. id is still unset here, which compiles only
      // because no break comes before its first assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rbtn_fail_around;
      RadioButton aroundButton = ViewBindings.findChildViewById(rootView, id);
      if (aroundButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_car;
      RadioButton carButton = ViewBindings.findChildViewById(rootView, id);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_done;
      RadioButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_other;
      RadioButton otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_risk;
      RadioButton riskButton = ViewBindings.findChildViewById(rootView, id);
      if (riskButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_service;
      RadioButton serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.rbtn_fail_tool;
      RadioButton toolButton = ViewBindings.findChildViewById(rootView, id);
      if (toolButton == null) {
        break missingId;
      }

      id = R.id.rg_fail;
      RadioGroup failGroup = ViewBindings.findChildViewById(rootView, id);
      if (failGroup == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and container end up holding the
      // same view.
      return new ViewTaskFailBinding((LinearLayout) rootView, container, aroundButton, carButton,
          doneButton, otherButton, riskButton, serviceButton, toolButton, failGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only rg_fail is absent, all seven button lookups succeed and the message
    // names rg_fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
