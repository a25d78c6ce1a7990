/*
 * Lets the user hand a task request over to another staff member. The request ID from the
 * launching Intent drives a paged staff search: onRefresh and onLoadMore set pageNumber and call
 * loadStaffList, whose callback fills the shared staffList that the adapter renders. Typing in the
 * search box schedules a refresh through the Handler. Tapping a row's radio button records
 * selectedPosition, and confirming sends transferRequest with that row's staff ID; on success the
 * local records of the request are cleared, "type_transfer_success" is posted and the screen
 * closes.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.PullListView;
import com.obdenex.task.dto.TaskTransferStaffDTO;
import com.obdenex.task.entity.TaskTransferStaffBean;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;

import app.db.RecordLocationDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.ArrayList;
import java.util.List;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import recycler.layout.RecyclerViewLayouts;

import retrofit2.Call;

/**
 * 任务移交页面
 */

public class TaskTransferActivity extends BaseCyyActivity {
    private Button confirmButton;
    private PullListView staffListView;
    private ClearEditText searchEdit;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter<TaskTransferStaffBean> staffAdapter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place for page 1 and
     * extended for later pages.
     */
    private List<TaskTransferStaffBean> staffList;
    private String requestId;
    /**
     * Index into staffList of the checked row, or -1 for none. It is reset whenever page 1
     * reloads, because old positions would otherwise point at different staff.
     */
    private int selectedPosition = -1;
    /**
     * 1-based page index sent with a fixed page size of 20.
     */
    private int pageNumber = 1;

