/*
 * Binds the views of the activity_store layout to typed fields: five label TextViews, five value
 * TextViews, an ImageView, a RelativeLayout and a title bar. The inflate methods inflate the
 * layout and hand its root to bind. bind can also be used on an existing view tree. bind looks up
 * each required child by id in a fixed order and throws with the resource name of the first one it
 * cannot find. The child with id top is not kept as a raw view. It is wrapped in its own
 * CommonViewTitleBinding and exposed as titleBar. All fields are final and assigned once by the
 * private constructor.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Root of the bound layout, which getRoot returns as a FrameLayout. It is private, so it cannot
   * be reached any other way.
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

  @NonNull
  public final TextView labelStore;

  @NonNull
  public final TextView labelWorktime;

  @NonNull
  public final RelativeLayout layoutPerson;

  /**
   * Holds a nested binding built from the view with id top, so that view's own children are
   * reached through titleBar rather than through fields of this class.
   */
  @NonNull
  public final CommonViewTitleBinding titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvWorktime;

  /**
   * Private, so an instance exists only after bind has found every view and built the nested title
   * bar binding.
   */
  private ActivityStoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView clickLocation,
      @NonNull TextView labelAddress, @NonNull TextView labelPerson, @NonNull TextView labelPhone,
      @NonNull TextView labelStore, @NonNull TextView labelWorktime,
      @NonNull RelativeLayout layoutPerson, @NonNull CommonViewTitleBinding titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvPerson, @NonNull TextView tvPhone,
      @NonNull TextView tvStore, @NonNull TextView tvWorktime) {
    this.rootView = rootView;
    this.clickLocation = clickLocation;
    this.labelAddress = labelAddress;
    this.labelPerson = labelPerson;
    this.labelPhone = labelPhone;
    this.labelStore = labelStore;
    this.labelWorktime = labelWorktime;
    this.layoutPerson = layoutPerson;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvStore = tvStore;
    this.tvWorktime = tvWorktime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the layout's own root is returned for
    // bind. A non-null parent is used only to create that root's layout params.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. With attachToParent true and a null parent, this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // if everything up to label_phone is present but label_phone is not, id stays R.id.label_phone
    // and none of the later lookups run.
    missingId: {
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

      id = R.id.label_store;
      TextView labelStore = ViewBindings.findChildViewById(rootView, id);
      if (labelStore == null) {
        break missingId;
      }

      id = R.id.label_worktime;
      TextView labelWorktime = ViewBindings.findChildViewById(rootView, id);
      if (labelWorktime == null) {
        break missingId;
      }

      id = R.id.layout_person;
      RelativeLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerson == null) {
        break missingId;
      }

      // The lookup uses the id top although the field is named titleBar, so a missing title bar is
      // reported by the resource name top.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built here, between lookups, so the nested binding is created before tv_address through
      // tv_worktime are checked.
      CommonViewTitleBinding titleBar = CommonViewTitleBinding.bind(top);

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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_worktime;
      TextView tvWorktime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorktime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root must itself be a FrameLayout,
      // or this cast throws ClassCastException.
      return new ActivityStoreBinding((FrameLayout) rootView, clickLocation, labelAddress,
          labelPerson, labelPhone, labelStore, labelWorktime, layoutPerson, titleBar, tvAddress,
          tvPerson, tvPhone, tvStore, tvWorktime);
    }
    // Converts the stored id into its resource name, such as one ending in id/label_phone, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
