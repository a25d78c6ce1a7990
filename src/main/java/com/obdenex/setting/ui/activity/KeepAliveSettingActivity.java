/*
 * Lists the settings the user can change to keep the app running: the battery white-list entries
 * from BatteryWhiteListBuilder and its manufacturer entries. On Android R and above, when an
 * all-files access intent exists, it adds an all-files access entry. Tapping a row expands it to
 * show its text and a go-setting button, and selectedPosition keeps at most one row expanded. The
 * button routes by entry type to the right settings screen, with a battery white-list fallback or
 * an error report when that screen cannot be opened.
 */
package com.obdenex.setting.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.BatteryWhiteListBuilder;
import com.obdenex.common.manager.dto.WhiteListWrapper;
import com.obdenex.impush.websocket.BatteryUtilsKt;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.ToastUtils2;
import com.tencent.bugly.crashreport.CrashReport;
import recycler.layout.RecyclerViewLayouts;

import java.util.List;

public class KeepAliveSettingActivity extends BaseCyyActivity {
    /**
     * Used as the type of the all-files entry, which openSetting checks to open the all-files
     * access settings.
     */
    public static final int REQUEST_CODE_ALL_FILES = 131;
    // 默认无选中，点击权限项时切换
    private int selectedPosition = -1;
    private RecyclerViewAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        recyclerView = findViewById(R.id.rv_permissions);
        RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        // The same margin indents both ends of the two-pixel divider lines.
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.setting_keep_alive_content_margin);
        recyclerView.addItemDecoration(new RecyclerViewLinearItemDecoration
                .Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(2)
                .paddingStart(horizontalMargin)
                .paddingEnd(horizontalMargin)
                .create());
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_keep_alive_setting);
        initViews();
        initEvents();
        setupPermissionList();
    }

    private void setupPermissionList() {
        setTitle(R.string.setting_keep_alive);
        BatteryWhiteListBuilder builder = new BatteryWhiteListBuilder();
        List<WhiteListWrapper> permissions = builder.buildWhiteList();
        List<WhiteListWrapper> manufacturerWhiteList = builder.getManufacturerWhiteList();
        if (manufacturerWhiteList != null && !manufacturerWhiteList.isEmpty()) {
            // Manufacturer entries are appended after the general list.
            permissions.addAll(manufacturerWhiteList);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && StorageAccessUtils.hasAllFilesAccessIntent(this)) {
            // The empty Intent is non-null, which keeps the go-setting button visible when this
            // row is expanded.
            WhiteListWrapper allFilesWrapper = new WhiteListWrapper(new Intent(), REQUEST_CODE_ALL_FILES);
            allFilesWrapper.optionType = "管理所有文件权限设置";
            allFilesWrapper.title = "需要允许" + BatteryWhiteListBuilder.getAppLabel() + "管理所有文件权限";
            allFilesWrapper.content = "请点击『去设置』，在弹出的" + BatteryWhiteListBuilder.getAppLabel() + "管理所有文件权限中，选择『允许』。";
            permissions.add(allFilesWrapper);
        }
        // With no entries the list is hidden.
        if (permissions.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        adapter = new RecyclerViewAdapter<>(getContext(), permissions, R.layout.item_setting_permission, new RecyclerViewSingleTypeProcessor<WhiteListWrapper>() {

            private void openSetting(WhiteListWrapper wrapper, View v) {
                try {
                    // Entries are routed by type. Only entries that are neither the all-files type
                    // nor the battery prompt type start their own intent.
                    if (wrapper.type == REQUEST_CODE_ALL_FILES) {
                        // The entry is only added on R and above, and the call is guarded again
                        // here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            StorageAccessUtils.openAllFilesAccessSettings(KeepAliveSettingActivity.this);
                        }
                    } else if (wrapper.type == BatteryWhiteListBuilder.TYPE_BATTERY_OPTIMIZATION_PROMPT) {
                        BatteryUtilsKt.openBatteryWhitelistSettings(KeepAliveSettingActivity.this);
                    } else {
                        startActivity(wrapper.intent);
                    }
                } catch (Exception e) {
                    //跳转失败时，这几种类型改用电池白名单设置入口
                    if (wrapper.type == BatteryWhiteListBuilder.TYPE_VIVO_HIGH_POWER
                            || wrapper.type == BatteryWhiteListBuilder.TYPE_VIVO_ABE_UI_HIGH_POWER
                            || wrapper.type == BatteryWhiteListBuilder.TYPE_BACKGROUND_BATTERY_MANAGE) {
                        // For these three types a failed launch falls back to the battery
                        // white-list screen. Any other failure is reported to CrashReport and
                        // shown as a toast.
                        BatteryUtilsKt.openBatteryWhitelistSettings(KeepAliveSettingActivity.this);
                    } else {
                        CrashReport.postCatchedException(e);
                        ToastUtils2.showToast(getString(R.string.tips_start_activity_error));
                    }
                }
            }

            private void toggleExpanded(int position, View v) {
                // Tapping the expanded row collapses it, and tapping another row moves the
                // expansion there. For example, with row 2 open, tapping row 0 sets 0, and tapping
                // row 0 again sets -1.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                // Rebinds every row so the previously expanded one collapses too.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder viewHolder, int position, WhiteListWrapper whiteListWrapper) {
                TextView optionType = (TextView) viewHolder.getView(R.id.tv_option_name);
                TextView optionInfo = (TextView) viewHolder.getView(R.id.tv_option_info);
                TextView goSetting = (TextView) viewHolder.getView(R.id.tv_go_setting);
                optionType.setText(whiteListWrapper.optionType);
                optionInfo.setText(whiteListWrapper.content);
                // The info text shows only on the expanded row. The button also needs a non-null
                // intent.
                if (selectedPosition == position) {
                    optionInfo.setVisibility(View.VISIBLE);
                    if (whiteListWrapper.intent == null) {
                        goSetting.setVisibility(View.GONE);
                    } else {
                        goSetting.setVisibility(View.VISIBLE);
                    }
                } else {
                    optionInfo.setVisibility(View.GONE);
                    goSetting.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind because holders are reused, so each click
                // acts on the entry and position bound last.
                goSetting.setOnClickListener(v -> openSetting(whiteListWrapper, v));
                viewHolder.itemView.setOnClickListener(v -> toggleExpanded(position, v));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        finish();
    }
}
