/*
 * Binds the views of the activity_task_fall_empty_second layout to typed fields. These are three
 * LinearLayouts, a FrameLayout, a SlideView, an EditText, a TextView, four RadioButtons together
 * with their RadioGroup, a ScrollView and a nested title bar binding. The inflate methods inflate
 * that layout and pass its root to bind. bind can also wrap a view tree that already exists. bind
 * resolves every required child by id in a fixed order and either returns the finished binding or
 * throws with the name of the first id not found. The field set and lookup order match
 * ActivityTaskReleaseBinding, but the layout resource inflated is a different one.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.slideview.SlideView;

public final class ActivityTaskFallEmptySecondBinding implements ViewBinding {
  /**
   * Root view, handed out by getRoot and typed as RelativeLayout, which the cast in bind requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addSceneItem;

  @NonNull
  public final LinearLayout addSignatureItem;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout bottomBtn;

  @NonNull
  public final SlideView btnDone;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final TextView exceptionCaseHint;

  @NonNull
  public final RadioButton rbtnReleaseChange;

  @NonNull
  public final RadioButton rbtnReleaseNone;

  @NonNull
  public final RadioButton rbtnReleaseOther;

  @NonNull
  public final RadioButton rbtnReleaseSelf;

  @NonNull
  public final RadioGroup rgRelease;

  @NonNull
  public final ScrollView scrollTaskRelease;

  /**
   * Nested binding created from the child with id top. Views inside the title bar are reached
   * through this object.
   */
  @NonNull
  public final CommonViewTitleBinding titleBar;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private ActivityTaskFallEmptySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addSceneItem, @NonNull LinearLayout addSignatureItem,
      @NonNull LinearLayout bottom, @NonNull FrameLayout bottomBtn, @NonNull SlideView btnDone,
      @NonNull EditText commentContent, @NonNull TextView exceptionCaseHint,
      @NonNull RadioButton rbtnReleaseChange, @NonNull RadioButton rbtnReleaseNone,
      @NonNull RadioButton rbtnReleaseOther, @NonNull RadioButton rbtnReleaseSelf,
      @NonNull RadioGroup rgRelease, @NonNull ScrollView scrollTaskRelease,
      @NonNull CommonViewTitleBinding titleBar) {
    this.rootView = rootView;
    this.addSceneItem = addSceneItem;
    this.addSignatureItem = addSignatureItem;
    this.bottom = bottom;
    this.bottomBtn = bottomBtn;
    this.btnDone = btnDone;
    this.commentContent = commentContent;
    this.exceptionCaseHint = exceptionCaseHint;
    this.rbtnReleaseChange = rbtnReleaseChange;
    this.rbtnReleaseNone = rbtnReleaseNone;
    this.rbtnReleaseOther = rbtnReleaseOther;
    this.rbtnReleaseSelf = rbtnReleaseSelf;
    this.rgRelease = rgRelease;
    this.scrollTaskRelease = scrollTaskRelease;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskFallEmptySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskFallEmptySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. A non-null parent is used only to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_task_fall_empty_second, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskFallEmptySecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Writing each id before its lookup means that after a break, id names the view that was not
    // found. For example, if every view through rbtn_release_none is present but
    // rbtn_release_other is missing, id is R.id.rbtn_release_other and the lookups for
    // rbtn_release_self onward are skipped.
    missingId: {
      id = R.id.add_scene_item;
      LinearLayout addSceneItem = ViewBindings.findChildViewById(rootView, id);
      if (addSceneItem == null) {
        break missingId;
      }

      id = R.id.add_signature_item;
      LinearLayout addSignatureItem = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureItem == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      FrameLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.btn_done;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id that is not a SlideView raises ClassCastException instead of taking the
      // break.
      SlideView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.exception_case_hint;
      TextView exceptionCaseHint = ViewBindings.findChildViewById(rootView, id);
      if (exceptionCaseHint == null) {
        break missingId;
      }

      id = R.id.rbtn_release_change;
      RadioButton rbtnReleaseChange = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseChange == null) {
        break missingId;
      }

      id = R.id.rbtn_release_none;
      RadioButton rbtnReleaseNone = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseNone == null) {
        break missingId;
      }

      id = R.id.rbtn_release_other;
      RadioButton rbtnReleaseOther = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseOther == null) {
        break missingId;
      }

      id = R.id.rbtn_release_self;
      RadioButton rbtnReleaseSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReleaseSelf == null) {
        break missingId;
      }

      id = R.id.rg_release;
      RadioGroup rgRelease = ViewBindings.findChildViewById(rootView, id);
      if (rgRelease == null) {
        break missingId;
      }

      id = R.id.scroll_task_release;
      ScrollView scrollTaskRelease = ViewBindings.findChildViewById(rootView, id);
      if (scrollTaskRelease == null) {
        break missingId;
      }

      // Looks up the title bar's container by the id top, so a missing title bar is reported by
      // that name rather than by titleBar.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Created only after top is found, because bind on the nested binding needs a non-null view.
      CommonViewTitleBinding titleBar = CommonViewTitleBinding.bind(top);

      // Reached only when all fourteen lookups succeeded. The root must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTaskFallEmptySecondBinding((RelativeLayout) rootView, addSceneItem,
          addSignatureItem, bottom, bottomBtn, btnDone, commentContent, exceptionCaseHint,
          rbtnReleaseChange, rbtnReleaseNone, rbtnReleaseOther, rbtnReleaseSelf, rgRelease,
          scrollTaskRelease, titleBar);
    }
    // Maps the last id tried to its full resource name, such as one ending in
    // id/rbtn_release_other, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
