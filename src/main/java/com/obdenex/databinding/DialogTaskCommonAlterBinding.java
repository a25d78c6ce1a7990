/*
 * Wraps the view tree of the dialog_task_common_alter layout and gives typed access to its title,
 * message and the two buttons. The inflate overloads build the tree from the layout and delegate
 * to bind. bind resolves the four children by id before constructing the binding, so a returned
 * instance always has every field set. getRoot returns the outer LinearLayout for use as the
 * dialog's content view.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickButton;

/**
 * View Binding 类
 *   来自布局文件: dialog_task_common_alter.xml
 */
public final class DialogTaskCommonAlterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the view with id message and not tv_message, just as tvTitle below comes from id
   * title. Renaming either field does not change which layout id it reads.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final NoDoubleClickButton negativeButton;

  @NonNull
  public final NoDoubleClickButton positiveButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order (message, negative, positive, title) differs from the field declaration order,
   * so call sites must follow this signature rather than the field list.
   */
  private DialogTaskCommonAlterBinding(@NonNull LinearLayout root, @NonNull TextView message,
      @NonNull NoDoubleClickButton negativeButton, @NonNull NoDoubleClickButton positiveButton,
      @NonNull TextView title) {
    this.root = root;
    this.tvMessage = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvTitle = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskCommonAlterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCommonAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create the root's layout params. addView below is
    // the only place the view gets attached, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_task_common_alter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCommonAlterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so breaking out leaves id equal to the first
    // view not found. If message and negativeButton exist but positiveButton does not, the thrown
    // message carries the resource name of positiveButton and title is never searched.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      NoDoubleClickButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      NoDoubleClickButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the layout's top element
      // is of another type.
      return new DialogTaskCommonAlterBinding((LinearLayout) rootView, message, negativeButton,
          positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
