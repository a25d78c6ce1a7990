/*
 * Binds the item_user_rate_level_rule_content layout: a LinearLayout root with a single TextView
 * child under tv_column1. The static inflate methods create the tree and call bind. bind can also
 * wrap a view inflated elsewhere, and returns a binding only when the child is found.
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

public final class ItemUserRateLevelRuleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView column1;

  private ItemUserRateLevelRuleContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView column1) {
    this.rootView = rootView;
    this.column1 = column1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRateLevelRuleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRateLevelRuleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so it is added at most once, by
    // the branch below.
    View root = inflater.inflate(R.layout.item_user_rate_level_rule_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRateLevelRuleContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_column1;
      // Returns null when tv_column1 is not among the root's descendants, which sends control
      // through the break to the exception.
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemUserRateLevelRuleContentBinding((LinearLayout) rootView, column1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
