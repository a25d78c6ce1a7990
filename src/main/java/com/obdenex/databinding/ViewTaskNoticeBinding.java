/*
 * Binds a layout whose root is a FrameLayout to a single title TextView. The inflate overloads
 * build the tree and call bind, which casts the root and throws a NullPointerException if the
 * title id cannot be found.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewTaskNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The root FrameLayout itself, so it is the same object as root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  private ViewTaskNoticeBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTaskNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookup means a root of the wrong class throws a ClassCastException
      // before the title is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTaskNoticeBinding((FrameLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
