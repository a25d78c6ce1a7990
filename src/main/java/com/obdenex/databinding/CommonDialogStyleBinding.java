/*
 * Binds the views of a common dialog layout, a title, a message, a content container, two buttons
 * and a spacer, to typed fields. inflate creates the layout unattached, optionally adds it to a
 * parent, and then calls bind. bind searches for each of the six children in a fixed order and
 * builds the binding only when all are found. It throws a NullPointerException naming the first
 * absent id.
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

public final class CommonDialogStyleBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so passing a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  /**
   * Both buttons are NoDoubleClickButton. A plain Button under those ids would fail the cast at
   * assignment in bind, not the missing-view check.
   */
  @NonNull
  public final NoDoubleClickButton negativeButton;

  @NonNull
  public final NoDoubleClickButton positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class with the view_space id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private CommonDialogStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView message, @NonNull NoDoubleClickButton negativeButton,
      @NonNull NoDoubleClickButton positiveButton, @NonNull TextView title,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true. The binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.common_dialog_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The two button parameters share a type, so their order here decides which view each field
      // points at.
      return new CommonDialogStyleBinding((LinearLayout) rootView, content, message, negativeButton,
          positiveButton, title, viewSpace);
    }
    // If message is found but negativeButton is not, id is R.id.negativeButton and the message
    // ends in the form package:id/negativeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
