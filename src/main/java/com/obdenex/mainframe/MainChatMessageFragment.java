/*
 * Shows the locally stored chat-message rows in a pull-to-refresh list and reloads them from
 * ChatMessageDao on resume, on every ChatMessageEvent posted to EventBus, and on each pull. The
 * single messages list backs the adapter, so every reload clears and refills it in place and then
 * calls notifyDataSetChanged. Tapping a row opens the IM chat only when the row's order number
 * matches one of the current tasks; otherwise a finished-order dialog is shown. Closing a row asks
 * for confirmation, then deletes every stored row with that order number and drops it from the
 * list.
 */
package com.obdenex.mainframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.ImChatHelper;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.PullListView;
import com.obdenex.mainframe.adapter.ChatMessageAdapter;
import com.obdenex.mainframe.entity.ChatMessageBean;
import com.obdenex.mainframe.entity.ChatMessageEvent;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.moor.imkf.IMChatManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import recycler.layout.RecyclerViewLayouts;
import com.obdenex.mainframe.entity.ChatMessageDao;

public class MainChatMessageFragment extends BaseFragment {
    private PullListView messageList;
    private RecyclerView recyclerView;
    private ChatMessageAdapter adapter;
    private ChatMessageDao chatStore;
    /**
     * The same list instance is handed to the adapter in initViews and is never reassigned, so all
     * updates mutate it and then notify the adapter.
     */
    private List<ChatMessageBean> messages = new ArrayList<>();

    //删除信息
    private void removeMessage(ChatMessageBean deleteMessage) {
        try {
            // Deletes by order number rather than by row, then removes the bean from memory by
            // equals; any exception in these steps is swallowed, so a failing delete leaves the
            // list as it was.
            new ChatMessageDao().deleteByOrderNumber(deleteMessage.getOrderNumber());
            messages.remove(deleteMessage);
            // Switches between the empty placeholder and the content view so a list emptied by
            // this delete shows the empty text.
            if (messages.size() == 0) {
                messageList.toEmpty();
            } else {
                messageList.toContent();
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void openChatOrder(ChatMessageBean bean) {
        // Linear scan without an early exit: exist becomes true if any current task's reqNo equals
        // the row's order number, e.g. tasks "A" and "B" with order "B" gives true.
        boolean exist = false;
        List<TaskInfo> orders = CommonUtil.getCurrentTasks();
        for (TaskInfo order : orders) {
            if (order.getReqNo().equals(bean.getOrderNumber())) {
                exist = true;
            }
        }
        if (exist) {
            ImChatHelper.getInstance().sendMessage(getHostActivity(), bean.getAgentId(), bean.getPlateNumber(), bean.getOrderNumber(),
                    bean.getTechGroupId());
        } else {
            // Both callbacks are empty, so neither button does anything further here.
            DialogUtils.OrderIsFinishDialog(getContext(), new DialogUtils.ActionDialogCallback() {
                @Override
                public void onConfirmClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void onRefresh() {
        // The argument is ignored by refresh, which only reloads from the store and ends the pull
        // animation.
        refresh(false);
    }

    private void confirmCloseChat(ChatMessageBean message) {
        DialogUtils.ChatCloseConfirmDialog(getContext(), new DialogUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                // Deletion happens only on confirm; cancel leaves the row and the stored data
                // untouched.
                removeMessage(message);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    protected void initListeners() {
        messageList.setOnRefreshListener(() -> onRefresh());
        // The library's generic item click opens the chat for the tapped row's order.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatMessageBean bean = (ChatMessageBean) adapter.getItem(position);
                openChatOrder(bean);
            }
        });
        // The adapter's own ChatItemClickListener routes to the close-confirmation dialog instead
        // of opening the chat.
        adapter.setOnItemClickListener(new ChatMessageAdapter.ChatItemClickListener() {
            @Override
            public void onItemClick(ChatMessageBean message) {
                confirmCloseChat(message);
            }
        });
    }

    @Override
    protected void initViews(View v) {
        messageList = v.findViewById(R.id.rv_message);
        // Pulling is allowed on the empty state so the user can reload; load-more is off because
        // initData loads every stored row at once.
        messageList.setEmptyCanPull(true);
        messageList.setEmptyText(R.string.main_message_empty);
        messageList.setLoadMoreEnable(false);
        recyclerView = messageList.getContentView();
        // Adds 9dp of transparent spacing between rows and also before the first and after the
        // last row.
        RecyclerViewLinearItemDecoration decoration = new RecyclerViewLinearItemDecoration.Builder(getContext())
                .thickness(ScreenUtils.dip2px(getContext(), 9)).color(ContextCompat.
                        getColor(getContext(), R.color.transparent)).lastLineVisible(true).firstLineVisible(true).create();
        recyclerView.addItemDecoration(decoration);
        //布局
        RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        adapter = new ChatMessageAdapter(messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A null result keeps whatever the list already held; an empty non-null result clears it,
        // which then shows the empty state.
        List<ChatMessageBean> saveMessages = chatStore.queryAll();
        if (saveMessages != null) {
            messages.clear();
            messages.addAll(saveMessages);
        }

        if (messages.size() == 0) {
            messageList.toEmpty();
        } else {
            messageList.toContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and the result of super.onCreateView is
        // discarded, so this view is what the fragment shows.
        View v = inflater.inflate(R.layout.frag_main_message_chat, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(ChatMessageEvent event) {
        // Any non-null event triggers a full reload from the store; the event's contents are not
        // read.
        if (event == null) return;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes so rows written while it was paused appear.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // chatStore is created before init(view) so it exists by the time initData queries it.
        chatStore = new ChatMessageDao();
        init(view);
    }

    public void markAllRead() {
        // Zeroes the unread count of every row in memory; the SDK reset, the store update and the
        // redraw happen only when at least one row exists.
        for (ChatMessageBean bean : messages) {
            bean.setUnReadNum(0);
        }
        if (messages.size() > 0) {
            IMChatManager.getInstance().resetMsgUnReadCount();
            chatStore.updateAll(messages);
            adapter.notifyDataSetChanged();
        }
    }

    public void refresh(boolean needLoadMore) {
        // messageList is null until initViews runs, so calls before the view exists do nothing.
        if (messageList != null) {
            initData();
            messageList.onRefreshComplete();
        }
    }
}
