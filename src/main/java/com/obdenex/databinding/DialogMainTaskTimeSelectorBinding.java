/*
 * Wraps dialog_main_task_time_selector, a LinearLayout holding two copies of an included
 * timer-selector layout, a Space and two text views. inflate builds the tree and calls bind, which
 * finds each child by ID, wraps each include root in an ItemTimerSelectorBinding and passes
 * everything to the private constructor. The fields are public and final, so after one bind call
 * callers reach the nested start and end bindings directly.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class DialogMainTaskTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the include with ID include_time_selector_end, built by
   * ItemTimerSelectorBinding.bind from that include's root view.
   */
  @NonNull
  public final ItemTimerSelectorBinding includeTimeSelectorEnd;

  @NonNull
  public final ItemTimerSelectorBinding includeTimeSelectorStart;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvTimeSelectorEnd;

  @NonNull
  public final AppCompatTextView tvTimeSelectorStart;

  private DialogMainTaskTimeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTimerSelectorBinding includeTimeSelectorEnd,
      @NonNull ItemTimerSelectorBinding includeTimeSelectorStart, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvTimeSelectorEnd,
      @NonNull AppCompatTextView tvTimeSelectorStart) {
    this.rootView = rootView;
    this.includeTimeSelectorEnd = includeTimeSelectorEnd;
    this.includeTimeSelectorStart = includeTimeSelectorStart;
    this.spaceTop = spaceTop;
    this.tvTimeSelectorEnd = tvTimeSelectorEnd;
    this.tvTimeSelectorStart = tvTimeSelectorStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainTaskTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainTaskTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater; the parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_main_task_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainTaskTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the throw; id holds the
    // ID most recently tried, so the message names the first one missing in the order below.
    missingId: {
      id = R.id.include_time_selector_end;
      // The include is found as a plain View because only its root is needed here;
      // ItemTimerSelectorBinding.bind then works inside it, and this runs before the remaining IDs
      // are checked.
      View includeTimeSelectorEnd = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeSelectorEnd == null) {
        break missingId;
      }
      ItemTimerSelectorBinding binding_includeTimeSelectorEnd = ItemTimerSelectorBinding.bind(includeTimeSelectorEnd);

      id = R.id.include_time_selector_start;
      View includeTimeSelectorStart = ViewBindings.findChildViewById(rootView, id);
      if (includeTimeSelectorStart == null) {
        break missingId;
      }
      ItemTimerSelectorBinding binding_includeTimeSelectorStart = ItemTimerSelectorBinding.bind(includeTimeSelectorStart);

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_time_selector_end;
      AppCompatTextView tvTimeSelectorEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectorEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_selector_start;
      AppCompatTextView tvTimeSelectorStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectorStart == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, so any other root type throws
      // ClassCastException here even when all five IDs were found.
      return new DialogMainTaskTimeSelectorBinding((LinearLayout) rootView,
          binding_includeTimeSelectorEnd, binding_includeTimeSelectorStart, spaceTop,
          tvTimeSelectorEnd, tvTimeSelectorStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
