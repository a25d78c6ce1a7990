/*
 * Builds a bottom navigation bar with five tabs (home, task list, hall, messages, settings), added
 * in that fixed order by setupTabs. Every constructor calls setupTabs, which first inflates
 * nav_main into this layout. A tab selection is forwarded to the registered listener by item id,
 * while reselecting the current tab does nothing. The other public methods read or change the
 * selection by those same ids, and one toggles the dot on the message tab.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evneto.bottomnavigationview.BottomNavigationView;
import com.evneto.bottomnavigationview.NavigationItemView;
import com.obdenex.R;

public class MainNavView extends LinearLayout {

    /**
     * Found by id in the inflated layout. Every method below relies on setupTabs having run, which
     * each constructor ensures.
     */
    private BottomNavigationView navView;
    private OnNavItemClickListener navItemListener;

    public MainNavView(Context context) {
        super(context);
        setupTabs();
    }

    public MainNavView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupTabs();
    }

    public MainNavView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTabs();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainNavView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupTabs();
    }

    private void setupTabs() {
        // 解析主页导航视图
        View.inflate(getContext(), R.layout.nav_main, this);
        // 添加导航卡片
        navView = (BottomNavigationView) findViewById(R.id.bnv_nav);

        // 1. 首页卡片
        NavigationItemView mainItemView = navView.newItem();
        // Each tab's view id is the value passed to the listener and compared in the selection
        // methods, so the five ids must stay distinct.
        mainItemView.setId(R.id.main_tab_main);
        mainItemView.setIconDrawable(R.drawable.ic_main_home);
        mainItemView.setText(R.string.main_tab_main);
        navView.addItem(mainItemView);

        // 2. 任务卡片
        NavigationItemView taskItemView = navView.newItem();
        taskItemView.setId(R.id.main_tab_order_list);
        taskItemView.setIconDrawable(R.drawable.ic_main_task);
        taskItemView.setText(R.string.main_tab_order_list);
        navView.addItem(taskItemView);

        // 3. 作业大厅卡片
        NavigationItemView hallItemView = navView.newItem();
        hallItemView.setId(R.id.main_tab_hall);
        hallItemView.setIconDrawable(R.drawable.ic_main_hall);
        hallItemView.setText(R.string.main_tab_hall);
        navView.addItem(hallItemView);

        // 4. 消息卡片
        NavigationItemView msgItemView = navView.newItem();
        msgItemView.setId(R.id.main_tab_message);
        msgItemView.setIconDrawable(R.drawable.ic_main_message);
        msgItemView.setText(R.string.main_tab_message);
        navView.addItem(msgItemView);

        // 5. 我的卡片
        NavigationItemView meItemView = navView.newItem();
        meItemView.setId(R.id.main_tab_setting);
        meItemView.setIconDrawable(R.drawable.ic_main_setting);
        meItemView.setText(R.string.main_tab_setting);
        navView.addItem(meItemView);

        // 添加item切换监听
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public void onItemReselected(int itemId) {
            }

            @Override
            public void onItemSelected(int itemId) {
                // With no listener set, the selection is not reported anywhere.
                if (navItemListener == null) {
                    return;
                }
                navItemListener.onNavItemClick(itemId);
            }
        });
    }

    public boolean isMessageTabSelected() {
        return navView.getCurrentSelectedItemId() == R.id.main_tab_message;
    }

    public void selectHomeTab() {
        navView.setSelectedItemId(R.id.main_tab_main);
    }

    public void selectMessageTab() {
        navView.setSelectedItemId(R.id.main_tab_message);
    }

    public int getCurrentTabId() {
        return navView.getCurrentSelectedItemId();
    }

    /**
     * 更新消息卡片的红点
     *
     * @param isReaded true时显示红点，false时隐藏红点
     */
    public void setMessageReadStatus(boolean isReaded) {
        // Index 3 is the message tab's place, fourth of the additions in setupTabs, so reordering
        // the tabs there means changing this index too.
        NavigationItemView itemView = (NavigationItemView) navView.getChildAt(3);
        if (!isReaded) {
            itemView.setShowDot(false);
        } else {
            itemView.setShowDot(true);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops forwarding.
     */
    public void setOnNavItemClickListener(OnNavItemClickListener listener) {
        this.navItemListener = listener;
    }

    public interface OnNavItemClickListener {
        void onNavItemClick(int itemId);
    }

}
