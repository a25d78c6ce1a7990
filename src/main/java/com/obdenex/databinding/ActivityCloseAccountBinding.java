/*
 * Binds the activity_close_account layout, rooted in a RelativeLayout, to typed fields. These are
 * an EditText, four CheckBox views, four RelativeLayout views, a LinearLayout, a TextView and an
 * included title section. Construction goes through inflate or bind, and bind looks up each id in
 * order, building the binding only when all of them are present. The included title view is
 * wrapped in its own CommonViewTitleBinding, so title widgets are reached through titleLayout
 * rather than as fields of this class.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityCloseAccountBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here, so getRoot and the cast in bind both rely on the
   * layout's top view having that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputReason;

  @NonNull
  public final CheckBox imBadUse;

  @NonNull
  public final CheckBox imNotDoing;

  @NonNull
  public final CheckBox imOther;

  @NonNull
  public final CheckBox imUserOther;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBadUse;

  @NonNull
  public final RelativeLayout rlNotDoing;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlUserOther;

  /**
   * A nested binding rather than a view. It is built in bind from the view with id titlelayout,
   * and that id's spelling differs from this field name.
   */
  @NonNull
  public final CommonViewTitleBinding titleLayout;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private ActivityCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputReason, @NonNull CheckBox imBadUse, @NonNull CheckBox imNotDoing,
      @NonNull CheckBox imOther, @NonNull CheckBox imUserOther, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlBadUse, @NonNull RelativeLayout rlNotDoing,
      @NonNull RelativeLayout rlOther, @NonNull RelativeLayout rlUserOther,
      @NonNull CommonViewTitleBinding titleLayout, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.etInputReason = etInputReason;
    this.imBadUse = imBadUse;
    this.imNotDoing = imNotDoing;
    this.imOther = imOther;
    this.imUserOther = imUserOther;
    this.llContent = llContent;
    this.rlBadUse = rlBadUse;
    this.rlNotDoing = rlNotDoing;
    this.rlOther = rlOther;
    this.rlUserOther = rlUserOther;
    this.titleLayout = titleLayout;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build LayoutParams. Attaching happens after
    // inflation and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // For example, if all four CheckBox views are found but ll_content is not, the break leaves id
    // at R.id.ll_content, and the RelativeLayout and title lookups are skipped.
    missingId: {
      id = R.id.et_input_reason;
      EditText etInputReason = ViewBindings.findChildViewById(rootView, id);
      if (etInputReason == null) {
        break missingId;
      }

      id = R.id.im_bad_use;
      CheckBox imBadUse = ViewBindings.findChildViewById(rootView, id);
      if (imBadUse == null) {
        break missingId;
      }

      id = R.id.im_not_doing;
      CheckBox imNotDoing = ViewBindings.findChildViewById(rootView, id);
      if (imNotDoing == null) {
        break missingId;
      }

      id = R.id.im_other;
      CheckBox imOther = ViewBindings.findChildViewById(rootView, id);
      if (imOther == null) {
        break missingId;
      }

      id = R.id.im_user_other;
      CheckBox imUserOther = ViewBindings.findChildViewById(rootView, id);
      if (imUserOther == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_bad_use;
      RelativeLayout rlBadUse = ViewBindings.findChildViewById(rootView, id);
      if (rlBadUse == null) {
        break missingId;
      }

      id = R.id.rl_not_doing;
      RelativeLayout rlNotDoing = ViewBindings.findChildViewById(rootView, id);
      if (rlNotDoing == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_user_other;
      RelativeLayout rlUserOther = ViewBindings.findChildViewById(rootView, id);
      if (rlUserOther == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // The include is found as a plain View because its type is not needed. Only the nested
      // binding built from it is kept.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs before tv_close is checked, so any exception from the nested bind propagates
      // first. If tv_close then turns out to be missing, this nested binding is discarded and the
      // message names tv_close.
      CommonViewTitleBinding binding_titleLayout = CommonViewTitleBinding.bind(titleLayout);

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what gets stored in titleLayout.
      return new ActivityCloseAccountBinding((RelativeLayout) rootView, etInputReason, imBadUse,
          imNotDoing, imOther, imUserOther, llContent, rlBadUse, rlNotDoing, rlOther, rlUserOther,
          binding_titleLayout, tvClose);
    }
    // id still holds the last value assigned before the break, which is the resource id of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