    /**
     * Any message delivered here starts a fresh page-1 load. The Handler uses the looper of the
     * thread that creates the activity, so onRefresh runs there.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            onRefresh();
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh() {
        pageNumber = 1;
        loadStaffList();
    }

    private void onLoadMore() {
        // If the request fails, loadStaffList undoes this increment, so the next attempt asks for
        // the same page.
        pageNumber++;
        loadStaffList();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }

    private void onConfirmClick(View view) {
        if (selectedPosition == -1) {
            ToastUtils2.show("请选择一个服务员");
            return;
        }
        // Uses the ID of the row at the stored index in the current list.
        transferRequest(staffList.get(selectedPosition).getId());
    }

    private void loadStaffList() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<TaskTransferStaffDTO>>() {
            @Override
            public Call onRequest() {
                // The keyword is read when the request is built, so a refresh always uses the
                // search box text as it is at that moment.
                final String keyword = searchEdit.getText().toString();
                return HttpManager.createService(AccountApi.class).getTransferStaffList(requestId, keyword, pageNumber, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<TaskTransferStaffDTO> response) {
                // A page-1 response replaces everything and clears the selection; later pages
                // append.
                if (pageNumber == 1) {
                    staffList.clear();
                    selectedPosition = -1;
                }
                List<TaskTransferStaffBean> newList = response.getData().getItems();
                // The size is counted before the current user is removed. A full page of 20 that
                // included the user still enables load more, even though only 19 rows are added.
                int pageSize = newList == null ? 0 : newList.size();
                if (newList != null && !newList.isEmpty()) {
                    int size = newList.size();
                    // 去除当前登录用户
                    for (int i = 0; i < size; i++) {
                        if (LoginSession.getInstance().getPhone().equals(newList.get(i).getRegCellphone())) {
                            newList.remove(i);
                            break;
                        }
                    }
                    staffList.addAll(newList);
                }
                staffAdapter.setData(staffList);
                staffListView.onRefreshComplete();
                // A page with fewer than 20 items is treated as the last one.
                if (newList != null && pageSize >= 20) {
                    staffListView.setLoadMoreEnable(true);
                } else {
                    staffListView.setLoadMoreEnable(false);
                }
                if (staffList.isEmpty()) {
                    staffListView.toEmpty();
                } else {
                    staffListView.toContent();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Rolls back onLoadMore's increment; page 1 is left unchanged.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                staffListView.onRefreshComplete();
                // With nothing loaded, the whole list switches to the error state. Otherwise the
                // existing rows stay and the message appears as a toast.
                if (staffList.isEmpty()) {
                    staffListView.toError();
                } else {
                    staffListView.toContent();
                    ToastUtils2.show(e.getMessage());
                }
            }
        });
    }

    private void transferRequest(long staffId) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).transferRequest(requestId, staffId);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // Removes the handed-over request from TaskManager.taskIds, its stored task info
                // and its recorded locations, then resets the current task context. It posts the
                // success event and records the ID as the last task. Any exception is rethrown
                // unchecked, which skips the remaining steps, including the toast and finish.
                try {
                    if (TaskManager.getInstance().taskIds != null && TaskManager.getInstance().taskIds.containsKey(requestId)) {
                        TaskManager.getInstance().taskIds.remove(requestId);
                    }
                    new TaskInfoDao(CyyApplication.getAppContext()).deleteByRequestId(requestId);
                    new RecordLocationDao().deleteByRequestId(requestId);
                    TaskManager.setTaskContext("-1", -1,"");
                    EventBus.getDefault().post(new TaskRefreshEvent("type_transfer_success"));
                    TaskManager.getInstance().setLastTaskId(requestId);
                    ToastUtils2.show("移交成功");
                    finish();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    private void initAdapter() {
        staffList = new ArrayList<>();
        // Rows are built from staffList itself, so changes made to that list show after setData or
        // notifyDataSetChanged.
        staffAdapter = new RecyclerViewAdapter<TaskTransferStaffBean>(getContext(), staffList, R.layout.item_task_transfer_list, new RecyclerViewSingleTypeProcessor<TaskTransferStaffBean>() {
            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, TaskTransferStaffBean item) {
                TextView staffTextView = (TextView) holder.getView(R.id.tv_staff);
                TextView distanceTextView = (TextView) holder.getView(R.id.tv_distance);
                TextView processCountTextView = (TextView) holder.getView(R.id.tv_order_count);
                RadioButton checkBox = (RadioButton) holder.getView(R.id.rb_selected);

                staffTextView.setText(item.getName() + " " + item.getRegCellphone());
                distanceTextView.setText(CommonUtil.formatDistance(item.getDistance()));
                processCountTextView.setText(item.getPendingRequestCount() + "单");
                // The radio buttons are not grouped across rows. Single choice comes from
                // redrawing every row, so only the one at selectedPosition is checked.
                checkBox.setChecked(selectedPosition == position);

                // 选择
                checkBox.setOnClickListener(view -> onItemSelected(position, view));
            }

            private void onItemSelected(int position, View view) {
                // Stores the bound position and redraws all rows, so the previously checked button
                // clears.
                selectedPosition = position;
                staffAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(staffAdapter);
    }

    private void loadIntentData() {
        final Intent intent = getIntent();
        requestId = intent.getStringExtra("EXTRA_REQUEST_ID");
        // pageNumber is still at its initial 1 here, so this load replaces the list.
        loadStaffList();
    }

    @Override
    protected void initEvents() {
        // 下拉刷新
        mLeftLayout.setOnClickListener(v -> onBackClick(v));
        staffListView.setOnRefreshListener(() -> {
            onRefresh();
        });
        staffListView.setOnLoadMoreListener(() -> {
            onLoadMore();
        });

        // 服务员
        searchEdit.getEditText().setInputType(EditorInfo.TYPE_CLASS_TEXT);
        searchEdit.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending message and posts a new one. The
                // refresh therefore runs 500 ms after the last change; typing "abc" quickly
                // produces one request, not three.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //empty
            }
        });
        // The search key refreshes at once without cancelling a pending debounced message, which
        // still fires later.
        searchEdit.getEditText().setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // 确定
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initViews() {
        setTitle(R.string.menu_transfer_request);
        mLeftLayout = findViewById(R.id.iv_tools_left);

        confirmButton = findViewById(R.id.btn_confirm);

        searchEdit = findViewById(R.id.et_search);
        searchEdit.getEditText().setHint(R.string.task_transfer_request_search_hint);

        staffListView = findViewById(R.id.plv_staff);
        // initAdapter attaches the adapter to this RecyclerView, so initViews has to run first.
        recyclerView = (RecyclerView) staffListView.getContentView();
        RecyclerViewLayouts.setLinearLayout(recyclerView, LinearLayout.VERTICAL);
        RecyclerViewLinearItemDecoration itemDecoration = new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(2)
                .create();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound, the adapter is built on them, and listeners are
        // attached before loadIntentData sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_transfer);
        initViews();
        initAdapter();
        initEvents();
        loadIntentData();
    }

    @Override
    public void onDestroy() {
        // Drops any pending debounced search, so no refresh starts after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
