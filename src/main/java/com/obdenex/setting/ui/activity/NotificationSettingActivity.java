/*
 * Explains notification settings with text chosen by Android version and opens the system
 * notification settings when the go-to-setting label is tapped. onCreate looks up the views, wires
 * the back and settings listeners, then sets the title and info text.
 */
package com.obdenex.setting.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavel.ciara.util.NotificationUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;

public class NotificationSettingActivity extends BaseCyyActivity  {

    /**
     * Request code passed to NotificationUtils.openSetting when the settings page is opened.
     */
    private final int requestCode = 1;

    // View
    private TextView infoTV;
    private TextView settingTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification_setting);
        initViews();
        initEvents();
        updateInfoText();
    }

    @Override
    protected void initViews() {
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        infoTV = (TextView) findViewById(R.id.tv_option_info);
        settingTV = (TextView) findViewById(R.id.tv_go_setting);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(v -> onBackClick(v));
        settingTV.setOnClickListener(v -> onSettingClick(v));
    }

    private void updateInfoText() {
        setTitle(R.string.setting_notification);
        // Android O (API 26) and later, where notification channels exist, get different guidance
        // text from older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            infoTV.setText(R.string.setting_notification_info_above_o);
        } else {
            infoTV.setText(R.string.setting_notification_info_below_o);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSettingClick(View v) {
        NotificationUtils.openSetting(getContext(), requestCode);
    }
}
