/*
 * Hosts a task list and, when the user is allowed the product mall, a shop-order list in one
 * container, switched by two tabs. onViewCreated reuses children found by tag, adds and shows the
 * task list, and then calls initTabs; without mall access the tab bar is hidden and tabLayout
 * stays null. showSingleFragment hides both lists and shows one. The search button closes or
 * resets search in the list of the selected tab, and the tab views are then made clickable only
 * when neither list is still in search mode.
 */
package com.obdenex.mainframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.user.LoginSession;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.utils.statusbar.StatusBarUtils;

import java.util.List;

public class MainFullTaskListFragment extends BaseFragment {
    private ConstraintLayout tabLayoutContainer;
    private TabLayout tabLayout;
    private ImageView searchButton;

    /**
     * Tags let findFragmentByTag recover the existing child lists when the view is recreated,
     * instead of adding duplicates.
     */
    private static final String TASK_LIST_TAG = "main_full_task_list";
    private static final String SHOP_LIST_TAG = "main_full_shop_list";

    private MainTaskListFragment taskListFragment;
    private MainShopTaskFragment shopTaskFragment;

    /**
     * Set only when the tabs are built; stays null when the mall is not allowed.
     */
    private List<View> tabTouchables;

    // 服务端未开放商城功能时不展示 MainTabLayout 对应功能
    private boolean isProductMallAllowed() {
        if (LoginSession.getInstance().getUser() == null) {
            return false;
        }
        return LoginSession.getInstance().getUser().isAllowShowProductMall;
    }

    private void initTabs(View v) {
        // Returns before tabLayout, tabTouchables and the search listener are set up.
        if (!isProductMallAllowed()) {
            tabLayoutContainer.setVisibility(View.GONE);
            return;
        }

        tabLayout = v.findViewById(R.id.tl_tabs);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabLayout.
                getLayoutParams();
        // Pushes the tabs below the status bar; the cast relies on a ConstraintLayout parent.
        layoutParams.topMargin = StatusBarUtils.getHeight(getHostActivity());

        TabLayout.Tab task = tabLayout.newTab();
        task.setText(R.string.main_full_task_list_tab_task);
        task.setTag(R.string.main_full_task_list_tab_task);

        TabLayout.Tab shop = tabLayout.newTab();
        shop.setText(R.string.main_full_task_list_tab_shop);
        shop.setTag(R.string.main_full_task_list_tab_shop);

        tabLayout.addTab(task);
        tabLayout.addTab(shop);

        // A snapshot of the touchable views after both tabs are added; views created later are not
        // included.
        tabTouchables = tabLayout.getTouchables();


        searchButton.setOnClickListener(this::onSearchClick);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The tag is the tab's string resource ID set above.
                switch ((int) tab.getTag()) {
                    case R.string.main_full_task_list_tab_task:
                        showSingleFragment(transaction, taskListFragment);
                        break;
                    case R.string.main_full_task_list_tab_shop:
                        // The shop list is created lazily with ACTION_ALL; one recovered by tag in
                        // onViewCreated is not added again.
                        if (shopTaskFragment == null) {
                            shopTaskFragment = new MainShopTaskFragment("ACTION_ALL");
                            transaction.add(R.id.ll_container_full_task, shopTaskFragment, SHOP_LIST_TAG);
                        }
                        showSingleFragment(transaction, shopTaskFragment);
                        break;
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void onSearchClick(View view) {
        // Guards against use while the tabs were never built.
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab currentTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // The task tab closes its search; the shop tab's list resets its search or refreshes.
        switch ((int) currentTab.getTag()) {
            case R.string.main_full_task_list_tab_task:
                taskListFragment.closeSearch();
                break;
            case R.string.main_full_task_list_tab_shop:
                shopTaskFragment.resetSearchOrRefresh();
                break;
        }
        // 搜索状态设置 tab clickable = false (the tap toggles: one that closed search unlocks them)
        setTabsClickable(!isSearching());
    }

    private void setTabsClickable(boolean isClickable) {
        // Hidden tabs mean tabTouchables was never set, so this check returns before it is read.
        if (tabLayoutContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        int length = tabTouchables.size();
        if (length <= 0) {
            return;
        }
        for (int i = 0; i < length; i++) {
            tabTouchables.get(i).setClickable(isClickable);
        }
    }

    /**
     * Hides every existing list and then shows the requested one; a null target leaves the
     * transaction unchanged.
     */
    private void showSingleFragment(FragmentTransaction transaction, Fragment show) {
        if (show == null) {
            return;
        }
        if (shopTaskFragment != null) {
            transaction.hide(shopTaskFragment);
        }
        if (taskListFragment != null) {
            transaction.hide(taskListFragment);
        }
        transaction.show(show);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the value from super.onCreateView is discarded.
        View v = inflater.inflate(R.layout.frag_main_full_task_list, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returning to this fragment snaps back to the task tab; if it is already selected,
        // TabLayout fires onTabReselected, which does nothing here.
        if (!hidden && tabLayoutContainer.getVisibility() == View.VISIBLE
                && tabLayout.getTabCount() == 2) {
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayoutContainer = view.findViewById(R.id.layout_tab);
        searchButton = view.findViewById(R.id.tl_iv_search);

        // Both lookups return the children kept across recreation, or null on the first creation.
        taskListFragment = (MainTaskListFragment) getChildFragmentManager()
                .findFragmentByTag(TASK_LIST_TAG);
        boolean isNewTaskList = taskListFragment == null;
        shopTaskFragment = (MainShopTaskFragment) getChildFragmentManager()
                .findFragmentByTag(SHOP_LIST_TAG);
        if (isNewTaskList) {
            taskListFragment = new MainTaskListFragment();
        }
        // 如果需要展示 Tab，则 MainTaskListFragment 不展示 header
        if (isProductMallAllowed()) {
            taskListFragment.setHeaderVisible(false);
        } else {
            taskListFragment.setHeaderVisible(true);
        }
        // The task list is added only when new, but shown in every case so a recovered list is not
        // left hidden.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (isNewTaskList) {
            transaction.add(R.id.ll_container_full_task, taskListFragment, TASK_LIST_TAG);
        }
        showSingleFragment(transaction, taskListFragment);
        transaction.commit();


        // Tabs are built after the task list is in place, so the first selection has a list to
        // show.
        initTabs(view);
    }

    public boolean isSearching() {
        // True if either list is in search mode; the shop list counts only while its search bar is
        // visible.
        if (taskListFragment != null && taskListFragment.isSearchMode()) {
            return true;
        }
        if (shopTaskFragment != null && shopTaskFragment.isSearchVisible()) {
            return true;
        }

        return false;
    }

    public void enableTabs() {
        // Re-enables tab clicks; does nothing when the tabs are hidden.
        setTabsClickable(true);
    }

    public void refreshVisibleLists() {
        // Only visible lists are touched: the task list closes its search and the shop list hides
        // its search bar.
        if (taskListFragment != null && taskListFragment.isVisible()) {
            taskListFragment.closeSearch();
        }
        if (shopTaskFragment != null && shopTaskFragment.isVisible()) {
            shopTaskFragment.hideSearchBar();
        }
    }

    public void refreshTaskList() {
        if (taskListFragment != null && taskListFragment.isVisible()) {
            // Filters are reset only while the task list is visible.
            taskListFragment.resetFilters();
        }
    }
}
