/*
 * Wraps the keep-alive settings layout, whose root is a LinearLayout, in a typed holder for its
 * one required list view. inflate creates the view tree and hands it to bind, which looks the list
 * up by id and either builds the holder or throws a NullPointerException naming the missing id.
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

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;

public final class ActKeepAliveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.rv_permissions; bind never builds an instance without it, so this field is
   * never null.
   */
  @NonNull
  public final InnerRecyclerView rvPermissions;

  private ActKeepAliveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull InnerRecyclerView rvPermissions) {
    this.rootView = rootView;
    this.rvPermissions = rvPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKeepAliveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params for the root;
    // attaching, if asked for, is done by the addView below, and attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.act_keep_alive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActKeepAliveSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_permissions;
      InnerRecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }

      return new ActKeepAliveSettingBinding((LinearLayout) rootView, rvPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
