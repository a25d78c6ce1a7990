/*
 * Lists the task commands that still have no photo and asks for a reason for each before the task
 * can be finished. onCreate creates the presenter, then readIntentExtras loads the commands,
 * result, reason, photo count and form flags from the intent and the task from the presenter;
 * initViews must come after both, since it reads commandDTOs and calls the presenter. Tapping a
 * row opens a reason list, and picking a reason marks that command complete, saves it through
 * TaskInfoDao under the current service id, re-checks the done button and rebuilds the list. Done
 * passes the intent values and the task to presenter.finishTask.
 */
package com.obdenex.task.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.presenter.TaskImageNoCompletePresenter;
import com.obdenex.task.ui.adapter.NoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

import app.db.TaskInfoDao;
import app.session.TaskManager;

/**
 * 案件图片不完整展示界面.
 */

public class TaskImageNoCompleteActivity extends BaseCyyActivity implements View.OnClickListener{
    private final String tag = "TaskImageNoCompleteActivity";
    private ListView listView;
    private NoCompleteAdapter adapter;

    public Button doneButton;
    public Button cancelButton;

    private TextView numberText;
    private String result;
    private String reason;
    private TaskInfoDTO taskInfo;
    private int picNumber;
    private boolean rescueSuccess;

    /**
     * Commands whose name contains 客户车架号 are offered siteReasons; every other command gets
     * customerReasons.
     */
    public String[] siteReasons = {"现场无法获取"};
    public String[] customerReasons = {"客户未携带", "客户不提供", "其它原因"};
    /**
     * Set by showReasonDialog just before each dialog, so the dialog callback indexes the same
     * array that was shown.
     */
    public String[] selectedReasons;

    public boolean hasForm = false;
    /**
     * -1 stands for no form type position given in the intent.
     */
    public int formTypePos = -1;

    private List<CommandDTO> commandDTOs = new ArrayList<>();

    private TaskImageNoCompletePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_image_nocomplete);
        presenter = new TaskImageNoCompletePresenter(this);
        readIntentExtras();
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        setTitle("有未拍摄相片");
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        doneButton = (Button) findViewById(R.id.btn_done);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        // Done stays disabled until the presenter finds a reason on every listed command.
        doneButton.setEnabled(presenter.hasAllNoCompleteReasons(commandDTOs));
        numberText = (TextView) findViewById(R.id.number);
        String text = getResources().getString(R.string.task_no_complete_number);
        numberText.setText(String.format(text, commandDTOs.size()));
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                showReasonDialog(position);
            }
        });
        refreshAdapter();
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_done:
                // 完成任务
                if (taskInfo == null) {
                    break;
                }
                // Only reached when the presenter supplied a task; the deviation flag comes from
                // that task, the other arguments from the intent.
                presenter.finishTask(taskInfo.isDeviate, result, reason, picNumber, rescueSuccess, taskInfo);
                break;
            default:
                break;
        }

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The intent's list replaces the empty default; initViews calls size on it and the log
        // calls toString, so the extra has to be present.
        commandDTOs = intent.getParcelableArrayListExtra("extra_pic_no_complete_image");
        result = intent.getStringExtra("extra_task_result");
        reason = intent.getStringExtra("extra_task_reason");
        // Without the extras, rescueSuccess defaults to true and picNumber to 0.
        rescueSuccess = intent.getBooleanExtra("extra_rescue_issuccess", true);
        picNumber = intent.getIntExtra("extra_pic_number", 0);
        hasForm = intent.getBooleanExtra("extra_has_form", false);
        formTypePos = intent.getIntExtra("extra_form_type_pos", -1);
        taskInfo = presenter.getTaskInfo();

        if (taskInfo != null) {
            LogUtils.d(tag, "result:" + result
                    + ",reason:" + reason
                    + ",isDeviate:" + taskInfo.isDeviate
                    + ",picNumber:" + picNumber
                    + ",commandDTOs:" + commandDTOs.toString());
        }
    }

    private void showReasonDialog(final int position) {
        if (commandDTOs.get(position).name.contains("客户车架号")) {
            selectedReasons = siteReasons;
        } else {
            selectedReasons = customerReasons;
        }
        showAlertDialog(position);
    }

    private void showAlertDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setItems(selectedReasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.d(tag, selectedReasons[which]);
                // A chosen reason counts the command as complete, so it no longer holds back the
                // done button.
                commandDTOs.get(position).noCompleteReason = selectedReasons[which];
                commandDTOs.get(position).isComplete = true;
                TaskInfoDao taskInfoDao = new TaskInfoDao(TaskImageNoCompleteActivity.this);
                // Saved right away, so each chosen reason is stored even if the screen is left
                // before done.
                taskInfoDao.updateCommandDTO(TaskManager.getInstance().getCurrentServiceId(), commandDTOs.get(position));

                doneButton.setEnabled(presenter.hasAllNoCompleteReasons(commandDTOs));
                refreshAdapter();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    private void refreshAdapter() {
        // One adapter is created and kept; later calls just give it the current list and attach it
        // again.
        if (adapter == null) {
            adapter = new NoCompleteAdapter(this);
        }
        adapter.setItems(commandDTOs);
        listView.setAdapter(adapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

}
