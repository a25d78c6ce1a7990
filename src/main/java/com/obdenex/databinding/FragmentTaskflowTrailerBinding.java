/*
 * Holds typed references to the views of the fragment_taskflow_trailer layout, whose root is a
 * RelativeLayout. Callers either use inflate, which inflates the layout, optionally adds it to a
 * parent and hands the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each required child by id in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;

/**
 * Instances are created only by bind, after every lookup has succeeded, so each field below is
 * non-null and stays fixed for the object's lifetime.
 */
public final class FragmentTaskflowTrailerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final SlideView btnDone;

  @NonNull
  public final RelativeLayout btnNav;

  @NonNull
  public final View divider2;

  /**
   * Looked up under R.id.layout_trailer_address, so the field name does not match the id.
   */
  @NonNull
  public final ConstraintLayout trailerAddressLayout;

  @NonNull
  public final SuggestNoticeView suggestNotice;

  @NonNull
  public final LinearLayout tasklayout;

  /**
   * Holds a nested binding instead of a raw view; its root is the view found under
   * R.id.titlelayout.
   */
  @NonNull
  public final CommonViewTitleBinding titlelayout;

  @NonNull
  public final SuggestRepairedTextView tvSuggestRepaired;

  @NonNull
  public final TextView tvTrailerAddress;

  private FragmentTaskflowTrailerBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull SlideView btnDone, @NonNull RelativeLayout btnNav, @NonNull View divider2,
      @NonNull ConstraintLayout trailerAddressLayout, @NonNull SuggestNoticeView suggestNotice,
      @NonNull LinearLayout tasklayout, @NonNull CommonViewTitleBinding titlelayout,
      @NonNull SuggestRepairedTextView tvSuggestRepaired, @NonNull TextView tvTrailerAddress) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnDone = btnDone;
    this.btnNav = btnNav;
    this.divider2 = divider2;
    this.trailerAddressLayout = trailerAddressLayout;
    this.suggestNotice = suggestNotice;
    this.tasklayout = tasklayout;
    this.titlelayout = titlelayout;
    this.tvSuggestRepaired = tvSuggestRepaired;
    this.tvTrailerAddress = tvTrailerAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskflowTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskflowTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and uses
    // parent only to build layout params. With true it would return the parent instead. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_taskflow_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskflowTrailerBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for, so after a break out of the labelled
    // block it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bmapView;
      // Lookups run in this order; if several views are absent, only the first one in this
      // sequence is reported.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_done;
      SlideView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      RelativeLayout btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_trailer_address;
      ConstraintLayout trailerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailerAddressLayout == null) {
        break missingId;
      }

      id = R.id.suggest_notice;
      SuggestNoticeView suggestNotice = ViewBindings.findChildViewById(rootView, id);
      if (suggestNotice == null) {
        break missingId;
      }

      id = R.id.tasklayout;
      LinearLayout tasklayout = ViewBindings.findChildViewById(rootView, id);
      if (tasklayout == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // The raw view is wrapped before construction, so callers reach the title's children through
      // titlelayout rather than through the view itself.
      CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

      id = R.id.tv_suggest_repaired;
      SuggestRepairedTextView tvSuggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_trailer_address;
      TextView tvTrailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerAddress == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTaskflowTrailerBinding((RelativeLayout) rootView, bmapView, btnDone,
          btnNav, divider2, trailerAddressLayout, suggestNotice, tasklayout, binding_titlelayout,
          tvSuggestRepaired, tvTrailerAddress);
    }
    // Reached only through a break, and turns the numeric id into its resource name. For example,
    // a missing btn_nav yields a message ending in the full resource name of btn_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
