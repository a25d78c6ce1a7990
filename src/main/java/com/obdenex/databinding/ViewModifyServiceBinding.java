/*
 * Gives typed, non-null references to the LinearLayoutCompat root of the view_modify_service
 * layout and to its twenty-one required children. These are text views, a trailer checkbox, four
 * ConstraintLayout sections, a RelativeLayout wheel section, three plain View children and two
 * RecyclerViews. The inflate overloads create the tree and pass its root to bind, and bind may
 * also be called on a tree inflated elsewhere. bind resolves the IDs one by one in a fixed order
 * and stops at the first it cannot find, so a returned binding has every field set.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;

public final class ViewModifyServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view passed in, not through an ID lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final CheckBox cbTrailer;

  @NonNull
  public final TextView labelCurEnv;

  @NonNull
  public final TextView labelCurService;

  @NonNull
  public final TextView labelWheel;

  @NonNull
  public final ConstraintLayout layoutNeedCrane;

  @NonNull
  public final ConstraintLayout layoutNeedDigger;

  @NonNull
  public final ConstraintLayout layoutNeedForklift;

  @NonNull
  public final ConstraintLayout layoutNeedTrailer;

  @NonNull
  public final RelativeLayout layoutWheel;

  @NonNull
  public final View lineCb;

  @NonNull
  public final View lineWheel;

  @NonNull
  public final View marginCb;

  @NonNull
  public final RecyclerView rcvCurEnv;

  @NonNull
  public final RecyclerView rcvWheel;

  @NonNull
  public final TextView tvCraneWeight;

  @NonNull
  public final TextView tvDiggerWeight;

  @NonNull
  public final TextView tvForkliftWeight;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final SuggestRepairedTextView tvSuggestRepaired;

  @NonNull
  public final TextView tvTrailerWeight;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view.
   */
  private ViewModifyServiceBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnModify,
      @NonNull CheckBox cbTrailer, @NonNull TextView labelCurEnv, @NonNull TextView labelCurService,
      @NonNull TextView labelWheel, @NonNull ConstraintLayout layoutNeedCrane,
      @NonNull ConstraintLayout layoutNeedDigger, @NonNull ConstraintLayout layoutNeedForklift,
      @NonNull ConstraintLayout layoutNeedTrailer, @NonNull RelativeLayout layoutWheel,
      @NonNull View lineCb, @NonNull View lineWheel, @NonNull View marginCb,
      @NonNull RecyclerView rcvCurEnv, @NonNull RecyclerView rcvWheel,
      @NonNull TextView tvCraneWeight, @NonNull TextView tvDiggerWeight,
      @NonNull TextView tvForkliftWeight, @NonNull TextView tvService,
      @NonNull SuggestRepairedTextView tvSuggestRepaired, @NonNull TextView tvTrailerWeight) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.cbTrailer = cbTrailer;
    this.labelCurEnv = labelCurEnv;
    this.labelCurService = labelCurService;
    this.labelWheel = labelWheel;
    this.layoutNeedCrane = layoutNeedCrane;
    this.layoutNeedDigger = layoutNeedDigger;
    this.layoutNeedForklift = layoutNeedForklift;
    this.layoutNeedTrailer = layoutNeedTrailer;
    this.layoutWheel = layoutWheel;
    this.lineCb = lineCb;
    this.lineWheel = lineWheel;
    this.marginCb = marginCb;
    this.rcvCurEnv = rcvCurEnv;
    this.rcvWheel = rcvWheel;
    this.tvCraneWeight = tvCraneWeight;
    this.tvDiggerWeight = tvDiggerWeight;
    this.tvForkliftWeight = tvForkliftWeight;
    this.tvService = tvService;
    this.tvSuggestRepaired = tvSuggestRepaired;
    this.tvTrailerWeight = tvTrailerWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes; the
   * container the root is later added to applies its defaults unless the caller sets some.
   */
  @NonNull
  public static ViewModifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The addView below then attaches it, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_modify_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModifyServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the ID that was
    // being looked up.
    int id;
    // Each null lookup breaks out of this block, and reaching its end means every view was found.
    // Example: if every view before tv_service is present but tv_service is absent, id still
    // equals R.id.tv_service and the exception names it.
    missingId: {
      id = R.id.btn_modify;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when the root is not a ViewGroup, so such a root fails on this first
      // lookup.
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cb_trailer;
      CheckBox cbTrailer = ViewBindings.findChildViewById(rootView, id);
      if (cbTrailer == null) {
        break missingId;
      }

      id = R.id.label_cur_env;
      TextView labelCurEnv = ViewBindings.findChildViewById(rootView, id);
      if (labelCurEnv == null) {
        break missingId;
      }

      id = R.id.label_cur_service;
      TextView labelCurService = ViewBindings.findChildViewById(rootView, id);
      if (labelCurService == null) {
        break missingId;
      }

      id = R.id.label_wheel;
      TextView labelWheel = ViewBindings.findChildViewById(rootView, id);
      if (labelWheel == null) {
        break missingId;
      }

      id = R.id.layout_need_crane;
      ConstraintLayout layoutNeedCrane = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedCrane == null) {
        break missingId;
      }

      id = R.id.layout_need_digger;
      ConstraintLayout layoutNeedDigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedDigger == null) {
        break missingId;
      }

      id = R.id.layout_need_forklift;
      ConstraintLayout layoutNeedForklift = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedForklift == null) {
        break missingId;
      }

      id = R.id.layout_need_trailer;
      ConstraintLayout layoutNeedTrailer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedTrailer == null) {
        break missingId;
      }

      id = R.id.layout_wheel;
      RelativeLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }

      id = R.id.line_cb;
      // Declared as plain View, so a view of any class with this ID is accepted.
      View lineCb = ViewBindings.findChildViewById(rootView, id);
      if (lineCb == null) {
        break missingId;
      }

      id = R.id.line_wheel;
      View lineWheel = ViewBindings.findChildViewById(rootView, id);
      if (lineWheel == null) {
        break missingId;
      }

      id = R.id.margin_cb;
      View marginCb = ViewBindings.findChildViewById(rootView, id);
      if (marginCb == null) {
        break missingId;
      }

      id = R.id.rcv_cur_env;
      RecyclerView rcvCurEnv = ViewBindings.findChildViewById(rootView, id);
      if (rcvCurEnv == null) {
        break missingId;
      }

      id = R.id.rcv_wheel;
      RecyclerView rcvWheel = ViewBindings.findChildViewById(rootView, id);
      if (rcvWheel == null) {
        break missingId;
      }

      id = R.id.tv_crane_weight;
      TextView tvCraneWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCraneWeight == null) {
        break missingId;
      }

      id = R.id.tv_digger_weight;
      TextView tvDiggerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDiggerWeight == null) {
        break missingId;
      }

      id = R.id.tv_forklift_weight;
      TextView tvForkliftWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvForkliftWeight == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_suggest_repaired;
      // The result is cast to the declared type at assignment, so if this ID sits on a view that
      // is not a SuggestRepairedTextView, bind throws ClassCastException instead of the
      // missing-view exception.
      SuggestRepairedTextView tvSuggestRepaired = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestRepaired == null) {
        break missingId;
      }

      id = R.id.tv_trailer_weight;
      TextView tvTrailerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerWeight == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a tree with every child present but a root that
      // is not a LinearLayoutCompat fails with ClassCastException.
      return new ViewModifyServiceBinding((LinearLayoutCompat) rootView, btnModify, cbTrailer,
          labelCurEnv, labelCurService, labelWheel, layoutNeedCrane, layoutNeedDigger,
          layoutNeedForklift, layoutNeedTrailer, layoutWheel, lineCb, lineWheel, marginCb, rcvCurEnv,
          rcvWheel, tvCraneWeight, tvDiggerWeight, tvForkliftWeight, tvService, tvSuggestRepaired,
          tvTrailerWeight);
    }
    // getResourceName turns the integer ID into its qualified resource name, one ending in
    // id/tv_service for the example above, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
