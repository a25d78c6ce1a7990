/*
 * Drives the survey task screen: onCreate builds the presenter, binds the views, then wires the
 * slide-to-finish control, the left toolbar button and the presenter's receiver. Each resume calls
 * refreshView, which has the presenter reload the task with a photo-delete listener and stores on
 * the slide control's tag whether the required photos are complete. A finished slide then either
 * lets the presenter check the photos or shows a tip and scrolls to the group at
 * presenter.groupIndex. Deleting a photo edits the presenter's task data in place, saves it
 * through TaskInfoDao and refreshes, while submit turns the fail checkbox and comment into a
 * result for presenter.completeTask.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradavel.ciara.util.KeyboardUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.manager.WhiteListManager;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.presenter.TaskDoingChaKanPresenter;
import com.obdenex.task.ui.widget.TaskProcessPhotoCategoryView;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import java.util.List;

import app.db.TaskInfoDao;

/**
 * 查勘 activity.
 */
public class TaskDoingChaKanActivity extends BaseCyyActivity implements View.OnClickListener {
    public static int sequence;
    private final String TAG = "TaskDoingChaKanActivity";

    private MyAlertDialog alertDialog;

    public CheckBox taskFailCheckBox;
    public EditText commentEdit;
    public TaskDoingChaKanPresenter presenter;
    public LinearLayout addItemLayout;
    public SlideView doneSlideView;

    private ScrollView scrollView;
    public LinearLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_doing_chakan_activity);
        // The presenter must exist before initEvents, because the slide listener and
        // registerReceiver both go through it.
        presenter = new TaskDoingChaKanPresenter(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        setTitle("任务执行");
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        mLeftText = (TextView) findViewById(R.id.tv_left);
        addItemLayout = (LinearLayout) findViewById(R.id.add_item);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);
        doneSlideView = (SlideView) findViewById(R.id.btn_done);
        taskFailCheckBox = (CheckBox) findViewById(R.id.cb_task_fail);
        commentEdit = (EditText) findViewById(R.id.comment_content);
        scrollView = (ScrollView) findViewById(R.id.srcoll_chakan);
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void initEvents() {
        WhiteListManager.getInstance().showWhiteList(this);
        mLeftLayout.setOnClickListener(this);
        doneSlideView.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // The tag is the Boolean stored by refreshView; casting and unboxing a null tag
                // would throw, so a slide must not complete before the first onResume has run
                // refreshView.
                if ((Boolean) doneSlideView.getTag()) {
                    presenter.checkPhotosComplete();
                } else {
                    showTipsNotCancel(presenter.tipMessage, getString(R.string.task_capture_to_capture), new CyyAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CyyAlertDialog dialog) {
                            // The notice items are shown first, so the group view is laid out
                            // before its top offset is read for scrolling.
                            presenter.showNoticeItem();
                            // Scrolls so the group view at presenter.groupIndex starts at the top
                            // of the scroll area; getTop is its offset inside the scroll content.
                            scrollView.scrollTo(0, presenter.noticeViews.get(presenter.groupIndex).getTop());
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Paired with unregisterReceiver in onDestroy.
        this.presenter.registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
        receivedTasks = getReceivedTasks();
        WhiteListManager.getInstance().onActivityResumed(this);
        setLeftText();
    }

    /**
     * Runs on every resume and after every photo deletion, so the slide tag follows the latest
     * task data; true sends a finished slide to checkPhotosComplete, false to the tip dialog.
     */
    public void refreshView() {
        presenter.getTaskInfo(photoCategoryListener);
        boolean flag = presenter.validateTask();
        LogUtils.d(TAG, "需要拍的照片是否全部完成，" + flag);
        doneSlideView.setTag(flag);
        setRightAction(presenter.taskInfoDTO);
    }


    /**
     * Handed to presenter.getTaskInfo so a delete request from a photo view first goes through a
     * confirmation dialog.
     */
    private TaskProcessPhotoCategoryView.OnPhotoDeleteListener photoCategoryListener = new TaskProcessPhotoCategoryView.OnPhotoDeleteListener() {
        @Override
        public void onPhotoDelete(int groupIndex, int index) {
            showDeleteDialog(groupIndex, index);
        }
    };

    /**
     * Only the positive button changes data; cancel just closes the dialog.
     */
    public void showDeleteDialog(final int groupIndex, final int index) {
        alertDialog = new MyAlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeCommand(groupIndex, index);
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * clickPosition picks a group in commandDTOList and itemPosition a command inside that group.
     * A command with no picUrl is removed outright and the group renumbered by TaskUtils; one with
     * a picUrl keeps its slot but loses its local photo data and is marked incomplete. Example:
     * group 1, item 2 with an empty picUrl is taken out, and the remaining items get new numbers.
     * A null group or a null or empty commands list leaves everything unchanged.
     */
    private void removeCommand(int clickPosition, int itemPosition) {
        CommandDTO commandDTO = presenter.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(clickPosition);
        if (commandDTO != null) {
            List<CommandDTO> commandDTOList = commandDTO.commands;
            if (commandDTOList != null && !commandDTOList.isEmpty()) {
                CommandDTO currentCommand = commandDTO.commands.get(itemPosition);
                // 如果在删除列表中的数据空白，删除此行，反之，删除此数据。
                if (TextUtils.isEmpty(currentCommand.picUrl)) {
                    List<CommandDTO> list = presenter.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
                    presenter.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(list, clickPosition, itemPosition);
                } else {
                    currentCommand.picTime = null;
                    currentCommand.picTimeMillis = 0;
                    currentCommand.imgHeight = 0;
                    currentCommand.imgWidth = 0;
                    currentCommand.picPath = null;
                    // Marking it incomplete makes validateTask count this photo as missing again
                    // after the refresh below.
                    currentCommand.isComplete = false;
                    presenter.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(clickPosition).commands.set(itemPosition, currentCommand);
                }

                // The edited task is written out before refreshView, so the stored copy and the
                // screen agree.
                TaskInfoDao infoDao = new TaskInfoDao(this);
                infoDao.updateTaskInfo(presenter.taskInfoDTO.convertToRealmObject());
                refreshView();
            }
        }
    }

    /**
     * The 200-character limit is checked first, whatever the checkbox says. Unchecked gives a
     * normal result with result true, even with an empty comment; checked needs a non-empty
     * comment and gives an abnormal result with result false. Example: checked with an empty
     * comment shows a toast and returns without calling the presenter.
     */
    public void submit() {
        String content;
        boolean result = true;
        String reason = commentEdit.getText().toString();
        if (reason.length() > 200) {
            showShortToast("最多输入200个字");
            return;
        }

        if (!taskFailCheckBox.isChecked()) {
            content = "正常案件";
        } else if (StringUtils2.isEmpty(reason)) {
            showShortToast("请输入您的意见（原因）");
            return;
        } else {
            content = "异常案件";
            result = false;
        }

        LogUtils.d(TAG, "content:" + content + "_reason:" + reason);
        // The keyboard is hidden before the presenter takes over completion.
        KeyboardUtils.hideKeyboard(this);

        presenter.completeTask(content, reason, result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.btn_cancel:
                presenter.showActionPopup(mTitleText);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is swallowed, so the screen can be left only through the left
        // toolbar button or code that calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the white-list dialog opened in initEvents and undoes the receiver registration,
        // so neither outlives the activity.
        WhiteListManager.getInstance().dismissDialog();
        presenter.unregisterReceiver();
    }

}
