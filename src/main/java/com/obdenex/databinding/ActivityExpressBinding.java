/*
 * Wraps the activity_express layout. inflate builds the tree and hands its root to bind. bind
 * finds six direct views plus the view with ID top, and binds that one through
 * CommonViewTitleBinding.bind, so the included title layout gets its own nested binding. The
 * constructor stores these in final fields, and getRoot returns the root cast to
 * LinearLayoutCompat. A missing view makes bind throw with that view's resource name.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnSelectCompany;

  @NonNull
  public final EditText editPackageno;

  @NonNull
  public final TextView expressCompany;

  @NonNull
  public final TextView labelExpressCompany;

  @NonNull
  public final TextView labelPackageno;

  /**
   * Holds a nested binding rather than a View, so the title layout's children are reached as top's
   * fields.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  private ActivityExpressBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnDone,
      @NonNull TextView btnSelectCompany, @NonNull EditText editPackageno,
      @NonNull TextView expressCompany, @NonNull TextView labelExpressCompany,
      @NonNull TextView labelPackageno, @NonNull CommonViewTitleBinding top) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSelectCompany = btnSelectCompany;
    this.editPackageno = editPackageno;
    this.expressCompany = expressCompany;
    this.labelExpressCompany = labelExpressCompany;
    this.labelPackageno = labelPackageno;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params while still returning
    // the root itself. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_select_company;
      // This lookup is typed TextView, so the view under btn_select_company must be a TextView or
      // a subclass; any other type fails with ClassCastException at this assignment.
      TextView btnSelectCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCompany == null) {
        break missingId;
      }

      id = R.id.edit_packageno;
      EditText editPackageno = ViewBindings.findChildViewById(rootView, id);
      if (editPackageno == null) {
        break missingId;
      }

      id = R.id.express_company;
      TextView expressCompany = ViewBindings.findChildViewById(rootView, id);
      if (expressCompany == null) {
        break missingId;
      }

      id = R.id.label_express_company;
      TextView labelExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelExpressCompany == null) {
        break missingId;
      }

      id = R.id.label_packageno;
      TextView labelPackageno = ViewBindings.findChildViewById(rootView, id);
      if (labelPackageno == null) {
        break missingId;
      }

      id = R.id.top;
      // The included layout is first found as a plain View and checked for null like the others.
      // Only then is it bound, so a missing top is reported by its ID here.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from CommonViewTitleBinding and not from this
      // block's throw, so it is not reported through this block's missingId path.
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      // The root must be a LinearLayoutCompat or this cast throws after all lookups have passed.
      return new ActivityExpressBinding((LinearLayoutCompat) rootView, btnDone, btnSelectCompany,
          editPackageno, expressCompany, labelExpressCompany, labelPackageno, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
