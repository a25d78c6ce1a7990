/*
 * Shows one category of messages, chosen by the messageType string, as a paged pull-to-refresh
 * list, and opens a matching screen when a message is tapped. loadPage is the single loader: it
 * requests page pageIndex with PAGE_SIZE items, replacing the list on the first page and appending
 * on later ones; refresh resets to page 1 and onLoadMore moves to the next page. The messages list
 * is changed in place and followed by notifyDataSetChanged. After loads and read-marking it posts
 * ACTION_ONLY_CHECK_UNREAD on EventBus.
 */
package com.obdenex.mainframe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.db.TaskInfoDao;
import app.session.TaskManager;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.PullListView;
import com.obdenex.mainframe.adapter.MessageAdapter;
import com.obdenex.message.MessageActions;
import com.obdenex.message.MessageApi;
import com.obdenex.message.MessageDao;
import com.obdenex.message.MessageEvent;
import com.obdenex.message.MessagePageDTO;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.shop.ShopOrderDetailActivity;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.HallTaskDetailActivity;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 消息的 tab 页
 */
public class MainMessageTabFragment extends BaseFragment {

    private PullListView listView;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * Items asked for per request; pages are counted from FIRST_PAGE = 1, so page 3 asks for the
     * third block of 10.
     */
    private final int PAGE_SIZE = 10;
    private final int FIRST_PAGE = 1;
    /**
     * Page of the latest request; raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = FIRST_PAGE;
    private String messageType;
    private List<MessageDao> messages;
    /**
     * Set by refresh and cleared only after a successful load shows the toast, so after a failed
     * manual refresh it stays set until the next successful load.
     */
    private boolean manualRefresh;

    /**
     * Leaves messageType unset; onCreateView then reads it from the arguments, if any were set.
     */
    public MainMessageTabFragment() {
    }

    public MainMessageTabFragment(String messageType) {
        this.messageType = messageType;
        // Kept in the arguments too, so a tab recreated through the empty constructor has it.
        Bundle arguments = new Bundle();
        arguments.putString("messageType", messageType);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read back on every view creation, which covers an instance made by the empty
        // constructor.
        if (getArguments() != null) {
            messageType = getArguments().getString("messageType");
        }
        View view = inflater.inflate(R.layout.frag_main_message_tab, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    protected void initListeners() {
        listView.setOnRefreshListener(this::onRefresh);
        listView.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews(View view) {
        listView = (PullListView) view.findViewById(R.id.rv_message);
        // Allows pull-to-refresh even when the list shows its empty state.
        listView.setEmptyCanPull(true);
        listView.setEmptyText(R.string.main_message_empty);
        recyclerView = listView.getContentView();
        // Leaves 9dp transparent gaps between rows, and before the first and after the last,
        // converted to pixels for the screen density.
        recyclerView.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .thickness(ScreenUtils.dip2px(getContext(), 9.0F))
                .color(ContextCompat.getColor(getContext(), R.color.transparent))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());
        RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
    }

    @Override
    protected void initData() {
        messages = new ArrayList<>();
        // The adapter is given the messages list; the code below changes that list in place and
        // then calls notifyDataSetChanged.
        adapter = new MessageAdapter(messages,messageType);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener((position, dao) -> {
            // The read request is sent first and completes in the background while the tapped
            // message opens; an already-read message sends nothing.
            markItemRead(position, dao);
            // Battery replacement messages open the shop order whatever the tab; every other
            // message is routed by this tab's messageType.
            if ("PRODUCT_REPLACE_BATTERY".equals(dao.getType())) {
                ShopOrderDetailActivity.start(getHostActivity(), dao.getProductOrderId());
            } else {
                // getType() is dereferenced here, so it must not be null; NEW_COMMENTS messages
                // pass true as isOpen to the task screens.
                boolean isOpen = dao.getType().equals("NEW_COMMENTS");
                if ("REQ_MESSAGE".equals(messageType)) {
                    // A task held by TaskManager is opened from its local database record; any
                    // other is opened by request id in TaskInfoDetailActivity.
                    if (TaskManager.getInstance().containsTaskId("" + dao.getRequestId())) {  // 如果在本地，则从本地取 taskInfo
                        try {
                            TaskInfoDao taskInfoDao = new TaskInfoDao(getHostActivity());
                            TaskInfo taskInfo = taskInfoDao.findByRequestId("" + dao.getRequestId());
                            // When no local record is found, or reading it throws, nothing is
                            // opened.
                            if (taskInfo != null) {
                                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                                // On a conflict the task detail screen is opened directly with
                                // type set to 0; otherwise the screen is chosen from the task's
                                // status.
                                if(TaskUtils.isOrderConflict(getHostActivity(), taskInfoDTO)){
                                    taskInfoDTO.type = 0;
                                    TaskNavigator.TaskNavigation.startTaskDetail(getHostActivity(), taskInfoDTO, isOpen);
                                } else {
                                    TaskNavigator.TaskNavigation.openTaskByStatus(getHostActivity(), taskInfoDTO, isOpen);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent startIntent = new Intent(getHostActivity(), TaskInfoDetailActivity.class);
                        startIntent.putExtra("EXTRA_REQUEST_ID", dao.getRequestId());
                        startIntent.putExtra("isOpen", isOpen);
                        startActivity(startIntent);
                    }
                } else if ("INNER_FALED".equals(messageType)) {
                    Intent startIntent = new Intent(getHostActivity(), TaskInfoDetailActivity.class);
                    startIntent.putExtra("EXTRA_REQUEST_ID", dao.getRequestId());
                    startActivity(startIntent);
                } else if ("SYSTEM".equals(messageType) && !TextUtils.isEmpty(dao.getForwardUrl())) {
                    if (dao.isForwardBrowser()) {
                        MessageActions.openUrl(getHostActivity(), dao.getForwardUrl());
                    } else {
                        MessageActions.openHelpPage(getHostActivity(), dao.getForwardUrl());
                    }
                } else {
                    // 刷新当前页面
                    refresh(false);
                    // A message that matches no branch above reloads the list from page 1; a
                    // NEW_SUPPORTER_TIP message also opens the hall task detail, with the request
                    // id passed as a string.
                    if (dao.getType().equals("NEW_SUPPORTER_TIP")) {
                        Intent intent = new Intent(getContext(), HallTaskDetailActivity.class);
                        intent.putExtra("requestId", "" + dao.getRequestId());
                        startActivity(intent);
                    }
                }
            }
        });
        // First load: shows the list's loading state, then requests page pageIndex, which is still
        // FIRST_PAGE here.
        listView.toLoading();
        loadPage();
    }

    /**
     * 全部已读
     */
    public void markAllAsRead() {
        requestMarkAllRead();
    }

    /**
     * 刷新当前 tab
     */
    public void refresh(boolean isManualFresh) {
        manualRefresh = isManualFresh;
        // Back to page 1, so loadPage's success handler clears the old items before adding the new
        // ones.
        pageIndex = 1;
        showLoading();
        loadPage();
    }

    /**
     * 全部已读
     */
    private void requestMarkAllRead() {
        // With nothing loaded there is nothing to mark, so no request is sent.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        showLoading();
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                // Marks the whole category on the server, while only the loaded pages are updated
                // locally below.
                return HttpManager.createService(MessageApi.class).markCategoryReadBatch(messageType);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                int size = messages.size();
                for (int i = 0; i < size; i++) {
                    messages.get(i).setStatus("READED");
                }
                adapter.notifyDataSetChanged();
                dismissLoading();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ONLY_CHECK_UNREAD));
            }

            @Override
            public void onFailure(Exception e) {
                dismissLoading();
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    // 标记已读
    private void markItemRead(int position, MessageDao dao) {
        if (dao == null || dao.isRead()) {
            return;
        }
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(MessageApi.class).markMessageReaded(dao.getId(), dao.getRequestId());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                dao.setStatus("READED");
                // A refresh may have replaced the list since the click, so the message is stored
                // back where its id is now, if it is still loaded, not at the click-time position.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getId() == dao.getId()) {
                        messages.set(i, dao);
                    }
                }
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ONLY_CHECK_UNREAD));
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    /**
     * 加载分页数据
     */
    private void loadPage() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<MessagePageDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(MessageApi.class).getMessages(messageType, pageIndex, PAGE_SIZE);
            }

