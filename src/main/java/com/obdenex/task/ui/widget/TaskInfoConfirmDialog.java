/*
 * Shows a confirmation dialog that summarises a task's service type and equipment choices before
 * the user commits. The caller stores a task with setTaskInfo, registers a listener with
 * setOnOptionClickListener, then calls show(FragmentManager). onCreateView inflates the layout,
 * onViewCreated runs init to bind the views and fill them from the stored task, and onStart sizes
 * the window. refreshView uses the service type id and ServiceFlowUtils.needTrailer to decide
 * which rows appear: trailer, the crane, forklift and digger group, and attach wheel. Confirm
 * calls the listener and then dismisses; cancel only dismisses.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.config.DictionaryConfig;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskCarTonnage;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.utils.ServiceFlowUtils;

public class TaskInfoConfirmDialog extends DialogFragment {
    private static final String TAG = "TaskInfoConfirmDialog";

    private Context context;
    private TextView taskTypeView;
    private ConstraintLayout trailerLayout;
    private ConstraintLayout craneLayout;
    private ConstraintLayout forkliftLayout;
    private ConstraintLayout diggerLayout;
    private TextView trailerTonnageView;
    private TextView craneTonnageView;
    private TextView forkliftTonnageView;
    private TextView diggerView;
    private TextView environmentView;
    private TextView attachWheelView;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Holds the task from setTaskInfo until init can draw it, because the views may not exist yet
     * when the task arrives.
     */
    private TaskInfoDTO taskInfo;
    private OnConfirmListener confirmListener;
    private ConstraintLayout attachWheelLayout;

    public TaskInfoConfirmDialog() {
    }

    /**
     * refreshView and onStart read context for tonnage names, strings and screen width. onAttach
     * sets it again, so a dialog the framework rebuilds with the no-argument constructor has it.
     */
    public TaskInfoConfirmDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * type: 0 trailer, 1 crane, 2 forklift
     */
    private String getTonnageName(int type, Integer tonnage) {
        // The TaskCarTonnage lookups take a string, so the Integer is turned into its decimal
        // text, for example 5 becomes "5".
        String tonnageValue = tonnage + "";
        if (TextUtils.isEmpty(tonnageValue)) {
            tonnageValue = "-1";
        }
        switch (type) {
            case TaskCarTonnage.TYPE_TRAILER:
                return TaskCarTonnage.getTrailerToneName(context, tonnageValue);
            case TaskCarTonnage.TYPE_CRANE:
                return TaskCarTonnage.getCraneToneName(context, tonnageValue);
            case TaskCarTonnage.TYPE_FORKLIFT:
                return TaskCarTonnage.getForkLiftToneName(context, tonnageValue);
        }
        // A type outside the three cases returns null, and TextView.setText(null) then shows empty
        // text.
        return null;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void init(View view) {
        taskTypeView = (TextView) view.findViewById(R.id.tv_task_type);
        trailerLayout = (ConstraintLayout) view.findViewById(R.id.cl_trailer);
        craneLayout = (ConstraintLayout) view.findViewById(R.id.cl_crane);
        forkliftLayout = (ConstraintLayout) view.findViewById(R.id.cl_forklift);
        diggerLayout = (ConstraintLayout) view.findViewById(R.id.cl_digger);
        trailerTonnageView = (TextView) view.findViewById(R.id.tv_trailer_tonnage);
        craneTonnageView = (TextView) view.findViewById(R.id.tv_crane_tonnage);
        forkliftTonnageView = (TextView) view.findViewById(R.id.tv_forklift_tonnage);
        diggerView = (TextView) view.findViewById(R.id.tv_digger);
        attachWheelLayout = (ConstraintLayout) view.findViewById(R.id.cl_attach_wheel);
        environmentView = (TextView) view.findViewById(R.id.tv_environment);
        attachWheelView = (TextView) view.findViewById(R.id.tv_attach_wheel);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // A task set before the view existed is drawn here, because setTaskInfo skips refreshing
        // while taskTypeView is still null.
        refreshView(taskInfo);
    }

    private void onConfirmClick(View v) {
        // The listener is optional, and the dialog closes whether or not one is set.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    /**
     * Returns true for five service type ids, and false for a null task. The result controls both
     * the crane, forklift and digger rows and the attach wheel row in refreshView.
     */
    private boolean isDiggerService(TaskInfoDTO task) {
        if (task == null) {
            return false;
        }
        int serviceId = task.serviceTypeDTO.id;
        return serviceId == TaskServiceType.TYPE_ACCIDENT_TRAILER || serviceId == TaskServiceType.TYPE_NORMAL_RESCUE
                || serviceId == TaskServiceType.TYPE_ACCIDENT_NORMAL_RESCUE || serviceId == TaskServiceType.TYPE_HOISTED_RESCUE
                || serviceId == TaskServiceType.TYPE_ACCIDENT_HOISTED_RESCUE;
    }

    /**
     * May be called before or after the views exist, and a bound taskTypeView is the sign that
     * refreshView can run now. A null task is stored, but the views keep whatever they already
     * show.
     */
    public void setTaskInfo(TaskInfoDTO task) {
        taskInfo = task;
        if (taskInfo == null) {
            return;
        }
        if (taskTypeView != null) {
            refreshView(task);
        }
    }

    /**
     * Writes to the bound view fields, so it needs init to have run first; a null task changes
     * nothing.
     */
    public void refreshView(TaskInfoDTO task) {
        if (task == null) {
            return;
        }
        boolean needTrailer = ServiceFlowUtils.needTrailer(context, task);

        StringBuilder builder = new StringBuilder();
        // Shows only the text between the first "(" and the first ")", so "Tow(Heavy)" displays
        // "Heavy"; a name without both brackets is shown whole.
        if (task.serviceTypeDTO.name.contains("(") & task.serviceTypeDTO.name.contains(")")) {
            builder.append(task.serviceTypeDTO.name.substring(task.serviceTypeDTO.name.indexOf("(") + 1, task.serviceTypeDTO.name.indexOf(")")));
        } else {
            builder.append(task.serviceTypeDTO.name);
        }
        taskTypeView.setText(builder.toString());

        // 设置是否显示拖板车选择
        if (needTrailer) {
            trailerTonnageView.setText(getTonnageName(TaskCarTonnage.TYPE_TRAILER, task.serviceModifyDTO.trailerTonnageValue));
            // For the rescue-trailer type the tonnage text is still set but its row is hidden;
            // that type shows the attach wheel row instead.
            if (task.serviceTypeDTO.id == TaskServiceType.TYPE_RESCUE_TRAILER) {
                trailerLayout.setVisibility(View.GONE);
            } else {
                trailerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            trailerLayout.setVisibility(View.GONE);
        }

        // 设置是否显示吊机、叉车、挖机选择
        boolean diggerService = isDiggerService(task);
        if (diggerService) {
            craneTonnageView.setText(getTonnageName(TaskCarTonnage.TYPE_CRANE, task.serviceModifyDTO.craneTonnageValue));
            forkliftTonnageView.setText(getTonnageName(TaskCarTonnage.TYPE_FORKLIFT, task.serviceModifyDTO.forkliftTonnageValue));
            // isNeedDigger is first mapped to a digger type, and that type is then mapped to its
            // display name.
            diggerView.setText(TaskCarTonnage.getDiggerOptionName(context, TaskCarTonnage.getDiggerType(task.serviceModifyDTO.isNeedDigger)));

            craneLayout.setVisibility(View.VISIBLE);
            forkliftLayout.setVisibility(View.VISIBLE);
            diggerLayout.setVisibility(View.VISIBLE);
        } else {
            craneLayout.setVisibility(View.GONE);
            forkliftLayout.setVisibility(View.GONE);
            diggerLayout.setVisibility(View.GONE);
        }

        // 设置环境状态选择
        environmentView.setText(DictionaryConfig.ROAD_TYPE_NAMES.get(task.serviceModifyDTO.dragEnvironment));

        if (task.serviceTypeDTO.id == TaskServiceType.TYPE_RESCUE_TRAILER || diggerService) {
            attachWheelLayout.setVisibility(View.VISIBLE);
            // Zero shows the "none" string; any other count is joined with the unit string, so 2
            // gives "2" followed by the unit.
            if (task.serviceModifyDTO.attachWheel == 0) {
                attachWheelView.setText(R.string.task_tonnage_type_none);
            } else {
                attachWheelView.setText(task.serviceModifyDTO.attachWheel + context.getString(R.string.dialog_task_info_confirm_attach_wheel_unit));
            }
        } else {
            attachWheelLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed here, before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, so its root size attributes are dropped and
        // onStart sets the window width instead.
        View view = inflater.inflate(R.layout.dialog_task_info_confirm, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the screen width minus a 20 dp margin on each side; if dip2px returns 60
        // for 20 dp on a 1080 px screen, the width is 1080 − 120 = 960.
        lp.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 20.0F) * 2;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public void setOnOptionClickListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void show(FragmentManager fragmentManager) {
        // Flushing pending transactions first makes isAdded reflect a show that was just
        // committed. Because of that, a second call while the dialog is added dismisses it instead
        // of showing it again.
        fragmentManager.executePendingTransactions();
        if (isAdded()) {
            dismiss();
        } else if (!isVisible()) {
            try {
                // A failing show, such as a commit after the activity has saved its state, is
                // printed and swallowed, and nothing is shown.
                super.show(fragmentManager, "TaskInfoConfirmDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
