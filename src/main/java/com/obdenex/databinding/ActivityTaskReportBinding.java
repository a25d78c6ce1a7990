/*
 * Binds the views of the task report layout to typed fields. Either inflate method inflates the
 * layout and passes its root to bind, which finds each required child by id and stops at the first
 * one it cannot find. The included title bar is handed to CommonViewTitleBinding.bind, so its own
 * required children are checked in the same call. The finished binding holds references to views
 * in the inflated tree.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class ActivityTaskReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to RelativeLayout, so a root of any other
   * class fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Held as a nested binding rather than a plain view, so the title bar's children are reached
   * through top's own fields.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportScene;

  @NonNull
  public final NoDoubleClickTextView tvSubmit;

  private ActivityTaskReportBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView rvReport, @NonNull CommonViewTitleBinding top,
      @NonNull TextView tvReportContent, @NonNull TextView tvReportScene,
      @NonNull NoDoubleClickTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvReport = rvReport;
    this.top = top;
    this.tvReportContent = tvReportContent;
    this.tvReportScene = tvReportScene;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout file's root layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and the view is added by hand afterwards, so the binding wraps
    // the layout root even when attaching. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_task_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This call runs the title bar's lookups before tv_report_content is checked, so a child
      // missing inside the title bar is reported ahead of any later id here.
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_scene;
      TextView tvReportScene = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScene == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      NoDoubleClickTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityTaskReportBinding((RelativeLayout) rootView, etContent, rvReport,
          binding_top, tvReportContent, tvReportScene, tvSubmit);
    }
    // id still holds the last id tried. If et_content is found but rv_report is not, the message
    // ends in the form package:id/rv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
