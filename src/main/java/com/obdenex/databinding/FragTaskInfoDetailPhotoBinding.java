/*
 * Binds the frag_task_info_detail_photo layout to typed references: a LinearLayout root with a
 * PullScrollView, a RecyclerView and a TextView. inflate builds the view tree and hands it to
 * bind. bind resolves the three children by id in a fixed order and returns the holder only if all
 * three exist. Otherwise it throws a NullPointerException that names the first absent id. The
 * one-argument inflate builds a detached tree with no parent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullScrollView;

public final class FragTaskInfoDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullScrollView plvPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAddPhotoOverTimeTips;

  private FragTaskInfoDetailPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull PullScrollView plvPhoto, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvAddPhotoOverTimeTips) {
    this.rootView = rootView;
    this.plvPhoto = plvPhoto;
    this.rvPhoto = rvPhoto;
    this.tvAddPhotoOverTimeTips = tvAddPhotoOverTimeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTaskInfoDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTaskInfoDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.frag_task_info_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTaskInfoDetailPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.plv_photo;
      PullScrollView plvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (plvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_photo_over_time_tips;
      TextView tvAddPhotoOverTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoOverTimeTips == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than with the missing-id error.
      return new FragTaskInfoDetailPhotoBinding((LinearLayout) rootView, plvPhoto, rvPhoto,
          tvAddPhotoOverTimeTips);
    }
    // getResourceName turns the numeric id from the failing step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
