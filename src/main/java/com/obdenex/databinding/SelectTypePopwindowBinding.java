/*
 * Binds the select type pop-up layout to typed fields: a cancel TextView, an item_ll LinearLayout,
 * and the root LinearLayout itself under two names. bind looks up the two children, then reuses
 * the root as rootDup. If either child is absent, it throws with the first missing id.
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

public final class SelectTypePopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * The same object as the private rootView. It is filled by a cast, not a lookup, so it never
   * causes the missing-view error.
   */
  @NonNull
  public final LinearLayout rootDup;

  private SelectTypePopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout itemLl, @NonNull LinearLayout rootDup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.itemLl = itemLl;
    this.rootDup = rootDup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTypePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTypePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the pop-up's own root for bind. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.select_type_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTypePopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a wrong root
      // type would be. Once it passes, the cast in the constructor call below also succeeds.
      LinearLayout rootDup = (LinearLayout) rootView;

      return new SelectTypePopwindowBinding((LinearLayout) rootView, cancel, itemLl, rootDup);
    }
    // With cancel present and item_ll absent, id still holds R.id.item_ll, so the message ends in
    // id/item_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
