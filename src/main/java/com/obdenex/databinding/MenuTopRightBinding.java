/*
 * Binds a FrameLayout-rooted layout whose only required child is a RecyclerView under
 * trm_recyclerview. inflate builds the layout and delegates to bind, which returns the binding or
 * throws a NullPointerException naming trm_recyclerview if it is absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class MenuTopRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView trmRecyclerView;

  private MenuTopRightBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView trmRecyclerView) {
    this.root = root;
    this.trmRecyclerView = trmRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.menu_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTopRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the error can ever name is trm_recyclerview.
      id = R.id.trm_recyclerview;
      RecyclerView trmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trmRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new MenuTopRightBinding((FrameLayout) rootView, trmRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
