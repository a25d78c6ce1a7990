/*
 * Lets the user file a report for a task. Report types are loaded from AccountApi.getReportTypes
 * into a list shown by TaskReportAdapter, and tapping an item toggles its selected flag. Submit
 * sends the task id from the "EXTRA_REQUEST_ID" extra, the trimmed text and the types of the
 * selected items. A response code of 200 shows a toast and closes the screen; any other code shows
 * the server's info text. A touch-down outside the focused EditText hides the soft keyboard.
 */
package com.obdenex.task.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.task.entity.TaskReportBean;
import com.obdenex.task.ui.adapter.TaskReportAdapter;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务报备
 */
public class TaskReportActivity extends BaseCyyActivity implements View.OnClickListener {

    private EditText contentEdit;
    private TextView submitView;
    /**
     * This list is handed to the adapter and refilled in place, so notifyDataSetChanged always
     * reflects its contents.
     */
    private List<TaskReportBean> list = new ArrayList<>();
    private RecyclerView reportList;
    private TaskReportAdapter adapter;
    /**
     * 任务ID
     */
    private String taskId = "-1";

    @Override
    protected void initViews() {
        setTitle("自助报备");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        contentEdit = findViewById(R.id.et_content);
        submitView = findViewById(R.id.tv_submit);
        reportList = findViewById(R.id.rv_report);
        reportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TaskReportAdapter(list);
        reportList.setAdapter(adapter);
        // The request for report types starts from initViews, before initEvents wires the click
        // listeners.
        loadData();
    }

    private void loadData() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskReportBean>>>() {

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getReportTypes();
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskReportBean>> baseResponse) {
                // A missing response or missing data only hides the loading state and leaves the
                // current list as it is.
                if (baseResponse == null || baseResponse.getData() == null) {
                    hideLoading();
                    return;
                }
                List<TaskReportBean> data = baseResponse.getData();
                // The list is cleared and refilled in place, not replaced, because the adapter
                // holds this same list instance.
                list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleItemSelect(adapter, view, position);
        });
    }

    private void toggleItemSelect(BaseQuickAdapter adapter, View view, int position) {
        // The item is taken from the adapter passed to the click callback, and its selected flag
        // is flipped. Tapping twice returns it to its first state.
        TaskReportBean item = (TaskReportBean) adapter.getItem(position);
        item.setSelect(!item.isSelect());
        this.adapter.notifyDataSetChanged();
    }

    //------点击屏幕的时候弹出输入法的activity，点击非编辑的其他地方，自动关闭键盘----------------------------------
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down checks whether the keyboard should close; the event is then passed on
        // normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    //判断点击位置的view类型
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }
    //------点击屏幕的时候弹出输入法的activity，点击非编辑的其他地方，自动关闭键盘----------------------------------

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tools_left) {
            finish();
        } else if (id == R.id.tv_submit) {
            // Collects the types of the selected items in list order. When nothing is selected, an
            // empty array is sent.
            List<String> itemList = new ArrayList<>();
            for (TaskReportBean taskReportBean : list) {
                if (taskReportBean.isSelect()) {
                    itemList.add(taskReportBean.getType());
                }
            }
            submitReport(itemList);
        }
    }

    /**
     * 提交报备
     */
    private void submitReport(List<String> list) {
        // The array is created at the list's exact size, so toArray fills it and returns it.
        String[] types = new String[list.size()];
        types = list.toArray(types);
        // types is reassigned, so this separate copy is what the anonymous callback can capture.
        String[] finalTypes = types;
        // The text is read and trimmed before the request starts, so later edits do not change
        // what is sent.
        String content = contentEdit.getText().toString().trim();
        showLoading("");
        EventTracker.sendEvent("任务管理", "订单报备");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).submitReport(taskId, content, finalTypes);
            }

            @Override
            public void onSuccess(BaseResponse2 baseResponse) {
                // Only code 200 counts as success and closes the screen; otherwise the server's
                // info text is shown and the user can try again.
                if (baseResponse.getCode() == 200) {
                    ToastUtils2.show("提交报备成功！");
                    finish();
                } else {
                    ToastUtils2.show(baseResponse.getInfo());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 软键盘始终隐藏，弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_task_report);
        // The id is read here, before the views are built; it is first used when the report is
        // submitted.
        taskId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        initViews();
        initEvents();
    }
}
