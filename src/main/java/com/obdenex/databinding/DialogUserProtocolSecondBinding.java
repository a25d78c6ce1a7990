/*
 * Wraps the view tree of the dialog_user_protocol_second layout, exposing cancel and confirm text
 * buttons and a content text view. It has no title field, unlike the first protocol dialog
 * binding. Inflation delegates to bind, which resolves the three children by id and throws if any
 * is absent, so a constructed binding never holds a null view. getRoot yields the RelativeLayout
 * root for the dialog.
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
 *   来自布局文件: dialog_user_protocol_second.xml
 */
public final class DialogUserProtocolSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NoDoubleClickTextView tvCancel;

  @NonNull
  public final NoDoubleClickTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogUserProtocolSecondBinding(@NonNull RelativeLayout root,
      @NonNull NoDoubleClickTextView tvCancel, @NonNull NoDoubleClickTextView tvConfirm,
      @NonNull TextView tvContent) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUserProtocolSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params, and attaching is left to the explicit
    // addView step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_protocol_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it identifies the first missing child.
    // If tv_cancel is absent, the message names tv_cancel even when the other two exist, because
    // the later lookups never run.
    missingId: {
      id = R.id.tv_cancel;
      NoDoubleClickTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      // The RelativeLayout cast throws ClassCastException when the root element has a different
      // type.
      return new DialogUserProtocolSecondBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
