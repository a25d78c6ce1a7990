/*
 * Holds the views of an activity screen under a RelativeLayout root: two LinearLayout containers,
 * a SlideView, a check box, an edit field, a scroll view and two included blocks. bind looks up
 * all eight children in declaration order. The two included ones are wrapped in their own
 * bindings, ViewCommonTipsBinding and CommonViewTitleBinding, before the holder is built. Any
 * absent child ends the lookup and raises a NullPointerException naming it; the inflate methods
 * create the tree and forward it to bind.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.slideview.SlideView;

public final class TaskDoingChakanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addItem;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final SlideView btnDone;

  @NonNull
  public final CheckBox cbTaskFail;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final ScrollView srcollChakan;

  /**
   * This field holds the binding of the included view, not the view itself, and the included
   * view's children are reached through it.
   */
  @NonNull
  public final ViewCommonTipsBinding tips9511;

  /**
   * This is also a nested binding, built from the child with id top.
   */
  @NonNull
  public final CommonViewTitleBinding top;

  private TaskDoingChakanActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addItem, @NonNull LinearLayout bottom, @NonNull SlideView btnDone,
      @NonNull CheckBox cbTaskFail, @NonNull EditText commentContent,
      @NonNull ScrollView srcollChakan, @NonNull ViewCommonTipsBinding tips9511,
      @NonNull CommonViewTitleBinding top) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.bottom = bottom;
    this.btnDone = btnDone;
    this.cbTaskFail = cbTaskFail;
    this.commentContent = commentContent;
    this.srcollChakan = srcollChakan;
    this.tips9511 = tips9511;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDoingChakanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this is the same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDoingChakanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.task_doing_chakan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDoingChakanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Up to eight lookups run. With add_item present but bottom absent, for example, the block is
    // left after the second lookup and the remaining six are never tried.
    missingId: {
      id = R.id.add_item;
      LinearLayout addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_done;
      SlideView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_task_fail;
      CheckBox cbTaskFail = ViewBindings.findChildViewById(rootView, id);
      if (cbTaskFail == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.srcoll_chakan;
      ScrollView srcollChakan = ViewBindings.findChildViewById(rootView, id);
      if (srcollChakan == null) {
        break missingId;
      }

      id = R.id.tips_9511;
      View tips9511 = ViewBindings.findChildViewById(rootView, id);
      if (tips9511 == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind runs before the later
      // lookups, and any failure it raises ends this bind too.
      ViewCommonTipsBinding binding_tips9511 = ViewCommonTipsBinding.bind(tips9511);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      CommonViewTitleBinding binding_top = CommonViewTitleBinding.bind(top);

      // The root must be a RelativeLayout for this cast to succeed.
      return new TaskDoingChakanActivityBinding((RelativeLayout) rootView, addItem, bottom, btnDone,
          cbTaskFail, commentContent, srcollChakan, binding_tips9511, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id assigned before the break, so the message names that one view,
    // for example package:id/tips_9511 when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
