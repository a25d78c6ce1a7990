/*
 * Binds the views of the activity_about_us layout to typed public fields, so callers reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which builds the
 * layout and passes its root to bind, or by calling bind on a root they already hold. bind looks
 * up each required child by id in a fixed order and wraps the title include in its own binding. It
 * calls the private constructor only after every lookup succeeds; otherwise the first missing id
 * ends the search with a NullPointerException that names it. getRoot returns the same root view
 * that was bound.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * Every field is final and set once by the private constructor. Only bind calls that constructor,
 * after each view has been found, so no field is null on a built object.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView localImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView point1Image;

  @NonNull
  public final ImageView point2Image;

  @NonNull
  public final ImageView point3Image;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView titleImage;

  /**
   * Holds a binding built from the titlelayout view rather than the view itself, so the title's
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final CommonViewTitleTrBinding titleLayout;

  @NonNull
  public final AppCompatTextView phone1Text;

  @NonNull
  public final AppCompatTextView phone2Text;

  @NonNull
  public final AppCompatTextView phone3Text;

  @NonNull
  public final AppCompatTextView phoneSplitText;

  @NonNull
  public final TextView enterPhoneText;

  @NonNull
  public final TextView hintLocalText;

  @NonNull
  public final TextView hintPhoneText;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView orderPhoneText;

  @NonNull
  public final TextView subtitleText;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView localImage,
      @NonNull ImageView phoneImage, @NonNull ImageView point1Image, @NonNull ImageView point2Image,
      @NonNull ImageView point3Image, @NonNull ImageView qrCodeImage,
      @NonNull ImageView titleImage, @NonNull CommonViewTitleTrBinding titleLayout,
      @NonNull AppCompatTextView phone1Text, @NonNull AppCompatTextView phone2Text,
      @NonNull AppCompatTextView phone3Text, @NonNull AppCompatTextView phoneSplitText,
      @NonNull TextView enterPhoneText, @NonNull TextView hintLocalText,
      @NonNull TextView hintPhoneText, @NonNull TextView localText, @NonNull TextView orderPhoneText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.localImage = localImage;
    this.phoneImage = phoneImage;
    this.point1Image = point1Image;
    this.point2Image = point2Image;
    this.point3Image = point3Image;
    this.qrCodeImage = qrCodeImage;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.phone1Text = phone1Text;
    this.phone2Text = phone2Text;
    this.phone3Text = phone3Text;
    this.phoneSplitText = phoneSplitText;
    this.enterPhoneText = enterPhoneText;
    this.hintLocalText = hintLocalText;
    this.hintPhoneText = hintPhoneText;
    this.localText = localText;
    this.orderPhoneText = orderPhoneText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the view passed to bind, cast to RelativeLayout, so the cast in bind fixes the root
   * type this layout must have.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs to search; parent is still passed so the root picks up layout parameters
    // that fit it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, so the throw below is reached
    // only when some view is missing.
    missingId: {
      id = R.id.im_local;
      // findChildViewById returns null when no view under the root carries the id. Its result type
      // comes from the variable, so a view of another class fails here with a ClassCastException
      // instead of the missing-view error.
      ImageView localImage = ViewBindings.findChildViewById(rootView, id);
      if (localImage == null) {
        break missingId;
      }

      id = R.id.im_phone;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView point1Image = ViewBindings.findChildViewById(rootView, id);
      if (point1Image == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView point2Image = ViewBindings.findChildViewById(rootView, id);
      if (point2Image == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      ImageView point3Image = ViewBindings.findChildViewById(rootView, id);
      if (point3Image == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // Only the include's root is checked in this method; its inner views are left to
      // CommonViewTitleTrBinding.bind.
      CommonViewTitleTrBinding titleLayout = CommonViewTitleTrBinding.bind(titlelayout);

      id = R.id.tv_about_us_phone_1;
      AppCompatTextView phone1Text = ViewBindings.findChildViewById(rootView, id);
      if (phone1Text == null) {
        break missingId;
      }

      id = R.id.tv_about_us_phone_2;
      AppCompatTextView phone2Text = ViewBindings.findChildViewById(rootView, id);
      if (phone2Text == null) {
        break missingId;
      }

      id = R.id.tv_about_us_phone_3;
      AppCompatTextView phone3Text = ViewBindings.findChildViewById(rootView, id);
      if (phone3Text == null) {
        break missingId;
      }

      id = R.id.tv_about_us_phone_split;
      AppCompatTextView phoneSplitText = ViewBindings.findChildViewById(rootView, id);
      if (phoneSplitText == null) {
        break missingId;
      }

      id = R.id.tv_enter_phone;
      TextView enterPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_hint_local;
      TextView hintLocalText = ViewBindings.findChildViewById(rootView, id);
      if (hintLocalText == null) {
        break missingId;
      }

      id = R.id.tv_hint_phone;
      TextView hintPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (hintPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_order_phone;
      TextView orderPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, localImage, phoneImage,
          point1Image, point2Image, point3Image, qrCodeImage, titleImage, titleLayout, phone1Text,
          phone2Text, phone3Text, phoneSplitText, enterPhoneText, hintLocalText, hintPhoneText,
          localText, orderPhoneText, subtitleText);
    }
    // getResourceName gives the full name, such as "com.obdenex:id/tv_local" when tv_local is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The search stops at the first missing id in lookup order; if tv_hint_local and tv_local are
    // both missing, only tv_hint_local is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
