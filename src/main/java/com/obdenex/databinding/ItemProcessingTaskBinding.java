/*
 * Binds item_processing_task: a RelativeLayout root with a title TextView and an included subtree
 * with ID view_content. bind finds the title first, then the root of the included subtree. It
 * hands that subtree to ReceivedTaskItemBinding.bind and stores the nested binding as content. A
 * missing ID in this layout ends the search with a NullPointerException naming it.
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

/**
 * A view Binding object that can be used to access the views in {@code R.layout.item_processing_task}.
 */
public final class ItemProcessingTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included view; its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ReceivedTaskItemBinding content;

  @NonNull
  public final TextView titleText;

  private ItemProcessingTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull ReceivedTaskItemBinding content) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.content = content;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_processing_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessingTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Looked up as a plain View; any typing of the included subtree is left to the nested bind
      // call.
      View view_content = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (view_content == null) {
        id = R.id.view_content;
        break missingId;
      }
      // Runs only after both lookups succeed; anything this call throws propagates out of bind
      // unchanged.
      ReceivedTaskItemBinding content = ReceivedTaskItemBinding.bind(view_content);

      return new ItemProcessingTaskBinding((RelativeLayout) rootView, titleText, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
