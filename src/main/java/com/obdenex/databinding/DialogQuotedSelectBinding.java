/*
 * Binds layout dialog_quoted_select: its RelativeLayout root must hold an EditText, two
 * NoDoubleClickTextView buttons and a title TextView, each stored in a final public field. Both
 * inflate methods end in bind, which looks up the four ids in order and constructs the binding
 * only if none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

public final class DialogQuotedSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final NoDoubleClickTextView cancelButton;

  @NonNull
  public final NoDoubleClickTextView confirmButton;

  @NonNull
  public final TextView titleText;

  private DialogQuotedSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contentEdit, @NonNull NoDoubleClickTextView cancelButton,
      @NonNull NoDoubleClickTextView confirmButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuotedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuotedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens below only on request, and then parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quoted_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuotedSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // et_content comes first here, so a layout missing both et_content and tv_title reports
      // et_content.
      id = R.id.et_content;
      // The view with this id must be an EditText, since the result is assigned to that type.
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      NoDoubleClickTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      NoDoubleClickTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ClassCastException results if the root element is not a RelativeLayout.
      return new DialogQuotedSelectBinding((RelativeLayout) rootView, contentEdit, cancelButton,
          confirmButton, titleText);
    }
    // Only a break reaches this point, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
