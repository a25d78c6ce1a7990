/*
 * Base activity that sits in LifeCycleStackManager from creation to destruction and reports pause
 * and resume to it. It also passes itself to HttpManager.dispatchCallback on every resume and to
 * HttpManager.release on destroy.
 */
package com.dradavel.ciara.basic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dradavel.ciara.manager.LifeCycleStackManager;
import com.dradavel.ciara.net.HttpManager;

/**
 * 功 能：核心库基础Activity，需要使用核心库中功能的'Activity'需要继承本基类
 */
public class CoreBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate, so the stack holds it until onDestroy removes it.
        LifeCycleStackManager.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LifeCycleStackManager.getInstance().remove(this);
        // HttpManager.release is called only after the activity is removed from the stack.
        HttpManager.release(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LifeCycleStackManager.getInstance().pauseActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifeCycleStackManager.getInstance().resumeActivity(this);
        HttpManager.dispatchCallback(this);
    }
}
