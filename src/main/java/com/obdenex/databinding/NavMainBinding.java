/*
 * Wraps the nav_main layout, whose root is a LinearLayout, together with its one required child, a
 * BottomNavigationView found by the bnv_nav ID. Both inflate overloads funnel into bind, which
 * looks the child up and throws a NullPointerException naming the ID if it is absent. Otherwise
 * bind returns a binding that holds the root and the child as final references.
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

import com.evneto.bottomnavigationview.BottomNavigationView;
import com.obdenex.R;

public final class NavMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bnvNav;

  private NavMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bnvNav) {
    this.rootView = rootView;
    this.bnvNav = bnvNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nav_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      BottomNavigationView bnvNav = ViewBindings.findChildViewById(rootView, R.id.bnv_nav);
      if (bnvNav == null) {
        id = R.id.bnv_nav;
        break missingId;
      }
      return new NavMainBinding((LinearLayout) rootView, bnvNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
