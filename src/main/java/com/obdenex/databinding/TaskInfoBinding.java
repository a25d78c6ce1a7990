/*
 * Gives typed access to the task_info layout: an image view and five text views found by id
 * beneath a LinearLayout root. bind checks each lookup in order and throws on the first missing
 * one. One field, rootLayout, is the root itself rather than a child.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class TaskInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCallPhone;

  /**
   * Same object as the private rootView, exposed as a public field. It is assigned by casting the
   * root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  private TaskInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallPhone,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvContent, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCallPhone = ivCallPhone;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even if attachToParent is true. The parent only provides layout
    // params, and addView then attaches, which throws on a null parent.
    View root = inflater.inflate(R.layout.task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_call_phone;
      ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView and would not match the root itself. The
      // root's own entry is therefore taken by casting, and it has no null check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The remaining lookups follow the same pattern: assign id, look up, and break on null.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached when all six child lookups succeeded. rootView is passed twice, once as the
      // private root and once as rootLayout.
      return new TaskInfoBinding((LinearLayout) rootView, ivCallPhone, rootLayout, tvContent,
          tvLocation, tvName, tvNote, tvPhone);
    }
    // id names the first lookup that returned null, for example tv_name if the content and
    // location views were found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
