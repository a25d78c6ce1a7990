/*
 * Binds a layout with a MyGridView grid and four text views, rooted in a LinearLayout. bind
 * resolves the five children in declaration order and stops at the first absent one, reporting its
 * id in a NullPointerException. The two inflate methods only create the tree and pass it on,
 * optionally attaching it to a parent.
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
import com.obdenex.task.ui.widget.MyGridView;

public final class TakeCameraViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyGridView, so the view found under grid_flow must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MyGridView gridFlow;

  @NonNull
  public final TextView tvMaxCount;

  @NonNull
  public final TextView tvTraileredNotice;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeNumber;

  private TakeCameraViewBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridFlow,
      @NonNull TextView tvMaxCount, @NonNull TextView tvTraileredNotice,
      @NonNull TextView typeName, @NonNull TextView typeNumber) {
    this.rootView = rootView;
    this.gridFlow = gridFlow;
    this.tvMaxCount = tvMaxCount;
    this.tvTraileredNotice = tvTraileredNotice;
    this.typeName = typeName;
    this.typeNumber = typeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root element's layout parameters are
    // left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, which always
    // receives false.
    View root = inflater.inflate(R.layout.take_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeCameraViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.grid_flow;
      MyGridView gridFlow = ViewBindings.findChildViewById(rootView, id);
      if (gridFlow == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_trailered_notice;
      TextView tvTraileredNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTraileredNotice == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_number;
      TextView typeNumber = ViewBindings.findChildViewById(rootView, id);
      if (typeNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TakeCameraViewBinding((LinearLayout) rootView, gridFlow, tvMaxCount,
          tvTraileredNotice, typeName, typeNumber);
    }
    // If grid_flow and type_number are both absent, for example, only grid_flow is named, because
    // the lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
