/*
 * Loads the change history of one task and shows it in a RecyclerView nested inside a
 * pull-to-refresh scroll view with loading, content, empty and error states. setTaskId sets the id
 * to query. initViews finds the views, initListeners wires pull refresh, and initData builds the
 * list and adapter and starts the first load, so initViews must run before the other two. Each
 * load goes through loadHistory, which keeps at most one live subscription in historySubscription,
 * and onDestroyView drops it so no result arrives after the views are gone. Results are appended
 * to the histories list that the adapter displays.
 */
package com.obdenex.setting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.setting.adapter.OrderHistoryAdapter;
import com.obdenex.setting.dto.TaskHistoryDTO;
import com.obdenex.setting.entity.TaskHistoryBean;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;

import app.user.LoginSession;

import java.util.ArrayList;
import java.util.List;

import com.evneto.pulltorefresh.OnRefreshListener;

import rx.Subscription;
import rx.functions.Action1;

import app.biz.TaskBiz;

public class TaskInfoDetailHistoryFragment extends BaseFragment
{
    /**
     * Stays 0 unless setTaskId is called, and 0 makes every load end in the empty state without a
     * request.
     */
    private long taskId;
    private PullScrollView scrollView;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;
    private List<TaskHistoryBean> histories;

    private TaskBiz repository;
    /**
     * The current history request, cancelled before a new one starts and when the view is
     * destroyed.
     */
    private Subscription historySubscription;

    public void setTaskId(long taskId)
    {
        this.taskId = taskId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.frag_task_info_detail_history, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void onDestroyView()
    {
        if (historySubscription != null)
        {
            // Unsubscribing stops the success and error callbacks below from touching views that
            // no longer exist.
            historySubscription.unsubscribe();
            historySubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initListeners()
    {
        scrollView.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Cleared before reloading because the success callback appends rather than
                // replaces.
                histories.clear();
                loadHistory();
            }
        });
    }

    @Override
    public void initViews(View view)
    {
        scrollView = (PullScrollView) view.findViewById(R.id.plv_view);
        scrollView.setEmptyText(R.string.task_info_detail_history_empty);
        scrollView.setRefreshEnable(true);
        scrollView.setLoadMoreEnable(false);

        recyclerView = view.findViewById(R.id.rv_history);
        // Vertical scrolling is disabled here so that the enclosing PullScrollView alone scrolls
        // and can detect the pull gesture.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
    }

    @Override
    public void initData()
    {
        histories = new ArrayList<>();
        // The same histories list is passed to the adapter again through setData after each load.
        adapter = new OrderHistoryAdapter(getAttachedContext(), histories);
        recyclerView.setAdapter(adapter);

        // The loading state stays until loadHistory's early return or one of its callbacks
        // switches it.
        scrollView.toLoading();
        loadHistory();
    }

    private void loadHistory()
    {
        // With a zero or negative id, no request is made and nothing below runs. The loading
        // state and any pull refresh are ended with the empty state.
        if (taskId <= 0)
        {
            scrollView.onRefreshComplete();
            scrollView.toEmpty();
            return;
        }

        // Created on the first load and reused afterwards.
        if (repository == null)
        {
            repository = new TaskBiz();
        }
        if (historySubscription != null)
        {
            // Drops an earlier request still in flight, for example a refresh during the first
            // load, so two responses never append to the list.
            historySubscription.unsubscribe();
        }
        historySubscription = repository.getTaskHistory(taskId, LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<TaskHistoryDTO>()
                {
                    @Override
                    public void call(TaskHistoryDTO taskHistoryDTO)
                    {
                        if (taskHistoryDTO.getData() != null)
                        {
                            if (taskHistoryDTO.getData() != null)
                            {
                                // A null data payload adds nothing; after a refresh that leaves
                                // the list empty and leads to the empty state.
                                histories.addAll(taskHistoryDTO.getData());
                            }
                        }
                        adapter.setData(histories);

                        //关闭刷新，显示内容或者没有数据
                        scrollView.onRefreshComplete();
                        if (!histories.isEmpty())
                        {
                            scrollView.toContent();
                        } else
                        {
                            scrollView.toEmpty();
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        scrollView.onRefreshComplete();
                        // On failure, rows already loaded stay visible and the error state only
                        // replaces an empty list. A pull refresh clears the list first, so a
                        // failed refresh shows the error state.
                        if (histories.isEmpty())
                        {

                            scrollView.toError();
                        }
                        ToastUtils2.show(throwable.getMessage());
                    }
                });

    }
}