            @Override
            public void onSuccess(BaseResponse2<MessagePageDTO> response) {
                // Example: after refresh, pageIndex is 1, so the old items are cleared; after
                // onLoadMore to page 2, the first 10 stay and the next items are added after them.
                if (pageIndex == FIRST_PAGE) {
                    messages.clear();
                }
                // With no data object the list switches to empty only if nothing is loaded;
                // load-more stays as it was, and this path posts no unread event.
                if (response.getData() == null) {  // 服务端没数据
                    if (messages.isEmpty()) {
                        adapter.notifyDataSetChanged();
                        listView.toEmpty();
                    }
                    listView.onRefreshComplete();
                    dismissLoading();
                    if (manualRefresh) {
                        manualRefresh = false;
                        ToastUtils2.show(getString(R.string.main_message_refresh_success));
                    }
                    return;
                }
                if (response.getData().getItems() != null) {
                    messages.addAll(response.getData().getItems());
                }
                // The server's hasNextPage flag alone decides whether pulling up can request
                // another page.
                if (response.getData() != null && response.getData().isHasNextPage()) {
                    listView.setLoadMoreEnable(true);
                } else {
                    listView.setLoadMoreEnable(false);
                }
                if (messages.isEmpty()) {
                    listView.toEmpty();
                } else {
                    adapter.notifyDataSetChanged();
                    listView.toContent();
                }
                listView.onRefreshComplete();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ONLY_CHECK_UNREAD));
                dismissLoading();
                if (manualRefresh) {
                    manualRefresh = false;
                    ToastUtils2.show(getString(R.string.main_message_refresh_success));
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Items already on screen stay visible after a failure; only an empty list
                // switches to the error view.
                if (messages.isEmpty()) {
                    listView.toError();
                } else {
                    listView.toContent();
                }
                listView.onRefreshComplete();
                dismissLoading();
            }
        });
    }

    private void onRefresh() {
        refresh(false);
    }

    private void onLoadMore() {
        pageIndex++;
        loadPage();
    }

    private void showLoading() {
        // The host is cast to BaseCyyActivity, so this fragment must be hosted by one; no spinner
        // is shown while the tab is not visible.
        if (getHostActivity() != null && isVisible()) {
            ((BaseCyyActivity) getHostActivity()).showLoading("");
        }
    }

    private void dismissLoading() {
        // Uses the same visibility check as showLoading, so the spinner is hidden only while this
        // tab is visible.
        if (getHostActivity() != null && isVisible()) {
            ((BaseCyyActivity) getHostActivity()).hideLoading();
        }
    }
}
