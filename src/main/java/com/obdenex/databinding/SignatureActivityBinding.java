/*
 * Holds the views of a signature screen: a RelativeLayout root with a dotted line image, a confirm
 * button, a SignaturePad drawing surface, a notice text and an included title block. bind finds
 * each child by id in declaration order and wraps the title block's view in its own
 * CommonViewTitleBinding. Only when all five are present does it build the holder. The inflate
 * methods just produce the view tree and forward it to bind.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignatureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final Button signConfirm;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final CommonViewTitleBinding titleLayout;

  @NonNull
  public final TextView tvNotice;

  private SignatureActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dottedLine,
      @NonNull Button signConfirm, @NonNull SignaturePad signaturePad,
      @NonNull CommonViewTitleBinding titleLayout, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.signConfirm = signConfirm;
    this.signaturePad = signaturePad;
    this.titleLayout = titleLayout;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so it only shapes the root's layout parameters.
    // Attaching happens once, through addView, and only when requested.
    View root = inflater.inflate(R.layout.signature_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.sign_confirm;
      Button signConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signConfirm == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // The included title view is stored as its own binding rather than as a raw View, so callers
      // reach its children through titleLayout. A failure raised inside that bind is not caught
      // here and ends this one as well.
      CommonViewTitleBinding binding_titleLayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new SignatureActivityBinding((RelativeLayout) rootView, dottedLine, signConfirm,
          signaturePad, binding_titleLayout, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_notice, for example, the message is "Missing required view with ID: "
    // followed by a name such as package:id/tv_notice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
