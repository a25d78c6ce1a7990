/*
 * Shows the comments attached to a HistoryTaskDTO in a list with pulling turned off, and asks the
 * server to mark the task's comments read when any is unread. setHistoryTask has to be called
 * before initData, which copies historyTask.comments into the list that backs RemarkAdapter.
 * initViews must already have run, since initData uses listView, emptyLayout and adapter. The read
 * request's reply is ignored on success and only toasted on failure.
 */
package com.obdenex.setting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.PullListView;
import com.obdenex.task.dto.CommentsDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.ui.adapter.RemarkAdapter;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskInfoDetailCommentFragment extends BaseFragment
{

    private PullListView listView;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private RemarkAdapter adapter;
    /**
     * Handed to RemarkAdapter in initViews and refilled in place by initData, so the adapter is
     * notified rather than replaced.
     */
    private List<CommentsDTO> comments = new ArrayList<>();
    private HistoryTaskDTO historyTask;

    public void setHistoryTask(HistoryTaskDTO historyTask)
    {
        this.historyTask = historyTask;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent; the value returned by super.onCreateView is not used.
        View view = inflater.inflate(R.layout.frag_task_info_detail_comment, null);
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
    public void initListeners()
    {
    }

    @Override
    public void initViews(View view)
    {
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        listView = (PullListView) view.findViewById(R.id.plv_view);
        // Both pull gestures are off, so the list only shows what initData loaded.
        listView.setRefreshEnable(false);
        listView.setLoadMoreEnable(false);

        recyclerView = listView.getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RemarkAdapter(comments);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData()
    {
        // Cleared first so a repeated initData does not append the same comments twice.
        comments.clear();
        if (historyTask != null && historyTask.comments != null)
        {
            for (CommentsDTO comment : historyTask.comments)
            {
                comments.add(comment);
            }
        }

        // With no comments only the empty layout is made visible; listView is left in whatever
        // state it had.
        if (comments.size() > 0)
        {
            listView.toContent();
            emptyLayout.setVisibility(View.GONE);

        } else
        {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        for (CommentsDTO comment : comments)
        {
            // Only the exact string "false" counts as unread, so a null value does not. The break
            // sends a single request for the whole task however many comments are unread.
            if ("false".equals(comment.getAppRead()))
            {//有未读信息
                markCommentsAsRead();
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    //标记点评已读
    private void markCommentsAsRead()
    {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>()
        {
            @Override
            public void onSuccess(BaseResponse2 response)
            {
            }

            @Override
            public void onFailure(Exception e)
            {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest()
            {
                // historyTask is non-null here, because this request is only reached when comments
                // is non-empty, and that needs historyTask to be set. The id is sent as a string.
                return HttpManager.createService(AccountApi.class).markCommentsRead(historyTask.id + "");
            }
        });
    }
}
