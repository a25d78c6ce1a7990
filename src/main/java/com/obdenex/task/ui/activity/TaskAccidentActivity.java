/*
 * Runs the task execution screen: the presenter fills an options layout, and there is a type
 * picker popup, a note field and a done button. The done button's Boolean tag decides between
 * submitting and showing presenter.tipMessage. Deleting a photo first asks for confirmation in a
 * dialog. It then edits the command list held by the presenter, stores the task through
 * TaskInfoDao and renders the options again. onCreate creates the presenter before views and
 * events, because initEvents registers the presenter's receiver, which onDestroy unregisters. The
 * hardware back key is consumed, so only the title-bar left button closes the screen.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavel.ciara.util.KeyboardUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.presenter.TaskAccidentPresenter;
import com.obdenex.task.ui.widget.OptionsPopWindow;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.utils.TaskUtils;

import java.util.List;

import app.db.TaskInfoDao;

/**
 * 任务执行界面
 */
public class TaskAccidentActivity extends BaseCyyActivity implements
        View.OnClickListener {
    public LinearLayout optionsLayout;
    public LinearLayout addSceneLayout;
    public TextView typeText;
    public EditText noteEdit;
    public Button doneButton;
    public OptionsPopWindow typePopup;
    private MyAlertDialog dialog;

    private TaskAccidentPresenter presenter;

    /**
     * Delete callback passed to the presenter's showOptions. It only opens the confirm dialog; the
     * removal itself runs when the user confirms.
     */
    private TakeCameraView.OnDeleteListener cameraCallback = new TakeCameraView.OnDeleteListener() {
        @Override
        public void onDelete(int groupOrder, int commandOrder) {
            showDeletePhotoDialog(groupOrder, commandOrder);
        }
    };

    /**
     * 移除已拍的照，保存后重新渲染选项
     */
    private void removePhoto(int sceneOrder, int commandOrder) {
        // sceneOrder and commandOrder must be valid indexes; only null or empty lists are guarded
        // against here.
        List<CommandDTO> scenes = presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (scenes == null || scenes.isEmpty()) return;
        CommandDTO sceneDTO = presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(sceneOrder);
        if (sceneDTO == null) return;
        List<CommandDTO> commandList = sceneDTO.commands;
        if (commandList == null || commandList.isEmpty()) return;
        CommandDTO commandDTO = sceneDTO.commands.get(commandOrder);
        // A command with a picUrl keeps its slot and is reset for a new photo. Without one, the
        // command is removed and the rest are renumbered.
        if (!TextUtils.isEmpty(commandDTO.picUrl)) {
            // 已经上传或者已经确认过再次拍照，则只标记删除
            commandDTO.picTime = null;
            commandDTO.picTimeMillis = 0;
            commandDTO.imgHeight = 0;
            commandDTO.imgWidth = 0;
            commandDTO.picPath = null;
            commandDTO.isComplete = false;
            // Writing the object back at the same index leaves the rest of the list unchanged.
            presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(sceneOrder).commands.set(commandOrder, commandDTO);
        } else {
            // 没有已上传则直接删除，并排序，重修号
            presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList, sceneOrder, commandOrder);
        }
        // The whole task is stored before the options are redrawn from the in-memory copy, so the
        // database and the screen show the same state.
        new TaskInfoDao(this).updateTaskInfo(presenter.taskDto.convertToRealmObject());
        presenter.showOptions(cameraCallback);
    }

    private void showDeletePhotoDialog(final int groupOrder, final int commandOrder) {
        // The dialog is kept in a field. Cancel only dismisses it, while confirm removes the photo
        // first and then dismisses.
        dialog = new MyAlertDialog.Builder(this).setTitle(R.string.dialog_title_tips).setMessage(R.string.dialog_delete_photo).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removePhoto(groupOrder, commandOrder);
                dialog.dismiss();
            }
        }).create();
        this.dialog.show();
    }

    @Override
    protected void initEvents() {
        this.findViewById(R.id.ll_type).setOnClickListener(this);
        mLeftLayout.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        // Registering the receiver here pairs with unregisterReceiver in onDestroy.
        presenter.registerReceiver();
    }

    @Override
    protected void initViews() {
        setTitle("执行任务");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        mLeftText = findViewById(R.id.tv_left);
        addSceneLayout = (LinearLayout) findViewById(R.id.add_scene_item);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
        typeText = findViewById(R.id.tv_type);
        noteEdit = findViewById(R.id.et_note);
        doneButton = (Button) findViewById(R.id.btn_done);
        // The tag starts false, so the done button shows the presenter's tip until the tag is set
        // to true.
        doneButton.setTag(false);
        typePopup = new OptionsPopWindow(this);
    }

    public TakeCameraView.OnDeleteListener getCameraCallback() {
        return cameraCallback;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click handled here is acted on.
        KeyboardUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.ll_type:
                // The popup is anchored to the title view and centred on the screen.
                this.typePopup.showAtLocation(mTitleText, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_done:
                // The tag works as a ready flag: true submits through the presenter, and false
                // shows tipMessage in a dialog that cannot be cancelled.
                if ((Boolean) doneButton.getTag()) {
                    presenter.submit();
                } else {
                    showTipsNotCancel(presenter.tipMessage, null);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident);
        // The presenter must exist before initEvents registers its receiver, and initOptions runs
        // only after the views are bound.
        presenter = new TaskAccidentPresenter(this);
        this.initViews();
        this.initEvents();
        presenter.initOptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system back action does nothing on this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the received tasks and the left title text are refreshed, and then the
        // options are rendered again with the delete callback.
        receivedTasks = getReceivedTasks();
        setLeftText();
        this.presenter.showOptions(cameraCallback);
    }

    @Override
    public void showErrorMsg(String msg) {
        this.showShortToast(msg);
    }

}
