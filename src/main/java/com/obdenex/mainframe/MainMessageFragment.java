/*
 * Shows the message screen: a title bar, a refresh icon, a mark-all-read row and four tabs kept in
 * step with a pager of four child pages. initTabs and initData build their lists in the same chat,
 * task, inner-failed, system order, so a tab index, a pager position and an index into fragments
 * all name the same page. Index 0 is the chat page and every later index is a
 * MainMessageTabFragment, so each call site casts by testing index > 0. The fragment is subscribed
 * on the default EventBus from onCreate to onDestroy.
 */
package com.obdenex.mainframe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evneto.tabview.TabIndicatorView;
import com.evneto.tabview.TabItemView;
import com.evneto.tabview.TabView;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.common.widget.FixedViewPager;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.message.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息
 */
public class MainMessageFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private TabView tabView;
    private TabIndicatorView tabIndicator;
    private FixedViewPager viewPager;
    /**
     * Null until initData runs; getCount, refreshCurrentTab and onResume check for null, so calls
     * made before that do nothing.
     */
    private List<BaseFragment> fragments;
    private ImageView ivRefresh;
    private LinearLayout llAllRead;
    /**
     * Built on first use and reused afterwards; the isShowing check below keeps repeated taps from
     * showing it twice.
     */
    private MyAlertDialog readAllDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root is not given layout params from the
        // container.
        View view = inflater.inflate(R.layout.frag_main_message, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked first because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only this action is handled; any other action, including the ACTION_ONLY_CHECK_UNREAD
        // this class posts itself, is ignored, and while the fragment is hidden the page is left
        // unchanged.
        if (MessageEvent.ACTION_CATEGORY_SYSTEM_SELECTED == event.getAction()) {
            if (isHidden()) {
            } else {
                viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        ivRefresh = rootView.findViewById(R.id.iv_refresh);
        llAllRead = rootView.findViewById(R.id.ll_all_read);
        titleView = rootView.findViewById(R.id.tv_bar_title);
        tabView = (TabView) rootView.findViewById(R.id.tl_tabs_message);
        tabIndicator = (TabIndicatorView) rootView.findViewById(R.id.tl_tab_indicatorview_message);
        // Tabs are added before the indicator is attached; the pager found next gets its adapter
        // and listener later in initData.
        initTabs();
        tabView.setIndicator(tabIndicator);
        viewPager = (FixedViewPager) rootView.findViewById(R.id.vp_message);
    }

    /**
     * 初始化 tab
     */
    private void initTabs() {
        // The order added here sets each tab's index, which setCurrentItem and the fragments list
        // share. The tags set here are matched by string in initListeners.
        TabItemView tabItemView = tabView.newTab();
        tabItemView.setId(R.id.main_message_tab_chat);
        tabItemView.setTitle(R.string.main_message_tab_chat);
        tabItemView.setTag("CHAT");
        tabView.addTab(tabItemView);
        tabItemView = tabView.newTab();
        tabItemView.setId(R.id.main_message_tab_task);
        tabItemView.setTitle(R.string.main_message_tab_task);
        tabItemView.setTag("REQ_MESSAGE");
        tabView.addTab(tabItemView);
        tabItemView = tabView.newTab();
        tabItemView.setId(R.id.main_message_tab_inner_failed);
        tabItemView.setTitle(R.string.main_message_tab_inner_failed);
        // The tag strings are compared with equals in initListeners, so a tag must be spelled
        // exactly as it is there, including this one.
        tabItemView.setTag("INNER_FALED");
        tabView.addTab(tabItemView);
        tabItemView = tabView.newTab();
        tabItemView.setId(R.id.main_message_tab_system);
        tabItemView.setTitle(R.string.main_message_tab_system);
        tabItemView.setTag("SYSTEM");
        tabView.addTab(tabItemView);
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.main_tab_message);
        // The pages are created once here and getItem hands these same instances to the pager, so
        // the refresh and mark-read calls in this class reach the pages actually shown.
        fragments = new ArrayList<>();
        fragments.add(new MainChatMessageFragment());
        fragments.add(new MainMessageTabFragment("REQ_MESSAGE"));
        fragments.add(new MainMessageTabFragment("INNER_FALED"));
        fragments.add(new MainMessageTabFragment("SYSTEM"));
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab strip, then reloads the newly shown page from its
                // first page without the success toast.
                tabView.setCurrentTab(position);
                if (position > 0) {
                    ((MainMessageTabFragment) fragments.get(position)).refresh(false);
                } else {
                    ((MainChatMessageFragment) fragments.get(position)).refresh(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            // Only the page on screen is resumed; the pager's other pages stay at the started
            // state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, which the casts elsewhere rely
            // on.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Keeps the bundle the base class builds but overwrites its saved page states with
            // null, so pages are not restored from saved state.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // 不保存状态
            }
            return bundle;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here, once the view exists, because initViews looks up children of this view.
        init(view);
    }

    @Override
    protected void initListeners() {
        ivRefresh.setOnClickListener(this);
        llAllRead.setOnClickListener(this);
        // The chat tab's event is also sent once here, matching position 0, the page shown when
        // the screen opens.
        EventTracker.sendEvent("消息", "客服消息");
        tabView.setOnSelectedChangeListener(new TabView.OnSelectedChangeListener() {
            @Override
            public void onSelected(int position, TabItemView itemView) {
                viewPager.setCurrentItem(position);
                // Each tab must carry one of the four tags set in initTabs; a tab with no tag
                // would throw on equals.
                if (itemView.getTag().equals("CHAT")) {
                    EventTracker.sendEvent("消息", "客服消息");
                } else if (itemView.getTag().equals("REQ_MESSAGE")) {
                    EventTracker.sendEvent("消息", "任务通知消息");
                } else if (itemView.getTag().equals("INNER_FALED")) {
                    EventTracker.sendEvent("消息", "不合格订单消息");
                } else if (itemView.getTag().equals("SYSTEM")) {
                    EventTracker.sendEvent("消息", "系统消息");
                }
            }

            @Override
            public void onReselected(int position, TabItemView itemView) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_refresh) {
            // The refresh icon counts as a manual refresh, so the page shows a success toast, and
            // it also posts the unread-check event.
            refreshCurrentTab(true, true);
        } else if (id == R.id.ll_all_read) {
            showReadAllDialog();
        }
    }

    private void showReadAllDialog() {
        if (readAllDialog == null) {
            // Not cancelable, so it closes only through one of its two buttons, each of which
            // dismisses it.
            readAllDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle(R.string.main_message_read_all_dialog_title)
                    .setMessage(R.string.main_message_read_all_dialog_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.task_sure, (dialog, which) -> onReadAllConfirmed(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onReadAllCancelled(dialog, which))
                    .create();
        }
        if (!readAllDialog.isShowing()) {
            readAllDialog.show();
        }
    }

    /**
     * 确认全部已读
     */
    private void onReadAllConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Acts on the page that is current when the user confirms, not the one current when the
        // dialog opened.
        int index = viewPager.getCurrentItem();
        if (index > 0) {
            ((MainMessageTabFragment) fragments.get(index)).markAllAsRead();
        } else {
            ((MainChatMessageFragment) fragments.get(index)).markAllRead();
        }
    }

    /**
     * 取消全部已读
     */
    private static void onReadAllCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 主动刷新当前 tab
     *
     * @param isLoading  是否为手动刷新
     * @param loadSystem 是否发送消息事件
     */
    public void refreshCurrentTab(boolean isLoading, boolean loadSystem) {
        // isLoading becomes the page's manual flag, which makes it toast on success; with
        // loadSystem the unread event is posted at once, before the page's own load finishes.
        if (fragments != null) {
            if (viewPager.getCurrentItem() > 0) {
                ((MainMessageTabFragment) fragments.get(viewPager.getCurrentItem())).refresh(isLoading);
            } else {
                ((MainChatMessageFragment) fragments.get(viewPager.getCurrentItem())).refresh(isLoading);
            }
        }
        if (loadSystem) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ONLY_CHECK_UNREAD));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page on every resume while shown; the checks skip resumes that come
        // before initData has built the pages or before the pager is found.
        if (!isHidden() && fragments != null && !fragments.isEmpty()) {
            if (viewPager != null) {
                if (viewPager.getCurrentItem() > 0) {
                    ((MainMessageTabFragment) fragments.get(viewPager.getCurrentItem())).refresh(false);
                } else {
                    ((MainChatMessageFragment) fragments.get(viewPager.getCurrentItem())).refresh(false);
                }

            }
        }
    }
}
