/*
 * Base fragment that records itself as current in LifeCycleStackManager while its view exists. It
 * registers in onCreateView and again in onViewStateRestored, and unregisters in onDestroyView. On
 * resume it passes its host activity to HttpManager.dispatchCallback, the same call
 * CoreBaseActivity makes.
 */
package com.dradavel.ciara.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dradavel.ciara.manager.LifeCycleStackManager;
import com.dradavel.ciara.net.HttpManager;

/**
 * 功 能：核心库基础Fragment，需要使用核心库中功能的'Fragment'需要继承本基类
 */
public class CoreBaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LifeCycleStackManager.getInstance().addCurrentFragment(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView runs.
        LifeCycleStackManager.getInstance().removeCurrentFragment(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() is null when the fragment is not attached, and the dispatch is then
        // skipped.
        if(getActivity() != null) {
            HttpManager.dispatchCallback(getActivity());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Registered here as well as in onCreateView, so both paths record the fragment as
        // current.
        LifeCycleStackManager.getInstance().addCurrentFragment(this);
        super.onViewStateRestored(savedInstanceState);
    }

}
