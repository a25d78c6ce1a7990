/*
 * Drives the accident report screen for the current task. It loads the task record, lets the user
 * pick accident options, rebuilds the photo commands those options need, and finally queues the
 * task as completed. A change of options flows from onSelected into showOptions, which gathers the
 * selected options' command ids and starts CommandLoadThread. That thread filters and renumbers
 * the commands, saves the task and posts addSceneItem back to the main thread, which redraws the
 * camera view and the done button. taskDto is the state all of these steps read and write. submit
 * always runs checkOptions first and only calls completeTask when every check passes.
 */
package com.obdenex.task.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dradavel.ciara.util.BroadcastUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.message.MessageActions;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.FieldDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskOptionsDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskAccidentActivity;
import com.obdenex.task.ui.adapter.TaskFlowGridAdapter;
import com.obdenex.task.ui.widget.MyGridView;
import com.obdenex.task.ui.widget.OptionsPopWindow;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class TaskAccidentPresenter extends BasePresenter implements
        OptionsPopWindow.OptionsSelectListener {

    TaskAccidentActivity activity;

    /**
     * Stays null when the constructor finishes the activity early; initOptions checks for that,
     * and the other methods expect it to be set.
     */
    public TaskInfoDTO taskDto;

    private TaskInfo taskInfo;
    private MyGridView gridView;
    private TaskFlowGridAdapter adapter;
    /**
     * Placeholder of the first empty required field found by checkOptions; submit reads it right
     * after checkOptions returns 2.
     */
    private String hint;
    /**
     * Set by updateConfirmButton to a message naming the first outstanding required command; it is
     * not cleared when the button becomes available again.
     */
    public String tipMessage = "";


    public TaskAccidentPresenter(TaskAccidentActivity activity) {
        this.activity = activity;
        // 获取当前正在使用的taskinfo
        try {
            // The id "-1" means no task is current. In that case, when no record matches, or on
            // any exception, the activity is finished and taskDto is left null.
            String currentTaskId = TaskManager.getInstance().getCurrentServiceId();
            if (!currentTaskId.equals("-1")) {
                TaskInfoDao dao = new TaskInfoDao(this.activity.getContext());
                taskInfo = dao.findByRequestId(TaskManager.getInstance().getCurrentServiceId());
                if (taskInfo == null) {
                    this.activity.finish();
                    return;
                } else {
                    // The presenter edits this DTO copy; it is written back through
                    // convertToRealmObject in CommandLoadThread and completeTask.
                    taskDto = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                }
            } else {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.finish();
        }
    }


    /**
     * Registration failures are only printed, so the counter below simply stays unchanged.
     */
    public void registerReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE_RECEIVED");
            BroadcastUtils.register(activity, updateReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterReceiver() {
        if (updateReceiver != null) {
            try {
                BroadcastUtils.unregister(activity, updateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each ACTION_UPDATE_RECEIVED broadcast adds one to the activity's receivedTasks and refreshes
     * its left text; any other action is ignored.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_UPDATE_RECEIVED".equals(action)) {
                activity.receivedTasks += 1;
                activity.setLeftText();
            }
        }
    };

    /**
     * Marks the message that opened the screen as read and clears the task's notification. On
     * first entry it applies the pushed option selections, then hands the options list to the type
     * popup with this presenter as listener.
     */
    public void initOptions() {
        if (taskDto == null) {
            return;
        }

        // 处理点击推送通知
        String messageId = activity.getIntent().getStringExtra("MESSAGE_ID");
        MessageActions.markMessageRead(activity, messageId, taskDto.requestId);

        NotificationHelper.clearNotification(activity, taskDto.requestId);

        TaskFlowDTO taskFlowDTO = taskDto.serviceTypeDTO.taskFlowDTO;

        // 首次进入时按推送的选项设置选中状态
        if (taskFlowDTO.isInitSelect) {
            // The flag is cleared before matching, so pushed selections are applied only on the
            // first visit; CommandLoadThread carries the cleared flag into the saved record.
            taskFlowDTO.isInitSelect = false;
            List<TaskOptionsDTO> pushOptionsDTOList = taskDto.optionsDTOList;

            // For each pushed option, the first local option of the same type is selected; pushed
            // types with no local match are skipped and nothing is deselected. Example: pushed
            // types [A, C] against local [A, B, C] select A and C and leave B as it was.
            int optionsDTOSize = pushOptionsDTOList.size();
            for (int i = 0; i < optionsDTOSize; i++) {
                String type = pushOptionsDTOList.get(i).type;

                int localOptionsDTOSize = taskFlowDTO.optionsDTOList.size();
                for (int j = 0; j < localOptionsDTOSize; j++) {
                    if (taskFlowDTO.optionsDTOList.get(j).type.equals(type)) {
                        taskFlowDTO.optionsDTOList.get(j).isSelected = true;
                        break;
                    }
                }
            }
        }

        activity.typePopup.setOnOptionsShowListener(this);
        activity.typePopup.setOptions(taskFlowDTO.optionsDTOList);
        taskDto.serviceTypeDTO.taskFlowDTO = taskFlowDTO;
    }

    /**
     * 事故选择类型变化
     */
    @Override
    public void onSelected(List<TaskOptionsDTO> optionsDTOList) {
        // The popup's list replaces the stored options, then showOptions rebuilds the fields and
        // reloads the commands, using the activity's camera callback as the delete listener.
        taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList = optionsDTOList;
        showOptions(activity.getCameraCallback());
    }

    /**
     * Runs on the main thread after CommandLoadThread and rebuilds the photo area from the already
     * filtered commands in taskDto. Nothing is shown when the group list is missing, empty or
     * starts with null.
     */
    public void addSceneItem(TakeCameraView.OnDeleteListener listener) {
        activity.addSceneLayout.removeAllViews();

        List<CommandDTO> commandDTOList = taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList == null) {
            return;
        }

        if (commandDTOList.size() > 0) {
            if (commandDTOList.get(0) == null) {
                return;
            }

            List<CommandDTO> commands = commandDTOList.get(0).commands;
            if (commands == null) {
                // A missing command list counts as empty, so updateConfirmButton finds nothing
                // outstanding and marks the button available.
                commands = new ArrayList<CommandDTO>();
            }

            // 显示相应的Command
            TakeCameraView takeCameraView = new TakeCameraView(this.activity.getContext(), activity.addSceneLayout);
            // Only the first command group is shown; the view is tagged and bound with index 0 to
            // match it.
            takeCameraView.setPartialMode(true);
            takeCameraView.setTag(0); //图片所属相机编号

            takeCameraView.bindCommand(taskDto, 0);

            takeCameraView.setOnDeleteListener(listener);
            activity.addSceneLayout.addView(takeCameraView);
            // With no option selected the button stays available and orange; submit still blocks
            // completion because checkOptions then returns 1.
            if (hasSelectedOption()) {
                updateConfirmButton(commands);
            } else {
                activity.doneButton.setTag(true);
                activity.doneButton.setBackgroundResource(
                        R.drawable.ykfsdk_common_button_orange);
            }
        }

    }

    /**
     * isHideExam becomes the must-complete flag for commands with id 4 or 6, and showOptions
     * passes true only when a CLAIM_EXPENSE option is selected. Each call starts a new thread, so
     * overlapping calls may finish in either order.
     */
    public void loadCommands(boolean isHideExam, final TakeCameraView.OnDeleteListener listener) {
        new CommandLoadThread(this, isHideExam, listener).start();
    }

    /**
     * Reloads the task from the database off the main thread and applies the current selection to
     * its commands. It then saves the task, updates the presenter's taskDto and posts
     * addSceneItem.
     */
    static class CommandLoadThread extends Thread {
        final TaskAccidentPresenter presenter;
        final boolean isHideExam;
        final TakeCameraView.OnDeleteListener listener;
        final HashSet<Integer> selectedCommandIds;

        CommandLoadThread(TaskAccidentPresenter presenter, boolean isHideExam, final TakeCameraView.OnDeleteListener listener) {
            this.presenter = presenter;
            // The id set is copied on the calling thread, so a later showOptions clearing and
            // refilling the shared set cannot change it while run iterates.
            this.selectedCommandIds = new HashSet<Integer>(presenter.selectedCommandIds);
            this.isHideExam = isHideExam;
            this.listener = listener;
        }

        @Override
        public void run() {
            List<CommandDTO> commands;
            try {
                String currentTaskId = TaskManager.getInstance().getCurrentServiceId();
                TaskInfoDao dao = new TaskInfoDao(presenter.activity);
                // Reading the stored record brings back every command, including those a previous
                // run stripped from taskDto, so they can be enabled again.
                TaskInfo taskInfo = dao.findByRequestId(currentTaskId);
                // If the record is gone the thread returns without posting addSceneItem, and the
                // screen keeps its previous commands.
                if (taskInfo == null) return;
                TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);

                // Only the first command group is processed; an empty or null group list throws
                // into the catch below, after which addSceneItem is still posted.
                commands = dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands;

                if (selectedCommandIds != null && selectedCommandIds.size() > 0) {
                    int len = commands.size();
                    for (int i = 0; i < len; i++) {
                        CommandDTO commandDTO = commands.get(i);
                        int id = (int) commandDTO.id;

                        // Commands with id 4 or 6 are required only when isHideExam is true; every
                        // other command is required.
                        if (id == 4 || id == 6) {
                            commands.get(i).isMustComplete = this.isHideExam;
                        } else {
                            commands.get(i).isMustComplete = true;
                        }

                        // A command stays enabled when its id is among the selected ids or it
                        // already has a positive picNewId; otherwise it is disabled. Example: with
                        // selected {2, 5}, id 5 is enabled, id 3 with picNewId 0 is disabled, and
                        // id 3 with picNewId 7 is enabled.
                        for (Integer typeId : selectedCommandIds) {
                            if (typeId == id || commandDTO.picNewId > 0) {
                                commands.get(i).disable = false;
                                break;
                            } else {
                                commands.get(i).disable = true;
                            }
                        }
                    }

                    // Enabled commands with a positive sortId are renumbered 1, 2, 3 in list
                    // order; the others keep their old value. Example: enabled sortIds 4, 0, 9
                    // become 1, 0, 2.
                    int recalculatedSortId = 1;
                    for (int i = 0, size = commands.size(); i < size; i++) {
                        CommandDTO commandDTO = commands.get(i);
                        if (!commandDTO.disable) {
                            if (commandDTO.sortId > 0) {
                                commands.get(i).sortId = recalculatedSortId;
                                recalculatedSortId++;
                            }
                        }
                    }
                } else {
                    // With nothing selected, only commands that already have a picture id stay
                    // enabled, and isMustComplete keeps its stored value.
                    int len = commands.size();
                    for (int i = 0; i < len; i++) {
                        CommandDTO commandDTO = commands.get(i);
                        if (commandDTO.picNewId > 0) {
                            commands.get(i).disable = false;
                        } else {
                            commands.get(i).disable = true;
                        }
                    }
                }

                dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands = commands;

                // 沿用当前的事故选项和初始化状态
                dto.serviceTypeDTO.taskFlowDTO.optionsDTOList =
                        presenter.taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList;

                dto.serviceTypeDTO.taskFlowDTO.isInitSelect =
                        presenter.taskDto.serviceTypeDTO.taskFlowDTO.isInitSelect;

                // The record is converted and saved before the disabled commands are removed
                // below, so the save is given the full list with each disable flag.
                TaskInfo realmObject = dto.convertToRealmObject();
                //数据要存储
                dao = new TaskInfoDao(presenter.activity.getContext());
                dao.updateTaskInfo(realmObject);

                //从列表中去掉不可操作的指令
                ListIterator<CommandDTO> it = commands.listIterator();
                while (it.hasNext()) {
                    if (it.next().disable) {
                        it.remove();
                    }
                }

                //重新更新数据
                presenter.taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands = commands;
            } catch (Exception e) {
                // Errors are only printed; addSceneItem is still posted, so the UI is redrawn from
                // whatever taskDto holds.
                e.printStackTrace();
            }

            presenter.runOnMainThread(new AddSceneItemRunnable(this));
        }

        /**
         * Calls back into the presenter on the main thread, where addSceneItem may touch views.
         */
        static class AddSceneItemRunnable implements Runnable {
            final CommandLoadThread loadThread;

            AddSceneItemRunnable(CommandLoadThread loadThread) {
                this.loadThread = loadThread;
            }

            @Override
            public void run() {
                loadThread.presenter.addSceneItem(loadThread.listener);
            }
        }
    }

    /**
     * An empty options list gives false.
     */
    public boolean hasSelectedOption() {
        boolean isContain = false;
        List<TaskOptionsDTO> optionsDTOList = taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList;

        int len = optionsDTOList.size();
        for (int i = 0; i < len; i++) {
            if (optionsDTOList.get(i).isSelected) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * The done button's tag carries the Boolean availability. It becomes false when any required,
     * enabled command is not complete, and tipMessage then names the first such command via the
     * tips_not_pic format. An empty list leaves it available.
     */
    public void updateConfirmButton(List<CommandDTO> commands) {
        boolean available = true;
        Iterator<CommandDTO> iterator = commands.iterator();
        while (iterator.hasNext()) {
            CommandDTO command = iterator.next();
            if (command.isMustComplete && !command.disable && !command.isComplete) {
                available = false;
                tipMessage = String.format(activity.getResString(R.string.tips_not_pic), command.name);
                break;
            }
        }
        activity.doneButton.setTag(available);
        if (available) {
            activity.doneButton.setBackgroundResource(R.drawable.ykfsdk_common_button_orange);
        } else {
            activity.doneButton.setBackgroundResource(R.drawable.gray_button_background);
        }

    }

    /** 存放选中的事故类型所对应的指令*/
    public HashSet<Integer> selectedCommandIds = new HashSet<Integer>();

    /**
     * 事故选择类型更新UI
     */
    public void showOptions(TakeCameraView.OnDeleteListener listener) {
        // Rebuilds the field rows and the summary text from the selected options and refills
        // selectedCommandIds with their command ids. It then starts a command reload.
        List<TaskOptionsDTO> optionsDTOList = taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList;
        activity.optionsLayout.removeAllViews();

        String typeText = "";
        selectedCommandIds.clear();
        boolean hasClaimExpense = false;
        for (int i = 0; i < optionsDTOList.size(); i++) {
            if (optionsDTOList.get(i).isSelected == true) {
                typeText += optionsDTOList.get(i).name + "、";
                // CLAIM_EXPENSE options get no field rows; they only switch on the isHideExam flag
                // passed to loadCommands.
                if (!optionsDTOList.get(i).type.equals("CLAIM_EXPENSE")) {
                    addFieldViews(i, optionsDTOList.get(i).fields);
                } else {
                    hasClaimExpense = true;
                }
                // Command ids from several options merge into one set, so an id shared by two
                // options is counted once.
                for (int commandId : optionsDTOList.get(i).commands) {
                    selectedCommandIds.add(commandId);
                }
            }
        }
        // Names are joined with a trailing 、 that is cut off here. Example: selected A and B build
        // "A、B、", which is shown as "A、B".
        if (typeText.equals("")) {
            activity.typeText.setText("");
        } else {
            activity.typeText.setText(typeText.substring(0, typeText.length() - 1));
        }
        loadCommands(hasClaimExpense, listener);
    }

    /**
     * 添加字段
     */
    public void addFieldViews(int index, List<FieldDTO> fields) {
        // index is the option's position in the full options list, not among the selected ones,
        // because FieldValueWatcher uses it to find the field again.
        int length = fields.size();
        for (int i = 0; i < length; i++) {
            // Inflated with attachToRoot false so the row gets optionsLayout's layout params; it
            // is added explicitly below.
            View view = LayoutInflater.from(activity).inflate(R.layout.option_content,
                    activity.optionsLayout, false);

            TextView fieldName = (TextView) view.findViewById(R.id.field_name);
            EditText fieldValue = (EditText) view.findViewById(R.id.field_value);
            fieldName.setText(fields.get(i).label);
            fieldValue.setHint(fields.get(i).placeHolder);

            // Each keystroke writes the text back into the matching FieldDTO, so checkOptions and
            // the queued options JSON see the typed values.
            fieldValue.addTextChangedListener(new FieldValueWatcher(index, i));
            activity.optionsLayout.addView(view);
        }

    }

    /**
     * Inner class because it writes through the presenter's taskDto. It looks up the option and
     * field by index on every change, so it follows whichever list taskDto holds at that moment.
     */
    class FieldValueWatcher implements TextWatcher {
        private int optionIndex;
        private int fieldIndex;

        public FieldValueWatcher(int optionIndex, int fieldIndex) {
            this.optionIndex = optionIndex;
            this.fieldIndex = fieldIndex;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList.get(optionIndex).fields.get(fieldIndex).values =
                    s.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 事故提交
     */
    public void submit() {
        // This local shadows the field; case 2 copies the value that checkOptions just stored.
        String hint;
        // checkOptions returns only 1, 2 or 3, so every result is handled.
        int check = checkOptions();
        switch (check) {
            case 1:
                String text = activity.getString(R.string.text_sel_type);
                ToastUtils2.show(text, Toast.LENGTH_SHORT);
                break;
            case 2:
                hint = this.hint;
                ToastUtils2.show(hint, Toast.LENGTH_SHORT);
                break;
            case 3:
                completeTask();
                break;
        }
    }

    /**
     * Sets the task to state 5, saves the final DTO, checks the saved record, queues an offline
     * COMPLETE_SERVICE record with the selected options, then clears the current task and leaves
     * the screen. Each failing step shows the same error and returns, and earlier writes stay in
     * place.
     */
    private void completeTask() {
        try {
            String taskId = taskDto.requestId;
            // Miles are read while the task is still current: true asks for total miles and false
            // for available miles.
            String totalMiles = CommonUtil.getMiles(activity, taskDto.requestId, true);
            String availableMiles = CommonUtil.getMiles(activity,
                    taskDto.requestId, false);
            String actionTime = CommonUtil.getActionTime();
            List<CommandDTO> commandDTOList =
                    taskDto.serviceTypeDTO.taskFlowDTO.commandDTOList;
            // The one picture count feeds both totalImg and the offline record's picNumber;
            // countImg restarts at 0.
            int picNumber = PictureUtils.countPictures(commandDTOList);

            TaskInfoDao dao = new TaskInfoDao(activity.getContext());
            dao.updateTaskState(taskDto.requestId, 5);

            taskDto.countImg = 0;
            taskDto.totalImg = picNumber;
            taskDto.taskStatus = 5;
            taskDto.endTime = CommonUtil.getEndTime();

            dao = new TaskInfoDao(activity);
            TaskInfo realmObject = taskDto.convertToRealmObject();
            // A null result from updateTaskInfo is treated as a failed save.
            if (dao.updateTaskInfo(realmObject) == null) {
                String text = activity.getResString(R.string.msg_error_done_task);
                activity.showErrorMsg(text);
                CommonUtil.writeLog(activity, "doneTask----update task error");
                TaskUtils.writeTaskLog("taskinfo == null,request id maybe :" + taskId);
                return;
            }
            // 检查任务是否已完成
            TaskInfo doneTaskInfo = dao.findTaskByRequestIdStatus5(taskId);
            // The re-read must return a state 5 record with this exact requestId; otherwise
            // completion stops before anything is queued.
            if (doneTaskInfo == null || !taskId.equals(doneTaskInfo.getRequestId())) {
                String text = activity.getResString(R.string.msg_error_done_task);
                activity.showErrorMsg(text);
                CommonUtil.writeLog(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + doneTaskInfo);
                return;
            }

            //保存离线任务
            OfflineDoneTask task = new OfflineDoneTask();
            task.setUserName(LoginSession.getInstance().getPhone());
            task.setTaskId(taskId);
            task.setAction("COMPLETE_SERVICE");
            task.setActionTime(actionTime);
            task.setTotalMiles(totalMiles);
            task.setAvailableMiles(availableMiles);
            task.setIsComplete(false);
            task.setPicNumber(picNumber);
            task.setPicNumComplete(false);
            task.setIsDeviate(taskDto.isDeviate);
            task.setReason(activity.noteEdit.getText().toString());
            RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(taskDto.requestId);
            task.setRecordLocation(recordLocation);
            // Only @Expose fields are written, and null fields appear as explicit nulls in
            // optionsJson.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeNulls()
                    .create();
            List<TaskOptionsDTO> optionsDTOList = new ArrayList<TaskOptionsDTO>(
                    taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList);

            // Runs after the task was saved, so the stored record still holds every option. This
            // strips a copy of the list down to the selected options before serialising.
            ListIterator<TaskOptionsDTO> iterator = optionsDTOList.listIterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isSelected) {
                    iterator.remove();
                }
            }
            String optionsJson = gson.toJson(optionsDTOList);
            task.setOptionsJson(optionsJson);

            OfflineTaskKeyDao offlineDao = new OfflineTaskKeyDao();
            // If the offline record cannot be stored, the method returns before TaskManager is
            // touched, so the task stays current.
            if (!offlineDao.save(offlineDao.fromDoneTask(task))) {
                String text = activity.getResString(R.string.msg_error_done_task);
                activity.showErrorMsg(text);
                CommonUtil.writeLog(activity, "doneTask----add offlineDoneTask error");
                return;
            }

            CommonUtil.notifyTaskAction(activity, "COMPLETE_SERVICE");

            // The id leaves the active list and the context is reset to "-1", the value the
            // constructor treats as no current task.
            TaskManager.getInstance().taskIds.remove(task.getTaskId());
            TaskManager.setTaskContext("-1", -1, "");

            // The upload service starts only after the record is queued; then the completion
            // screen opens and this activity finishes.
            activity.startService(new Intent(activity, UploadImagesService.class));
            TaskNavigator.TaskNavigation.openTaskComplete(activity, taskDto);

            activity.finish();
        } catch (Exception e) {
            // Any exception writes its stack trace to the log and shows the same error as the
            // explicit failure paths.
            e.printStackTrace();
            CommonUtil.writeLog(activity, ExceptionUtils.getStackTrace(e));
            String text = activity.getResString(R.string.msg_error_done_task);
            activity.showErrorMsg(text);
        }
    }

    /**
     * 检查选项：1 未选择类型，2 有必填字段为空，3 检查通过
     */
    public int checkOptions() {
        int state = 3;

        if (!hasSelectedOption()) {
            state = 1;
            return state;
        }

        List<TaskOptionsDTO> optionsDTOList = taskDto.serviceTypeDTO.taskFlowDTO.optionsDTOList;

        int len = optionsDTOList.size();
        for (int i = 0; i < len; i++) {
            if (optionsDTOList.get(i).isSelected == true) {
                List<FieldDTO> fields = optionsDTOList.get(i).fields;

                int fieldsLen = fields.size();
                for (int j = 0; j < fieldsLen; j++) {
                    // Fields named claimExpense are never required, and the first other empty
                    // field in list order decides the hint. Example: a selected option with fields
                    // [claimExpense empty, plate empty] returns 2 with plate's placeholder.
                    if (!fields.get(j).name.equals("claimExpense")
                            && TextUtils.isEmpty(fields.get(j).values)) {
                        state = 2;
                        hint = fields.get(j).placeHolder;
                        return state;
                    }
                }
            }
        }
        return state;
    }
}
