package com.obdenex.common.base.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dradavel.ciara.basic.CoreBaseFragment;

/**
 * 页面 Fragment 基类：子类在 onViewCreated 中调用 init(view)，依次执行
 * initViews(view)、initListeners()、initData()，子类按需覆写
 */
public class BaseFragment extends CoreBaseFragment {

    public void init(View view) {
        initViews(view);
        initListeners();
        initData();
    }

    protected void initViews(View view) {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    /**
     * 宿主 Activity，未挂载时为 null
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public FragmentActivity getAttachedActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getAttachedContext() {
        return getContext();
    }

    /**
     * 已脱离宿主或宿主正在关闭：异步回调到达时据此放弃更新界面
     */
    public boolean isInvalid() {
        FragmentActivity activity = getActivity();
        return !isAdded() || activity == null || activity.isFinishing();
    }

    public boolean isUnavailable() {
        return isInvalid();
    }

    public boolean isPageDestroyed() {
        return isInvalid() || getView() == null;
    }

    public boolean isViewDestroyed() {
        return getView() == null;
    }
}
