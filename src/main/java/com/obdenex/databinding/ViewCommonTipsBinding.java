/*
 * Binds the view_common_tips resource, a ConstraintLayout root with a single text view. bind finds
 * that text view and fails with a NullPointerException naming tips_content if it is absent; the
 * inflate overloads produce the tree bind works on.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewCommonTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsContent;

  private ViewCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsContent) {
    this.rootView = rootView;
    this.tipsContent = tipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent is honoured only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      // The root is cast only after tips_content is found, and a root of another type throws
      // ClassCastException.
      return new ViewCommonTipsBinding((ConstraintLayout) rootView, tipsContent);
    }
    // This is reached only when tips_content is missing, so id always holds R.id.tips_content
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
