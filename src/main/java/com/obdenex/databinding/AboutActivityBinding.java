/*
 * Holds typed references to the views of the about_activity layout, so callers reach them without
 * repeated lookups. inflate builds the layout and can attach it to a parent, then hands the root
 * to bind. bind looks up each required child by id in a fixed order and wraps the included title
 * bar in its own CommonViewTitleBinding. It then returns a fully populated instance or throws,
 * naming the first id it could not find. The fields are final and set only at construction.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyrightcompony;

  @NonNull
  public final TextView copyrightlevel;

  @NonNull
  public final TextView gotowelcomeindex;

  @NonNull
  public final ImageView ivBackgroud;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvServiceProtocols;

  /**
   * The constructor is private, so instances come only from bind, which passes it no null view.
   */
  private AboutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyrightcompony, @NonNull TextView copyrightlevel,
      @NonNull TextView gotowelcomeindex, @NonNull ImageView ivBackgroud,
      @NonNull LinearLayout linearLayout1, @NonNull CommonViewTitleBinding titlelayout,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvServiceProtocols) {
    this.rootView = rootView;
    this.copyrightcompony = copyrightcompony;
    this.copyrightlevel = copyrightlevel;
    this.gotowelcomeindex = gotowelcomeindex;
    this.ivBackgroud = ivBackgroud;
    this.linearLayout1 = linearLayout1;
    this.titlelayout = titlelayout;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvServiceProtocols = tvServiceProtocols;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id holding the first missing view's id, which the error message uses. The
    // order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.copyrightcompony;
      TextView copyrightcompony = ViewBindings.findChildViewById(rootView, id);
      if (copyrightcompony == null) {
        break missingId;
      }

      id = R.id.copyrightlevel;
      TextView copyrightlevel = ViewBindings.findChildViewById(rootView, id);
      if (copyrightlevel == null) {
        break missingId;
      }

      id = R.id.gotowelcomeindex;
      TextView gotowelcomeindex = ViewBindings.findChildViewById(rootView, id);
      if (gotowelcomeindex == null) {
        break missingId;
      }

      id = R.id.iv_backgroud;
      ImageView ivBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroud == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // The title bar is found as a plain View because it is the root of an included layout, and
      // it is then wrapped in a nested binding.
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_protocols;
      TextView tvServiceProtocols = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProtocols == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises a
      // ClassCastException here.
      return new AboutActivityBinding((RelativeLayout) rootView, copyrightcompony, copyrightlevel,
          gotowelcomeindex, ivBackgroud, linearLayout1, binding_titlelayout, tvPrivatePolicy,
          tvServiceProtocols);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers may use every
    // field directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
