/*
 * Wraps the view tree of the dialog_register_success layout and exposes its confirm, content and
 * title views as typed fields. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up each required child by id and either builds the binding or throws. Callers use
 * getRoot as the dialog's content and the public fields to fill in text and attach click handling.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickTextView;

/**
 * View Binding 类
 *   来自布局文件: dialog_register_success.xml
 */
public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NoDoubleClickTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRegisterSuccessBinding(@NonNull RelativeLayout root,
      @NonNull NoDoubleClickTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater a source for the root's layout params, because attaching
    // happens separately below. A true attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a miss breaks out of the block with id still holding the id
    // that failed, so the exception names the first missing view. For example, if tv_confirm is
    // found but tv_content is not, the message ends with the resource name of tv_content, in the
    // package:type/entry form.
    missingId: {
      id = R.id.tv_confirm;
      NoDoubleClickTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogRegisterSuccessBinding((RelativeLayout) rootView, tvConfirm, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
