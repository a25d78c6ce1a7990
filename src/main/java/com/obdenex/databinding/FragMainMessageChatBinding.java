/*
 * Holds one inflated frag_main_message_chat layout: a LinearLayout root and a single required
 * PullListView found by the rv_message id. inflate builds the detached view tree and optionally
 * attaches it. bind then does the one lookup and either returns the holder or throws a
 * NullPointerException naming the absent id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;

public final class FragMainMessageChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullListView rvMessage;

  private FragMainMessageChatBinding(@NonNull LinearLayout rootView,
      @NonNull PullListView rvMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind casts to
    // LinearLayout. A true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.frag_main_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainMessageChatBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // FragMainMessageTabBinding uses the same rv_message id. Each binding searches only under
      // its own root, so the two never collide.
      id = R.id.rv_message;
      PullListView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // Reached only when rvMessage was found. A root other than a LinearLayout throws a
      // ClassCastException here.
      return new FragMainMessageChatBinding((LinearLayout) rootView, rvMessage);
    }
    // With one lookup, the only name this message can contain is rv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
