/*
 * Holds typed references to the views of the frag_main_setting layout so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each of 41 views by resource id in a fixed order and constructs the
 * binding only when all of them are present. A missing view ends binding with a
 * NullPointerException naming the first absent id. All references are final and set once in the
 * constructor, and getRoot hands back the top FrameLayout.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.NoDoubleClickConstraintLayout;
import com.obdenex.common.widget.NoDoubleClickTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The constructor is
 * private, so bind is the only way an instance comes into being, whether called directly or
 * through inflate.
 */
public final class FragMainSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts its argument to FrameLayout, so a root of another
   * class fails there with ClassCastException rather than at a later use.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.cl_employees and typed as the custom NoDoubleClickConstraintLayout. The layout
   * must declare that class, or a subclass, at this id, or the assignment in bind fails its cast.
   */
  @NonNull
  public final NoDoubleClickConstraintLayout employeesLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout profileLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout settingVcodeLayout;

  /**
   * Bound from R.id.iv_about_back.
   */
  @NonNull
  public final ImageView aboutBackIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView userRateLevelIcon;

  /**
   * Bound from R.id.line_employees. It is typed as plain View, so any view class at that id is
   * accepted.
   */
  @NonNull
  public final View employeesDivider;

  @NonNull
  public final NoDoubleClickConstraintLayout certificationLayout;

  @NonNull
  public final LinearLayout helpBlock;

  @NonNull
  public final LinearLayout helpRightBlock;

  @NonNull
  public final NoDoubleClickConstraintLayout joinAppLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout keepAliveLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout notificationLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout permissionCheckLayout;

  /**
   * Bound from R.id.ll_pingan_code, so searching layout XML for the field name will not find it.
   */
  @NonNull
  public final NoDoubleClickConstraintLayout insurerCodeLayout;

  @NonNull
  public final LinearLayout rateLevelLayout;

  @NonNull
  public final LinearLayout shopTaskQrcodeLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout stagnationLayout;

  @NonNull
  public final LinearLayout stuffMgrLayout;

  @NonNull
  public final NoDoubleClickConstraintLayout walletLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView amountHintText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView carNumberText;

  @NonNull
  public final TextView certificationStatusText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final NoDoubleClickTextView help1Text;

  @NonNull
  public final NoDoubleClickTextView help2Text;

  @NonNull
  public final NoDoubleClickTextView help3Text;

  @NonNull
  public final TextView joinAppStatusText;

  @NonNull
  public final TextView joinCompanyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView userRateLevelNameText;

  @NonNull
  public final TextView userRateLevelScoreText;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. The layout must declare that class
   * or a subclass for R.id.tv_version.
   */
  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final View keepAliveView;

  /**
   * Bound from R.id.view_pingcode, whose name differs from the field name.
   */
  @NonNull
  public final View insurerCodeView;

  @NonNull
  public final View stagnationView;

  private FragMainSettingBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickConstraintLayout employeesLayout,
      @NonNull ConstraintLayout infoLayout,
      @NonNull NoDoubleClickConstraintLayout profileLayout,
      @NonNull NoDoubleClickConstraintLayout settingVcodeLayout, @NonNull ImageView aboutBackIcon,
      @NonNull CircleImageView avatarImage, @NonNull ImageView userRateLevelIcon,
      @NonNull View employeesDivider,
      @NonNull NoDoubleClickConstraintLayout certificationLayout,
      @NonNull LinearLayout helpBlock, @NonNull LinearLayout helpRightBlock,
      @NonNull NoDoubleClickConstraintLayout joinAppLayout,
      @NonNull NoDoubleClickConstraintLayout keepAliveLayout,
      @NonNull NoDoubleClickConstraintLayout notificationLayout,
      @NonNull NoDoubleClickConstraintLayout permissionCheckLayout,
      @NonNull NoDoubleClickConstraintLayout insurerCodeLayout,
      @NonNull LinearLayout rateLevelLayout, @NonNull LinearLayout shopTaskQrcodeLayout,
      @NonNull NoDoubleClickConstraintLayout stagnationLayout,
      @NonNull LinearLayout stuffMgrLayout,
      @NonNull NoDoubleClickConstraintLayout walletLayout, @NonNull RelativeLayout statusLayout,
      @NonNull TextView amountHintText, @NonNull TextView applyText, @NonNull TextView carNumberText,
      @NonNull TextView certificationStatusText, @NonNull TextView companyNameText,
      @NonNull NoDoubleClickTextView help1Text, @NonNull NoDoubleClickTextView help2Text,
      @NonNull NoDoubleClickTextView help3Text, @NonNull TextView joinAppStatusText,
      @NonNull TextView joinCompanyText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView statusText, @NonNull TextView userRateLevelNameText,
      @NonNull TextView userRateLevelScoreText, @NonNull AppCompatTextView versionText,
      @NonNull View keepAliveView, @NonNull View insurerCodeView, @NonNull View stagnationView) {
    this.rootView = rootView;
    this.employeesLayout = employeesLayout;
    this.infoLayout = infoLayout;
    this.profileLayout = profileLayout;
    this.settingVcodeLayout = settingVcodeLayout;
    this.aboutBackIcon = aboutBackIcon;
    this.avatarImage = avatarImage;
    this.userRateLevelIcon = userRateLevelIcon;
    this.employeesDivider = employeesDivider;
    this.certificationLayout = certificationLayout;
    this.helpBlock = helpBlock;
    this.helpRightBlock = helpRightBlock;
    this.joinAppLayout = joinAppLayout;
    this.keepAliveLayout = keepAliveLayout;
    this.notificationLayout = notificationLayout;
    this.permissionCheckLayout = permissionCheckLayout;
    this.insurerCodeLayout = insurerCodeLayout;
    this.rateLevelLayout = rateLevelLayout;
    this.shopTaskQrcodeLayout = shopTaskQrcodeLayout;
    this.stagnationLayout = stagnationLayout;
    this.stuffMgrLayout = stuffMgrLayout;
    this.walletLayout = walletLayout;
    this.statusLayout = statusLayout;
    this.amountHintText = amountHintText;
    this.applyText = applyText;
    this.carNumberText = carNumberText;
    this.certificationStatusText = certificationStatusText;
    this.companyNameText = companyNameText;
    this.help1Text = help1Text;
    this.help2Text = help2Text;
    this.help3Text = help3Text;
    this.joinAppStatusText = joinAppStatusText;
    this.joinCompanyText = joinCompanyText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.userRateLevelNameText = userRateLevelNameText;
    this.userRateLevelScoreText = userRateLevelScoreText;
    this.versionText = versionText;
    this.keepAliveView = keepAliveView;
    this.insurerCodeView = insurerCodeView;
    this.stagnationView = stagnationView;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that fit the
    // parent while keeping the attach step separate. As a result, bind always receives the
    // layout's own root, not the parent that an attaching inflate would return instead.
    View root = inflater.inflate(R.layout.frag_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, including one inflated elsewhere. Each
   * lookup goes through ViewBindings.findChildViewById on rootView, and the checks run in the same
   * order as the fields.
   */
  @NonNull
  public static FragMainSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed check jump to the single error path below it. Control
    // leaves the block normally only through a break, because a full pass returns from inside the
    // block. For example, if both cl_info and tv_name are missing, id holds R.id.cl_info when the
    // break fires, so only cl_info is named.
    missingId: {
      // Each step sets id before its lookup. Moving an assignment after its findChildViewById call
      // would make the error name the previous view instead.
      id = R.id.cl_employees;
      NoDoubleClickConstraintLayout employeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesLayout == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      NoDoubleClickConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.cl_setting_vcode;
      NoDoubleClickConstraintLayout settingVcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVcodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_about_back;
      ImageView aboutBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_user_rate_level;
      ImageView userRateLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRateLevelIcon == null) {
        break missingId;
      }

      id = R.id.line_employees;
      View employeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (employeesDivider == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      NoDoubleClickConstraintLayout certificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_block;
      LinearLayout helpBlock = ViewBindings.findChildViewById(rootView, id);
      if (helpBlock == null) {
        break missingId;
      }

      id = R.id.ll_help_right_block;
      LinearLayout helpRightBlock = ViewBindings.findChildViewById(rootView, id);
      if (helpRightBlock == null) {
        break missingId;
      }

      id = R.id.ll_join_app;
      NoDoubleClickConstraintLayout joinAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinAppLayout == null) {
        break missingId;
      }

      id = R.id.ll_keep_alive;
      NoDoubleClickConstraintLayout keepAliveLayout = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveLayout == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      NoDoubleClickConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.ll_permission_check;
      NoDoubleClickConstraintLayout permissionCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionCheckLayout == null) {
        break missingId;
      }

      id = R.id.ll_pingan_code;
      NoDoubleClickConstraintLayout insurerCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (insurerCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_rate_level;
      LinearLayout rateLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLevelLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop_task_qrcode;
      LinearLayout shopTaskQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopTaskQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_stagnation;
      NoDoubleClickConstraintLayout stagnationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stagnationLayout == null) {
        break missingId;
      }

      id = R.id.ll_stuff_mgr;
      LinearLayout stuffMgrLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuffMgrLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      NoDoubleClickConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_hint;
      TextView amountHintText = ViewBindings.findChildViewById(rootView, id);
      if (amountHintText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView carNumberText = ViewBindings.findChildViewById(rootView, id);
      if (carNumberText == null) {
        break missingId;
      }

      id = R.id.tv_certification_status;
      TextView certificationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (certificationStatusText == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.tv_help1;
      NoDoubleClickTextView help1Text = ViewBindings.findChildViewById(rootView, id);
      if (help1Text == null) {
        break missingId;
      }

      id = R.id.tv_help2;
      NoDoubleClickTextView help2Text = ViewBindings.findChildViewById(rootView, id);
      if (help2Text == null) {
        break missingId;
      }

      id = R.id.tv_help3;
      NoDoubleClickTextView help3Text = ViewBindings.findChildViewById(rootView, id);
      if (help3Text == null) {
        break missingId;
      }

      id = R.id.tv_join_app_status;
      TextView joinAppStatusText = ViewBindings.findChildViewById(rootView, id);
      if (joinAppStatusText == null) {
        break missingId;
      }

      id = R.id.tv_join_company;
      TextView joinCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (joinCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_user_rate_level_name;
      TextView userRateLevelNameText = ViewBindings.findChildViewById(rootView, id);
      if (userRateLevelNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_rate_level_score;
      TextView userRateLevelScoreText = ViewBindings.findChildViewById(rootView, id);
      if (userRateLevelScoreText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      // Assigning to an AppCompatTextView variable inserts a cast. A plain TextView at this id
      // therefore throws ClassCastException here instead of being reported as missing.
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.view_keep_alive;
      View keepAliveView = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveView == null) {
        break missingId;
      }

      id = R.id.view_pingcode;
      View insurerCodeView = ViewBindings.findChildViewById(rootView, id);
      if (insurerCodeView == null) {
        break missingId;
      }

      id = R.id.view_stagnation;
      View stagnationView = ViewBindings.findChildViewById(rootView, id);
      if (stagnationView == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The cast of rootView assumes the layout's root
      // is a FrameLayout.
      return new FragMainSettingBinding((FrameLayout) rootView, employeesLayout, infoLayout,
          profileLayout, settingVcodeLayout, aboutBackIcon, avatarImage, userRateLevelIcon,
          employeesDivider, certificationLayout, helpBlock, helpRightBlock, joinAppLayout,
          keepAliveLayout, notificationLayout, permissionCheckLayout, insurerCodeLayout,
          rateLevelLayout, shopTaskQrcodeLayout, stagnationLayout, stuffMgrLayout, walletLayout,
          statusLayout, amountHintText, applyText, carNumberText, certificationStatusText,
          companyNameText, help1Text, help2Text, help3Text, joinAppStatusText, joinCompanyText,
          nameText, phoneText, statusText, userRateLevelNameText, userRateLevelScoreText,
          versionText, keepAliveView, insurerCodeView, stagnationView);
    }
    // getResourceName gives the package-qualified name of the id, such as com.obdenex:id/cl_info,
    // so the message points straight to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never hold a binding with absent
    // views, which keeps the @NonNull fields truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
