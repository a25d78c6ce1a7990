/*
 * Binds a permission setting row: a LinearLayout root with three text views for an option's name,
 * its info and a go-to-settings label. Callers either inflate the layout through this class or
 * pass an existing root to bind. Both paths end in the same ordered lookup, which throws on the
 * first absent id and otherwise returns a holder with all three references fixed.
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

public final class ItemSettingPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvOptionInfo;

  @NonNull
  public final TextView tvOptionName;

  private ItemSettingPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoSetting, @NonNull TextView tvOptionInfo,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvGoSetting = tvGoSetting;
    this.tvOptionInfo = tvOptionInfo;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent supplies layout params only; attaching is left to the attachToRoot flag below.
    View root = inflater.inflate(R.layout.item_setting_permission, parent, false);
    if (attachToRoot) {
      // A true attachToRoot with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The check order is go_setting, then option_info, then option_name; e.g. with only
    // tv_option_name present, the message names tv_go_setting.
    missingId: {
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, R.id.tv_go_setting);
      if (tvGoSetting == null) {
        id = R.id.tv_go_setting;
        break missingId;
      }

      TextView tvOptionInfo = ViewBindings.findChildViewById(rootView, R.id.tv_option_info);
      if (tvOptionInfo == null) {
        id = R.id.tv_option_info;
        break missingId;
      }

      TextView tvOptionName = ViewBindings.findChildViewById(rootView, R.id.tv_option_name);
      if (tvOptionName == null) {
        id = R.id.tv_option_name;
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemSettingPermissionBinding((LinearLayout) rootView, tvGoSetting, tvOptionInfo,
          tvOptionName);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
