package com.obdenex.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.activities.entity.SysActivityBean;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.databinding.ActSysActivityDetailBinding;
import com.obdenex.message.MessageActions;

import org.greenrobot.eventbus.EventBus;

import app.user.LoginSession;
import cyy.activity.db.ActivityRecordRepository;
import cyy.activity.model.ActivityRecord;
import retrofit2.Call;

/**
 * 系统活动 (campaigns) of the home tabs: fetches the current one, shows its icon through
 * SysActivityEvent, and opens its detail. A detail that was opened once is recorded per phone
 * (ActivityRecord), so it is not opened again by itself.
 */
public class SysActivityManager {

    private static volatile SysActivityManager instance;

    private SysActivityBean sysActivity;
    private Dialog detailDialog;

    private SysActivityManager() {
    }

    public static SysActivityManager getInstance() {
        if (instance == null) {
            synchronized (SysActivityManager.class) {
                if (instance == null) {
                    instance = new SysActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前活动，没有或已结束时为 null
     */
    public SysActivityBean getSysActivity() {
        return sysActivity;
    }

    /**
     * 活动详情是否正在显示
     */
    public boolean isVisible() {
        return detailDialog != null && detailDialog.isShowing();
    }

    /**
     * 当前活动的详情是否已对该手机号展示过；没有活动时视为已读
     */
    public boolean isRead() {
        SysActivityBean activity = sysActivity;
        if (activity == null) {
            return true;
        }
        return new ActivityRecordRepository().existsRecord(LoginSession.getInstance().getPhone(), activity.getId());
    }

    /**
     * 拉取当前活动，完成后发送 SysActivityEvent(0)
     */
    public void fetchActivity(Context context) {
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2<SysActivityBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(SysActivityApi.class).getCurrentActivity();
            }

            @Override
            public void onSuccess(BaseResponse2<SysActivityBean> response) {
                SysActivityBean activity = response == null ? null : response.getData();
                if (activity != null && activity.getActivityEndTime() > 0
                        && activity.getActivityEndTime() < System.currentTimeMillis()) {
                    activity = null;
                }
                sysActivity = activity;
                EventBus.getDefault().post(new SysActivityEvent(SysActivityEvent.TYPE_UPDATED));
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * 打开活动详情：点击大图进入活动页面，并记为已读
     */
    public void openDetail(Activity activity) {
        final SysActivityBean bean = sysActivity;
        if (bean == null || activity == null || activity.isFinishing() || isVisible()) {
            return;
        }
        ActSysActivityDetailBinding binding = ActSysActivityDetailBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        ImageLoader.loadGifOrImage(activity, binding.ivImage, bean.getActivityImageUrl(), R.drawable.avator_defaultloading);
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.ivImage.setOnClickListener(v -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(bean.getActivityUrl())) {
                MessageActions.openHelpPage(activity, bean.getActivityUrl());
            }
        });
        dialog.setOnDismissListener(d -> {
            if (detailDialog == dialog) {
                detailDialog = null;
            }
        });
        detailDialog = dialog;
        dialog.show();

        ActivityRecord record = new ActivityRecord();
        record.setPhone(LoginSession.getInstance().getPhone());
        record.setActivityId(bean.getId());
        record.setActivityEndTime(bean.getActivityEndTime());
        new ActivityRecordRepository().insertIfAbsent(record);
    }
}
