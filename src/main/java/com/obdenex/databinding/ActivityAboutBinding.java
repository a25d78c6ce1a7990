/*
 * Binds the activity_about layout. inflate builds the tree from R.layout.activity_about, and bind
 * resolves fourteen required children into final fields, in a fixed order: six
 * NoDoubleClickConstraintLayout rows, one title view and seven text views. The title view is not
 * stored itself; bind wraps it with CommonViewTitleBinding.bind and keeps that nested binding, so
 * code reaches the title's parts through titleBinding. A missing child ends bind with a
 * NullPointerException naming the first absent id, and the root must be a LinearLayout because
 * bind casts it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickConstraintLayout;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoDoubleClickConstraintLayout aboutLayout;

  /**
   * Filled from R.id.ll_about_share_log.
   */
  @NonNull
  public final NoDoubleClickConstraintLayout shareLogLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout checkUpdateLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout debugLayout;

  /**
   * Filled from R.id.ll_privacy_policy.
   */
  @NonNull
  public final NoDoubleClickConstraintLayout privacyPolicyLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout uploadLogLayout;

  /**
   * A nested binding built from the view under R.id.titlelayout, not a view itself.
   */
  @NonNull
  public final CommonViewTitleBinding titleBinding;

  @NonNull
  public final TextView aboutText;

  /**
   * Typed AppCompatTextView, unlike the other text fields. The view under tv_about_version must be
   * of that class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final TextView checkUpdateText;

  @NonNull
  public final TextView debugText;

  /**
   * Filled from R.id.tv_privacy_term.
   */
  @NonNull
  public final TextView privacyTermText;

  @NonNull
  public final TextView shareLogText;

  @NonNull
  public final TextView uploadLogText;

  private ActivityAboutBinding(@NonNull LinearLayout root,
      @NonNull NoDoubleClickConstraintLayout aboutLayout,
      @NonNull NoDoubleClickConstraintLayout shareLogLayout,
      @NonNull NoDoubleClickConstraintLayout checkUpdateLayout,
      @NonNull NoDoubleClickConstraintLayout debugLayout,
      @NonNull NoDoubleClickConstraintLayout privacyPolicyLayout,
      @NonNull NoDoubleClickConstraintLayout uploadLogLayout,
      @NonNull CommonViewTitleBinding titleBinding, @NonNull TextView aboutText,
      @NonNull AppCompatTextView versionText, @NonNull TextView checkUpdateText,
      @NonNull TextView debugText, @NonNull TextView privacyTermText,
      @NonNull TextView shareLogText, @NonNull TextView uploadLogText) {
    this.root = root;
    this.aboutLayout = aboutLayout;
    this.shareLogLayout = shareLogLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.debugLayout = debugLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.uploadLogLayout = uploadLogLayout;
    this.titleBinding = titleBinding;
    this.aboutText = aboutText;
    this.versionText = versionText;
    this.checkUpdateText = checkUpdateText;
    this.debugText = debugText;
    this.privacyTermText = privacyTermText;
    this.shareLogText = shareLogText;
    this.uploadLogText = uploadLogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so bind always receives the layout's root.
    // Passing parent still supplies layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id of the first required view that is not found is reported in the exception.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming that view.
    // The row layouts come first, then the title, then the text views.
    missingId: {
      id = R.id.ll_about;
      NoDoubleClickConstraintLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.ll_about_share_log;
      NoDoubleClickConstraintLayout shareLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLogLayout == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      NoDoubleClickConstraintLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      NoDoubleClickConstraintLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      NoDoubleClickConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload_log;
      NoDoubleClickConstraintLayout uploadLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is tested here. Only a missing
      // titlelayout takes the break, and the found view is then handed to
      // CommonViewTitleBinding.bind.
      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      CommonViewTitleBinding titleBinding = CommonViewTitleBinding.bind(titlelayout);

      // id changes only after the nested binding has been built, so the text-view checks report
      // their own ids.
      id = R.id.tv_about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView checkUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateText == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView debugText = ViewBindings.findChildViewById(rootView, id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_term;
      TextView privacyTermText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermText == null) {
        break missingId;
      }

      id = R.id.tv_share_log;
      TextView shareLogText = ViewBindings.findChildViewById(rootView, id);
      if (shareLogText == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView uploadLogText = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutLayout, shareLogLayout,
          checkUpdateLayout, debugLayout, privacyPolicyLayout, uploadLogLayout, titleBinding,
          aboutText, versionText, checkUpdateText, debugText, privacyTermText, shareLogText,
          uploadLogText);
    }
    // For example, if tv_debug is absent, id is R.id.tv_debug and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
