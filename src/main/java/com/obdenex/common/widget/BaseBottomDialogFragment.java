package com.obdenex.common.widget;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obdenex.common.base.BaseFragmentInterface;

/**
 * 底部弹出的 DialogFragment 基类：子类在 onViewCreated 中调用 init(view)，依次执行
 * initView(view)、initListener()、initData()，子类按需覆写；窗口位置和大小由子类在 onStart 中设置
 */
public class BaseBottomDialogFragment extends DialogFragment implements BaseFragmentInterface {

    @Override
    public void init(View mainView) {
        initView(mainView);
        initListener();
        initData();
    }

    @Override
    public void initView(View mainView) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * 以类名为 tag 显示
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
