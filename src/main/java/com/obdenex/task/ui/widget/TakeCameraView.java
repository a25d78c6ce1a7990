/*
 * Shows one task-flow command as a title, a completed/total counter, an optional picture-limit
 * notice and a grid of picture slots. bindCommands chooses the command list (top level, or inside
 * a group), makes sure the command has sub-command slots, computes the counts and the limit, adds
 * or drops a trailing empty slot, and gives a copy of the slots to a TaskFlowGridAdapter. The
 * grid's tag and the fields set while binding (taskInfo, groupIndex, locked) are read later by
 * startCamera and CommandOptionListener, so a bind call must come first. Taps on a slot ask for
 * storage and camera permissions before TaskFlowNavigator opens the camera. Delete taps go to the
 * OnDeleteListener.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.ui.adapter.TaskFlowGridAdapter;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.task.state.TaskFlowNavigator;

import java.util.ArrayList;
import java.util.List;

public class TakeCameraView extends BaseNoticeView {
    private final String logTag = "TakeCameraView";
    OnDeleteListener onDeleteListener;
    MyGridView gridView;
    private TextView typeNameText, typeNumberText, trailedNoticeText, maxCountText;
    TaskFlowGridAdapter adapter;
    private TaskInfoDTO taskInfo;
    private int groupIndex;
    private int lostImageIndex;
    private CommandDTO commandDTO;
    boolean locked;
    Integer maxCount;
    private int completeSize = 0, totalSize = 0;
    boolean countLimitEnabled = true, partialMode = false;

    public TakeCameraView(Context context, ViewGroup parent) {
        super(context);
        initViews(parent);
    }

    public TakeCameraView(Context context, ViewGroup parent, AttributeSet attrs) {
        super(context, attrs);
        initViews(parent);
    }

    public TakeCameraView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr) {
        super(context, parent, attrs, defStyleAttr);
        initViews(parent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TakeCameraView(Context context, ViewGroup parent, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, parent, attrs, defStyleAttr, defStyleRes);
        initViews(parent);
    }

    /**
     * With isIncludeDelete every entry counts, including null entries and empty add slots;
     * otherwise only non-null entries whose picPath passes isValidPicPath count. A null or empty
     * list gives 0. Example: [valid picture, empty slot, null] gives 1 with false and 3 with true.
     */
    private int countCompleted(List<CommandDTO> commandDTOs, boolean isIncludeDelete) {
        int result = 0;
        if (commandDTOs == null || commandDTOs.isEmpty()) {
            LogUtils.d(logTag, "completeTotalSize:" + result);
            return result;
        }
        for (CommandDTO commandDTO : commandDTOs) {
            if (isIncludeDelete) {
                result++;
            } else if (null != commandDTO && null != commandDTO.picPath && StringUtils2.isValidPicPath(commandDTO.picPath)) {
                result++;
            }
        }
        LogUtils.d(logTag, "completeTotalSize:" + result);
        return result;
    }

    /**
     * The layout is inflated with attachToRoot false and then added to this view, so parent only
     * supplies layout params.
     */
    private void initViews(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.take_camera_view,
                parent, false);
        typeNameText = view.findViewById(R.id.type_name);
        typeNumberText = view.findViewById(R.id.type_number);
        trailedNoticeText = view.findViewById(R.id.tv_trailered_notice);
        maxCountText = view.findViewById(R.id.tv_max_count);
        gridView = view.findViewById(R.id.grid_flow);
        addView(view);
    }

    public void setCommandDTO(CommandDTO commandDTO) {
        this.commandDTO = commandDTO;
    }




    /**
     * An unparsable or missing maxAssetCount leaves the limit null, which means no limit. The
     * command is looked up at the position passed as groupIndex.
     */
    private Integer updateMaxCount(TaskInfoDTO taskInfo, List<CommandDTO> commands, int groupIndex) {
        Integer maxCount = null;
        try {
            maxCount = Integer.valueOf(commands.get(groupIndex).maxAssetCount);
        } catch (Exception e) {
        }
        // Only for no-accident trap cases, on the 现场拍照 command, while the count limit is on, is
        // the DESTINATION command's limit added to this one.
        if (TaskServiceType.isNoAccidentTrapCase(taskInfo.serviceTypeDTO.id)
                && commands.get(groupIndex).name.equals("现场拍照") && countLimitEnabled) {
            CommandDTO destnCommand = TaskFlowCommandType.findCommand(commands, "DESTINATION");
            if (destnCommand != null) {
                int destnMax = 0;
                try {
                    destnMax = Integer.valueOf(destnCommand.maxAssetCount);
                } catch (Exception e) {
                }
                // Example: own limit 5 and destination 3 gives 8; own limit unparsable and
                // destination 4 gives 4. A destination limit that cannot be parsed counts as 0,
                // and a total of 0 becomes null.
                Integer total = maxCount == null ? destnMax : maxCount + destnMax;
                this.maxCount = total == 0 ? null : total;
                maxCount = this.maxCount;
            }
        }
        // The notice is hidden when there is no limit; otherwise it reads, for example, 不能超过8张.
        if (maxCount == null) {
            maxCountText.setVisibility(GONE);
        } else {
            maxCountText.setText("不能超过" + maxCount + "张");
            maxCountText.setVisibility(VISIBLE);
        }
        return maxCount;
    }


    /**
     * Binds a top-level command, unlocked, with adding and deleting both enabled.
     */
    public void bindCommand(TaskInfoDTO taskInfo, int index) {
        bindCommands(taskInfo, -1, false, index, true, true);
    }

    public void bindCommandInGroup(TaskInfoDTO taskInfo, int groupIndex, int index) {
        bindCommands(taskInfo, groupIndex, false, index, true, true);
    }

    /**
     * A single flag turns adding and deleting on or off together.
     */
    public void bindCommandEditable(TaskInfoDTO taskInfo, int index, boolean showTag) {
        bindCommands(taskInfo, -1, false, index, showTag, showTag);
    }

    public void bindCommandsNoGroup(TaskInfoDTO taskInfo, boolean locked,
                                    int index, boolean showTag, boolean showId) {
        bindCommands(taskInfo, -1, locked, index, showTag, showId);
    }


    /**
     * Changes the command lists inside taskInfo in place by adding placeholder and empty slots.
     * The adapter gets a shallow copy of the slot list, so later list changes only show after
     * binding again.
     */
    public void bindCommands(TaskInfoDTO taskInfo, int groupIndex, boolean locked, int index,
                             boolean showTag, boolean showId) {
        this.taskInfo = taskInfo;
        this.groupIndex = groupIndex;
        this.locked = locked;
        List<CommandDTO> commands;
        // A groupIndex of -1 means top-level commands. Commands inside a group get the （必填） suffix
        // in their title.
        if (groupIndex == -1) {
            commands = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
            typeNameText.setText(commands.get(index).name);
        } else {
            commands = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(groupIndex).commands;
            typeNameText.setText(commands.get(index).name + "（必填）");
        }
        // The command index is kept on the grid so startCamera and the click listener can read it
        // back.
        gridView.setTag(index);
        List<CommandDTO> subCommands = commands.get(index).commands;
        boolean hasCommands = false;
        // A command with no sub-command list becomes its own first picture slot: a copy with its
        // id, code, URLs, type and must-complete flag, sortId 1, and not complete.
        if (subCommands == null) {
            CommandDTO commandDTO = new CommandDTO();
            commandDTO.id = commands.get(index).id;
            commandDTO.sortId = 1;
            commandDTO.code = commands.get(index).code;
            commandDTO.picUrl = commands.get(index).picUrl;
            commandDTO.thumbnailUrl = commands.get(index).thumbnailUrl;
            commandDTO.type = commands.get(index).type;
            commandDTO.isComplete = false;
            commandDTO.isMustComplete = commands.get(index).isMustComplete;
            commandDTO.name = commands.get(index).name;
            if (null == commands.get(index).commands) {
                commands.get(index).commands = new ArrayList<>();
            }
            commands.get(index).commands.add(commandDTO);
        }
        // Example: two valid pictures and a total of 3 show （2/3） in the lack color. When complete
        // is equal to or above the total, the normal text color is used.
        completeSize = countCompleted(commands.get(index).commands, false);
        totalSize = PictureUtils.countIncompleteSubCommands(commands.get(index), locked);
        typeNumberText.setText("（" + completeSize + "/" + totalSize + "）");
        if (totalSize > completeSize) {
            typeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.task_capture_lack));
        } else {
            typeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
        }
        if (showTag) {
            // This only runs when an existing sub-command list is empty. It seeds one slot with a
            // timestamp id, and hasCommands makes sure an add slot follows it.
            if (commands.get(index).commands == null || commands.get(index).commands.isEmpty()) {
                hasCommands = true;
                commands.get(index).commands = new ArrayList<>();
                CommandDTO commandDTO = new CommandDTO();
                commandDTO.name = commands.get(index).name;
                commandDTO.type = commands.get(index).type;
                commandDTO.thumbnailUrl = commands.get(index).thumbnailUrl;
                commandDTO.picNewId = 1;
                commandDTO.sortId = 1;
                commandDTO.optional = commands.get(index).optional;
                commandDTO.id = PictureUtils.generateTimestampId();
                commands.get(index).commands.add(commandDTO);
            }
            
            Integer maxCount = updateMaxCount(taskInfo, commands, index);
            
            // Append an empty slot for adding a new picture while the limit is not reached
            if (maxCount == null || countCompleted(commands.get(index).commands, true) < maxCount) {
                // A last entry with id 0 and no picPath is already an empty add slot, so another
                // one is added only after a seeded slot, a slot with an id, or an id-0 slot that
                // has a picture. Example: with a limit of 3, [a, b] gets a slot and [a, b, c] does
                // not.
                long commandId = commands.get(index).commands.get(commands.get(index).commands.size() - 1).id;
                if (hasCommands
                        || (commandId == 0 && !TextUtils.isEmpty(commands.get(index).commands.get(commands.get(index).commands.size() - 1).picPath))
                        || commandId != 0) {
                    CommandDTO commandDTO = new CommandDTO();
                    commands.get(index).commands.add(commandDTO);
                }
            }
        } else {
            // When adding is off, a trailing slot that is not complete and has no picture is
            // removed. Only the last entry is checked.
            if (!commands.get(index).commands.isEmpty()) {
                CommandDTO commandDTO = commands.get(index).commands.get(commands.get(index).commands.size() - 1);
                if (!commandDTO.isComplete && TextUtils.isEmpty(commandDTO.picPath)) {
                    commands.get(index).commands.remove(commandDTO);
                }
            }
            // Called here only to show or hide the limit notice.
            updateMaxCount(taskInfo, commands, index);
        }

        // The start index is the total size. Taps are only handled when adding is enabled, so
        // read-only grids ignore them.
        adapter = new TaskFlowGridAdapter(getContext());
        adapter.setShowNotNeedTag(locked);
        adapter.setAddEnabled(showTag);
        adapter.setShowDelete(showId);
        adapter.setStartIndex(totalSize);
        adapter.setItems(new ArrayList<>(commands.get(index).commands));
        gridView.setAdapter(adapter);
        if (showTag) {
            adapter.setOnOptionClickListener(new CommandOptionListener(this, locked, taskInfo, groupIndex));
        }
    }

    @Override
    public void displayNoticeItem(int item) {
        // Highlights the grid slot at the given position.
        adapter.setSelectedPosition(item);
    }

    /**
     * Opens the camera for the bound command, using lostImageIndex as the slot position. The limit
     * passed is the maxCount field, which updateMaxCount writes only in the DESTINATION case.
     */
    public void startCamera() {
        TaskFlowNavigator.startCameraActivity(getContext(), taskInfo, groupIndex,
                (Integer) gridView.getTag(), lostImageIndex, countLimitEnabled, partialMode, locked, maxCount);
    }

    public void setPartialMode(boolean partialMode) {
        this.partialMode = partialMode;
    }

    /**
     * Affects the next updateMaxCount call and later camera launches.
     */
    public void setCountLimitDisabled(boolean disabled) {
        countLimitEnabled = !disabled;
    }

    /**
     * Keeps the bind-time locked state, task and group. The camera launch itself reads locked, the
     * limit flags and maxCount from the view.
     */
    class CommandOptionListener implements TaskFlowGridAdapter.OnOptionClickListener {
        final TakeCameraView takeCameraView;

        final boolean locked;

        final TaskInfoDTO taskInfo;

        final int groupIndex;

        CommandOptionListener(TakeCameraView takeCameraView, boolean locked, TaskInfoDTO taskInfo, int groupIndex) {
            this.takeCameraView = takeCameraView;
            this.locked = locked;
            this.taskInfo = taskInfo;
            this.groupIndex = groupIndex;
        }

        @Override
        public void onDeleteClick(int position) {
            if (onDeleteListener != null) {
                int index = (int) gridView.getTag();
                onDeleteListener.onDelete(index, position);
            }
        }

        @Override
        public void onImageClick(final int position) {
            // Rapid repeat taps are ignored so the permission request or camera does not open
            // twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            final CommandDTO commandDTO = (CommandDTO) adapter.getItem(position);
            // In locked mode, a saved slot that already has a picture and is not marked
            // failedRequired cannot be retaken.
            if (commandDTO.id != 0 && locked && !commandDTO.failedRequired
                    && StringUtils2.hasPicPath(commandDTO.picPath)) {
                return;
            }
            final int index = (Integer) gridView.getTag();
            // The grid tag is read before the asynchronous request, so the callback uses the index
            // that was bound when the slot was tapped.
            XXPermissions.with(getContext()).permission(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
            ).request(new CameraPermissionCallback(this, index, position));
        }

        class CameraPermissionCallback implements OnPermissionCallback {
            final CommandOptionListener outer;
            final int index, position;

            CameraPermissionCallback(CommandOptionListener outer, int index, int position) {
                this.outer = outer;
                this.index = index;
                this.position = position;
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Shows the same toast whether or not the denial is permanent.
                ToastUtils2.show(outer.takeCameraView.getContext().getString(R.string.capture_permission_error));
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // When only some permissions are granted, nothing happens. When all are granted,
                // the tapped position becomes the image index.
                if (all) {
                    TaskFlowNavigator.startCameraActivity(outer.takeCameraView.getContext(),
                            outer.taskInfo, outer.groupIndex, index, position,
                            outer.takeCameraView.countLimitEnabled,
                            outer.takeCameraView.partialMode, outer.takeCameraView.locked,
                            outer.takeCameraView.maxCount);
                }
            }
        }
    }

    /**
     * Values from the most recent bind call.
     */
    public int getCompleteSize() {
        return completeSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public interface OnDeleteListener {
        void onDelete(int index, int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public CommandDTO getCommandDTO() {
        return commandDTO;
    }

    /**
     * Only shows or hides the trailered notice text. Binding does not change it.
     */
    public void setShowTrailedNotice(boolean isShowTrailedNotice) {
        if (isShowTrailedNotice) {
            trailedNoticeText.setVisibility(VISIBLE);
        } else {
            trailedNoticeText.setVisibility(GONE);
        }
    }

    /**
     * Read only by startCamera, as the position of the slot to open.
     */
    public void setLostImageIndex(int lostImageIndex) {
        this.lostImageIndex = lostImageIndex;
    }

}
