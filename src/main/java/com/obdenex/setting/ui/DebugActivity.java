package com.obdenex.setting.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.databinding.ActivityDebugBinding;
import com.obdenex.databinding.ItemDebugBinding;

/**
 * 调试开关（内部版本从"关于"进入）。开关保存在本地，其他类通过静态方法读取：
 * 调试模式、显示流程信息（拍照项显示指令编码）、上传通话录音、使用高德逆地理编码。
 */
public class DebugActivity extends BaseCyyActivity {

    private static final String PREFS_NAME = "debug_settings";
    private static final String KEY_DEBUG_MODE = "debug_mode";
    private static final String KEY_SHOW_WORKFLOW_INFO = "show_workflow_info";
    private static final String KEY_UPLOAD_MP3 = "upload_mp3";
    private static final String KEY_USE_AMAP_GEO = "use_amap_geo";

    private ActivityDebugBinding binding;

    public static boolean isDebugMode() {
        return getSwitch(KEY_DEBUG_MODE);
    }

    public static boolean isShowWorkflowInfo() {
        return getSwitch(KEY_SHOW_WORKFLOW_INFO);
    }

    public static boolean isUploadMp3Enabled() {
        return getSwitch(KEY_UPLOAD_MP3);
    }

    public static boolean isUseAmapGeo() {
        return getSwitch(KEY_USE_AMAP_GEO);
    }

    private static SharedPreferences preferences() {
        Context context = CyyApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean getSwitch(String key) {
        SharedPreferences preferences = preferences();
        return preferences != null && preferences.getBoolean(key, false);
    }

    private static void setSwitch(String key, boolean on) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, on).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        setTitle(R.string.debug_title);
        bindSwitch(binding.include1, R.string.debug_mode, KEY_DEBUG_MODE);
        bindSwitch(binding.include2, R.string.debug_show_workflow_info, KEY_SHOW_WORKFLOW_INFO);
        bindSwitch(binding.include3, R.string.debug_upload_mp3, KEY_UPLOAD_MP3);
        bindSwitch(binding.include4, R.string.debug_use_amap_geo, KEY_USE_AMAP_GEO);
        // The layout has seven rows; this build has four switches.
        binding.include5.getRoot().setVisibility(View.GONE);
        binding.include6.getRoot().setVisibility(View.GONE);
        binding.include7.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(v -> finish());
    }

    private void bindSwitch(ItemDebugBinding item, int labelId, String key) {
        item.tvContent.setText(labelId);
        item.cb.setText(null);
        item.cb.setChecked(getSwitch(key));
        item.cb.setOnCheckedChangeListener((buttonView, isChecked) -> setSwitch(key, isChecked));
    }
}
