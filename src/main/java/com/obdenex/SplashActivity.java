package com.obdenex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.manager.AppPreferences;
import com.obdenex.setting.ui.activity.GuideActivity;
import com.obdenex.user.activity.LoginActivity;
import com.obdenex.utils.ToastUtils2;

import app.user.LoginSession;

/**
 * 欢迎界面
 *
 */
public class SplashActivity extends BaseCyyActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_welcom);
            if (!NetworkUtils.isConnected()) {
                ToastUtils2.show("连接失败，请检查网络");
            }
            checkStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    private void checkStart() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断版本: after an install or update the guide pages come first, then this screen again
                AppPreferences preferences = AppPreferences.getInstance(SplashActivity.this);
                int myVersion = preferences.getMyVersion();
                int nowVersion = AppUtils.getAppVersionCode();
                if (nowVersion != myVersion) {
                    preferences.setMyVersion(nowVersion);
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    checkToken();
                }
            }
        }, 1000);
    }

    private void checkToken() {
        if (TextUtils.isEmpty(LoginSession.getInstance().getToken())) {
            startActivity(new Intent(this, LoginActivity.class)); //登录界面跳转
        } else {
            TaskNavigator.MainLauncher.openMainActivity(this);//主界面跳转
        }
        finish();
    }

}
