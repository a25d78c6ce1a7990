/*
 * Binds a layout whose root view is itself a TaskProcessCaptureItemView and has no children looked
 * up by id. bind checks for null, casts the root and stores that same object in both root and
 * itemView, so getRoot and itemView give one view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdenex.R;
import com.obdenex.task.ui.widget.TaskProcessCaptureItemView;

public final class ItemTaskProcessCaptureGuideCommandBinding implements ViewBinding {
  @NonNull
  private final TaskProcessCaptureItemView root;

  /**
   * The same instance as root. It is exposed as a public field so callers reach the custom type
   * without calling getRoot.
   */
  @NonNull
  public final TaskProcessCaptureItemView itemView;

  private ItemTaskProcessCaptureGuideCommandBinding(@NonNull TaskProcessCaptureItemView root,
      @NonNull TaskProcessCaptureItemView itemView) {
    this.root = root;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public TaskProcessCaptureItemView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskProcessCaptureGuideCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProcessCaptureGuideCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching, if asked for, happens through addView next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_process_capture_guide_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProcessCaptureGuideCommandBinding bind(@NonNull View rootView) {
    // A null rootView is reported as NullPointerException with the message rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. This binding has no child lookup
    // and so no missing-id message.
    TaskProcessCaptureItemView itemView = (TaskProcessCaptureItemView) rootView;

    return new ItemTaskProcessCaptureGuideCommandBinding((TaskProcessCaptureItemView) rootView,
        itemView);
  }
}
