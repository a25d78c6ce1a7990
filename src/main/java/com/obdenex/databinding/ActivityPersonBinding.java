/*
 * Binds the person details layout R.layout.activity_person, whose root is a FrameLayout, to typed
 * fields. inflate creates the tree and hands its root to bind, which finds each of eight children
 * by id in a fixed order and throws NullPointerException naming the first one absent. The child
 * with id top is stored as a nested CommonViewTitleBinding rather than as a view. The others are
 * kept as ImageView or TextView references.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clickLocation;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelPerson;

  @NonNull
  public final TextView labelPhone;

  /**
   * Nested binding made from the view with id top, so its children are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private and called only by bind once all eight lookups succeeded, so every field is non-null.
   */
  private ActivityPersonBinding(@NonNull FrameLayout rootView, @NonNull ImageView clickLocation,
      @NonNull TextView labelAddress, @NonNull TextView labelPerson, @NonNull TextView labelPhone,
      @NonNull CommonViewTitleBinding top, @NonNull TextView tvAddress, @NonNull TextView tvPerson,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clickLocation = clickLocation;
    this.labelAddress = labelAddress;
    this.labelPerson = labelPerson;
    this.labelPhone = labelPhone;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root, which bind needs, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. If label_phone is missing, the message names label_phone
      // and top and the tv_ views are never searched. A view with the id but another class throws
      // ClassCastException at the assignment.
      id = R.id.click_location;
      ImageView clickLocation = ViewBindings.findChildViewById(rootView, id);
      if (clickLocation == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_person;
      TextView labelPerson = ViewBindings.findChildViewById(rootView, id);
      if (labelPerson == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.top;
      // Only its presence is checked here; the following bind call wraps it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_address is looked up, so anything CommonViewTitleBinding.bind throws comes
      // ahead of the remaining checks.
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a root of another type throws
      // ClassCastException.
      return new ActivityPersonBinding((FrameLayout) rootView, clickLocation, labelAddress,
          labelPerson, labelPhone, binding_top, tvAddress, tvPerson, tvPhone);
    }
    // Only reached by a break, so id is the resource of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
