/*
 * Binds the act_guide layout. It looks up the RecyclerView and the OK TextView in that order and
 * wraps them with a FrameLayout root. bind stops at the first id it can't find and throws a
 * NullPointerException naming it, so if both are missing only rv_guide is reported.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final TextView tvOk;

  private ActGuideBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGuide,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rvGuide = rvGuide;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id set, skipping the constructor call.
    missingId: {
      id = R.id.rv_guide;
      RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        id = R.id.rv_guide;
        break missingId;
      }
      // id is reassigned before each lookup so that a break reports the view just searched for.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        id = R.id.tv_ok;
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout.
      return new ActGuideBinding((FrameLayout) rootView, rvGuide, tvOk);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
