/*
 * Hosts a status page, a processing-task page and an optional shop-order page in one container,
 * with a two-tab TabLayout shown only when the logged-in user is allowed the product mall. The
 * processing page's task listener drives switchMode: waiting shows the processing page and
 * refreshes the tabs, otherwise the status page is shown and the default tab is auto-selected.
 * processingVisible records which page the task tab should show; while the shop tab is selected,
 * page switches only update that flag and the tab listener applies it later. Automatic tab
 * selection is gated by shouldAutoSelect and userSelectingTab, re-armed when the fragment is shown
 * again or when a StateHolder with value 3 arrives on EventBus.
 */
package com.obdenex.mainframe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.status.StateHolder;
import app.user.LoginSession;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.utils.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFullProcessingTaskListFragment extends BaseFragment {
    private TabLayout tabLayout;
    private MainShopTaskFragment shopTaskFragment;
    /**
     * Added in onViewCreated and shown first; the processing page starts hidden.
     */
    private MainStatusFragment statusFragment = new MainStatusFragment();
    // 处理中任务列表页
    private MainProcessingTaskFragment processingFragment = new MainProcessingTaskFragment();
    /**
     * Starts false, matching the initial transaction that shows the status page and hides the
     * processing page.
     */
    private boolean processingVisible;
    /**
     * Set true by the tab listener on every selection and cleared after an automatic selection;
     * while true, value-3 shop events do not move the tab.
     */
    private boolean userSelectingTab = false;
    /**
     * Cleared once stored shop orders exist, so later automatic calls leave the tab alone until it
     * is re-armed by showing the fragment or by a value-3 event.
     */
    private boolean shouldAutoSelect = true;

    /**
     * Tracks visibility across pause, resume and hide; true after onResume or when shown again.
     */
    public boolean isVisibleToUser = true;

    // 服务端未开放商城功能时不展示 MainTabLayout 对应功能
    private boolean isProductMallAllowed() {
        // With no logged-in user the mall is treated as not allowed, which hides the tabs.
        if (LoginSession.getInstance().getUser() == null) {
            return false;
        }
        return LoginSession.getInstance().getUser().isAllowShowProductMall;
    }

    private boolean isShopTabSelected() {
        // Index 1 is the shop tab only while the tabs are visible; hidden tabs always count as the
        // task tab.
        return tabLayout != null
                && tabLayout.getVisibility() == View.VISIBLE
                && tabLayout.getSelectedTabPosition() == 1;
    }

    private void onProcessingChanged(boolean isWaiting) {
        if (isWaiting) {
            switchMode(true);
        } else {
            switchMode(false);
        }
    }

    private static void postRefreshEvent() {
        // Posts a StateHolder with value 1; onShopOrderEvent in this class ignores every value
        // except 3.
        EventBus.getDefault().post(new StateHolder(1));
    }

    private void selectDefaultTab(boolean resetAuto) {
        // Only acts when both tabs exist and are visible, which is false whenever the mall is not
        // allowed.
        if (tabLayout == null || tabLayout.getVisibility() != View.VISIBLE || tabLayout.getTabCount() != 2) {
            return;
        }
        if (!shouldAutoSelect) {
            return;
        }

        // Example: 2 stored shop orders and no current tasks selects the shop tab; 2 shop orders
        // and 1 task selects the task tab; no shop orders selects the task tab and leaves
        // shouldAutoSelect true.
        List<ShopOrderBean> shopOrders = AppPreferences.getInstance(getHostActivity()).getReadShopOrders();
        if (shopOrders != null && !shopOrders.isEmpty()) {
            shouldAutoSelect = false;
        }
        List<TaskInfo> taskList = CommonUtil.getCurrentTasks();
        if (shopOrders != null &&
                !shopOrders.isEmpty() &&
                (taskList == null || taskList.isEmpty())) {
            tabLayout.getTabAt(1).select();
        } else {
            tabLayout.getTabAt(0).select();
        }
        // select() fires onTabSelected synchronously, which sets userSelectingTab true; clearing
        // it here marks this selection as automatic rather than the user's.
        userSelectingTab = false;

        if (resetAuto) {
            // Only the resetAuto path asks the connection to sync product orders and posts the
            // refresh event after 500 ms on the main thread; the event-driven path passes false.
            ConnectionManager.getInstance().syncProductOrders();
            new Handler(Looper.getMainLooper()).postDelayed(() -> postRefreshEvent(), 500);
        }
    }

    private void showFragment(@Nullable FragmentTransaction transaction, @Nullable BaseFragment fragment) {
        // Null-safe so callers can pass the shop page before it has been lazily created.
        if (transaction != null && fragment != null) {
            transaction.show(fragment);
        }
    }

    private void switchMode(boolean isProcessing) {
        if (isProcessing) {
            showProcessingPage();
            updateTabVisibility();
        } else {
            showStatusPage();
            selectDefaultTab(true);
        }
    }

    private void showProcessingPage() {
        // Returns early when the page is already shown, so repeated waiting callbacks do not build
        // transactions.
        if (processingVisible) {
            return;
        }
        processingVisible = true;
        // With the shop tab selected only the flag changes; the task-tab branch of the tab
        // listener shows the right page when the user switches back.
        if (isShopTabSelected()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        showFragment(ft, processingFragment);
        hideFragment(ft, statusFragment);
        ft.commitAllowingStateLoss();
    }

    private void showStatusPage() {
        // Mirror of showProcessingPage: no-op when the status page is already current, flag-only
        // while the shop tab is selected.
        if (!processingVisible) {
            return;
        }
        processingVisible = false;
        if (isShopTabSelected()) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        showFragment(ft, statusFragment);
        hideFragment(ft, processingFragment);
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(@Nullable FragmentTransaction transaction, @Nullable BaseFragment fragment) {
        if (transaction != null && fragment != null) {
            transaction.hide(fragment);
        }
    }

    private void initTabs(View v) {
        tabLayout = v.findViewById(R.id.tl_tabs);
        updateTabVisibility();
    }

    public void setStatusEnabled(boolean enabled) {
        // The setters below forward straight to the child pages; some null-check the child and
        // some do not.
        statusFragment.commitStatus(enabled);
    }

    public void setStatusVisible(boolean visible) {
        statusFragment.showStatusAnimation(visible);
    }

    public void refreshState() {
        updateTabVisibility();
        // The processing list is refreshed only while it is actually visible; the tab state is
        // refreshed first so selectDefaultTab sees the current visibility.
        if (processingFragment != null && processingFragment.isVisible()) {
            processingFragment.refresh();
        }
        selectDefaultTab(true);
    }

    public void updateStatus(boolean ready, String message) {
        if (statusFragment != null) {
            statusFragment.sendStatusRequest(ready, message);
        }
    }

    public void updateProcessing(int limit) {
        if (processingFragment != null && processingFragment.isVisible()) {
            // The limit is dropped if the processing page is hidden at the time of the call.
            processingFragment.setMaxTickCount(limit);
        }
    }

    public void setStatusText(String status, boolean enabled) {
        if (statusFragment != null) {
            statusFragment.setCarNumber(status, enabled);
        }
    }

    public void setStatusCount(int count) {
        statusFragment.setStatusAlpha(count);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Wires the processing page's waiting/not-waiting signal into the page switch.
        processingFragment.setTaskListener(isWaiting -> onProcessingChanged(isWaiting));
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        initTabs(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the value from super.onCreateView is discarded.
        View v = inflater.inflate(R.layout.frag_main_full_process_task, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        // Calls onDestroy directly on each child page that exists, then unregisters from EventBus.
        super.onDestroy();
        if (statusFragment != null) {
            statusFragment.onDestroy();
        }
        if (processingFragment != null) {
            processingFragment.onDestroy();
        }
        if (shopTaskFragment != null) {
            shopTaskFragment.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing also tells the status page whether to schedule location refreshes.
        isVisibleToUser = !hidden;
        if (statusFragment != null) {
            statusFragment.scheduleLocationRefresh(hidden);
        }
        if (!hidden) {
            // Each time the fragment is shown again, automatic tab selection is re-armed before
            // the state refresh.
            shouldAutoSelect = true;
            refreshState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        refreshState();
    }

    @Subscribe
    public void onShopOrderEvent(StateHolder holder) {
        // Only value 3 is handled; this also ignores the value-1 event posted by postRefreshEvent.
        if (holder.getValue() != 3) {
            return;
        }
        // A tab the user picked is not overridden by a shop-order event.
        if (userSelectingTab) {
            return;
        }
        shouldAutoSelect = true;
        selectDefaultTab(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init(view) runs before EventBus registration and before the child pages are added.
        init(view);

        EventBus.getDefault().register(this);

        // Adds both pages to the same container; the status page stays shown and the processing
        // page ends hidden, matching processingVisible = false.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.ll_container_full_process_task, statusFragment)
                .hide(processingFragment);
        transaction.add(R.id.ll_container_full_process_task, processingFragment)
                .hide(processingFragment);
        // Uses plain commit, unlike the later page switches, which allow state loss.
        transaction.commit();
    }

    public void setStatusBusy(boolean isServerAlive) {
        if (statusFragment != null) {
            statusFragment.setOnlineFromServer(isServerAlive);
        }
    }

    public void updateTabVisibility() {
        // tabLayout is null until initTabs runs, so early calls do nothing.
        if (tabLayout == null) {
            return;
        }

        // Posted to the UI thread because it changes views and starts fragment transactions.
        getHostActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without mall access the tabs are hidden and removed, and both pages show their
                // own header instead.
                if (!isProductMallAllowed()) {
                    tabLayout.setVisibility(View.GONE);
                    tabLayout.removeAllTabs();

                    processingFragment.setHeaderVisible(true);
                    statusFragment.setHeaderVisible(true);
                    return;
                }
                // With tabs shown, the pages hide their headers so the TabLayout takes their
                // place.
                processingFragment.setHeaderVisible(false);
                statusFragment.setHeaderVisible(false);
                // 已经初始化过
                if (tabLayout.getTabCount() >= 2) {
                    tabLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // Pushes the tabs below the status bar; the cast relies on the TabLayout sitting
                // inside a LinearLayout.
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
                params.topMargin = StatusBarUtils.getHeight(getHostActivity());

                // Each tab's tag is its string resource ID, which the listener switches on.
                TabLayout.Tab task = tabLayout.newTab();
                task.setText(R.string.main_full_task_list_tab_task);
                task.setTag(R.string.main_full_task_list_tab_task);

                TabLayout.Tab shop = tabLayout.newTab();
                shop.setText(R.string.main_full_task_list_tab_shop);
                shop.setTag(R.string.main_full_task_list_tab_shop);

                // Tabs are added before the listener is attached, so the automatic selection of
                // the first added tab does not run a transaction.
                tabLayout.addTab(task);
                tabLayout.addTab(shop);

                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        userSelectingTab = true;
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        switch ((int) tab.getTag()) {
                            case R.string.main_full_task_list_tab_task:
                                hideFragment(transaction, shopTaskFragment);
                                // The task tab shows whichever page processingVisible says is
                                // current, keeping flag-only updates made while the shop tab was
                                // selected.
                                if (processingVisible) {
                                    hideFragment(transaction, statusFragment);
                                    showFragment(transaction, processingFragment);
                                } else {
                                    hideFragment(transaction, processingFragment);
                                    showFragment(transaction, statusFragment);
                                }
                                break;
                            case R.string.main_full_task_list_tab_shop:
                                // The shop page is created and added lazily on the first shop-tab
                                // selection, with the processing action.
                                if (shopTaskFragment == null) {
                                    shopTaskFragment = new MainShopTaskFragment("ACTION_PROCESSING");
                                    transaction.add(R.id.ll_container_full_process_task, shopTaskFragment);
                                }
                                hideFragment(transaction, statusFragment);
                                hideFragment(transaction, processingFragment);
                                showFragment(transaction, shopTaskFragment);
                                break;
                        }
                        // commitAllowingStateLoss lets the switch go through even if it runs after
                        // state has been saved.
                        transaction.commitAllowingStateLoss();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Runs the first automatic selection with resetAuto, which also syncs product
                // orders and posts the refresh event.
                selectDefaultTab(true);
            }
        });
    }
}
