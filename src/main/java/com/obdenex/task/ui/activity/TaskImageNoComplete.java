/*
 * Shows a screen for photos that were not taken, with a count line, a list and done and cancel
 * buttons; onCreate sets the layout before initViews and initEvents, since both look up views from
 * it. The count is formatted from taskFlowList's size, and that list starts empty. The left
 * toolbar button and the cancel button both close the screen.
 */
package com.obdenex.task.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.adapter.NoCompleteAdapter;

import java.util.ArrayList;

/**
 * 案件图片不完整展示界面.
 */

public class TaskImageNoComplete extends BaseCyyActivity implements View.OnClickListener{

    private ListView listView;
    private NoCompleteAdapter adapter;

    private Button doneButton;
    private Button cancelButton;

    private TextView numberText;
    private String result;
    private String reason;
    private TaskInfo taskInfo;
    private int picNumber;

    /**
     * Reason choices for photos that cannot be obtained on site, the first one here and the second
     * for the customer side.
     */
    private String[] siteReasons = {"现场无法获取"};
    private String[] customerReasons = {"客户未携带","客户不提供","其它原因"};
    private String[] reasons;
    /**
     * Keys for passing task data, result, reason, photo count and the incomplete images between
     * screens.
     */
    public static final  String TASK_INFO = "taskInfo";
    public static final String RESULT = "result";
    public static final String REASON = "reason";
    public static final String PIC_NUMBER = "picNumber";
    public static final String NO_COMPLETE_IMAGE = "noCompleteImage";

    private ArrayList<TaskFlowDTO> taskFlowList = new ArrayList<>();

    @Override
    protected void initViews() {
        setTitle("有未拍摄相片");
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        doneButton = (Button) findViewById(R.id.btn_done);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        numberText = (TextView) findViewById(R.id.number);
        String text = getResources().getString(R.string.task_no_complete_number);
        // task_no_complete_number is a format string that takes the number of entries in
        // taskFlowList.
        numberText.setText(String.format(text,taskFlowList.size()));
        listView = (ListView) findViewById(R.id.listview);
        // Taps on list rows are accepted but do nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
            }
        });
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
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_image_nocomplete);
        initViews();
        initEvents();
    }
}
