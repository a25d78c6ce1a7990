/*
 * Gives typed access to the two text views of the notification settings layout, rooted at a
 * LinearLayout. inflate produces the tree and delegates to bind, which resolves both ids and
 * throws a NullPointerException naming the first one absent.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.tv_go_setting, while tvOptionInfo below comes from R.id.tv_option_info.
   */
  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvOptionInfo;

  private ActNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoSetting, @NonNull TextView tvOptionInfo) {
    this.rootView = rootView;
    this.tvGoSetting = tvGoSetting;
    this.tvOptionInfo = tvOptionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_notification_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, so with neither view present the error names tv_go_setting; with only
    // tv_option_info missing it reads "Missing required view with ID:
    // com.obdenex:id/tv_option_info".
    missingId: {
      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_option_info;
      TextView tvOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionInfo == null) {
        break missingId;
      }

      return new ActNotificationSettingBinding((LinearLayout) rootView, tvGoSetting, tvOptionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
