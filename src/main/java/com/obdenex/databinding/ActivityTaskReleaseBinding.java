/*
 * Binds the views of the activity_task_release layout to typed fields. These are layouts for extra
 * items, a SlideView, a comment EditText, a hint TextView, four RadioButtons and the RadioGroup, a
 * ScrollView and a nested title bar. The inflate methods inflate the layout and feed its root to
 * bind, which can also be applied to an existing view tree. bind checks the required ids one by
 * one in a fixed order. It stops at the first one it cannot find and reports it in a
 * NullPointerException. Otherwise it builds the binding through the private constructor, which
 * sets each final field once.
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

public final class ActivityTaskReleaseBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot as a RelativeLayout.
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

  /**
   * Declared as SlideView, so the lookup in bind casts the found view to that type. A view of any
   * other type with id btn_done throws ClassCastException.
   */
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
   * Binding built from the child view with id top, through which the title bar's own views are
   * reached.
   */
  @NonNull
  public final CommonViewTitleBinding titleBar;

  /**
   * Private constructor. bind is the only caller and passes it views that are all non-null.
   */
  private ActivityTaskReleaseBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the new root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout's root rather than the
    // parent. A non-null parent only supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_task_release, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so at a break it still identifies the missing view.
    // For example, with add_scene_item present but add_signature_item absent, the block exits on
    // the second step with id equal to R.id.add_signature_item.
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

      // The title bar is found by the id top, so that resource name, not titleBar, appears in the
      // error if it is absent.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built last, after top is known to be non-null, and before the outer
      // binding is constructed.
      CommonViewTitleBinding titleBar = CommonViewTitleBinding.bind(top);

      // Runs only once every lookup has succeeded. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ActivityTaskReleaseBinding((RelativeLayout) rootView, addSceneItem,
          addSignatureItem, bottom, bottomBtn, btnDone, commentContent, exceptionCaseHint,
          rbtnReleaseChange, rbtnReleaseNone, rbtnReleaseOther, rbtnReleaseSelf, rgRelease,
          scrollTaskRelease, titleBar);
    }
    // Converts the recorded id into its resource name, such as one ending in
    // id/add_signature_item, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
