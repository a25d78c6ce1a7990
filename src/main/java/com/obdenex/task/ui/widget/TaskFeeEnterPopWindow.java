/*
 * A full-screen popup for entering the fee sub-items of one command of a locally stored task,
 * showing a running total and saving the result back to the local store. The constructor loads the
 * task by requestId, and initView builds the window and calls bindTaskInfo. bindTaskInfo picks the
 * command at commandIndex and adds one row for each enabled sub-command: a fee row, a wheel row or
 * the remark field, chosen by code. The row watchers write the edited values into the sub-commands
 * in place and call updateTotal. Done runs saveFee, which checks the other-fee and remark pair,
 * stores totalFee as the command's value, writes the task and dismisses, then notifies
 * completeListener.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obdenex.R;
import com.obdenex.common.widget.inputfilter.EditInputFilter;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import java.math.BigDecimal;

import app.db.TaskInfoDao;

/**
 * 服务项所需要录入的参数的对话框
 */

public class TaskFeeEnterPopWindow extends PopupWindow {
    private Context context;
    private TaskInfoDTO taskInfoDTO;
    private TextView feeTitleView;
    private TextView totalFeeView;
    private EditText otherFeeEdit;
    private EditText otherRemarkEdit;
    /**
     * Parent of the generated rows; bindTaskInfo clears it before adding rows.
     */
    private LinearLayoutCompat itemContainer;
    private RelativeLayout totalLayout;
    private Button doneButton;
    private Button cancelButton;

    /**
     * The command at commandIndex. Rows edit the value strings of its commands list in place, and
     * saveFee writes this object back into the task.
     */
    private CommandDTO commandDTO;
    /**
     * Count picker opened from the wheel row, positioned with anchorView; addWheelItem creates a
     * new one each time it runs.
     */
    private WheelCountPickerWindow wheelPopup;

    private OnTaskEnterCompleteListener completeListener;
    //点击确认后 保存的费用
    private double totalFee;
    /**
     * Set only by show, so the wheel picker has no anchor until the popup has been shown.
     */
    private View anchorView;
    /**
     * Position in the task's commandDTOList; bindTaskInfo reads that slot and saveFee writes it
     * back.
     */
    private int commandIndex;
    private String requestId;

    /**
     * Only dto.requestId is used: the task is read again from the store, so dto must be non-null
     * but its other fields are ignored.
     */
    public TaskFeeEnterPopWindow(Context context, int commandIndex, TaskInfoDTO dto) {
        this.context = context;
        this.commandIndex = commandIndex;
        this.requestId = dto.requestId;
        this.taskInfoDTO = loadTaskInfo(requestId);
        initView();
    }

    private void addFeeItem(final int index) {
        View feeEnterItem = LayoutInflater.from(context).inflate(R.layout.item_task_fee_input_enter, itemContainer,
                false);
        TextView feeNameView = (TextView) feeEnterItem.findViewById(R.id.tv_fee_name);
        feeNameView.setText(commandDTO.commands.get(index).name);
        TextView feeDesView = (TextView) feeEnterItem.findViewById(R.id.tv_fee_sub_name);
        String desc = commandDTO.commands.get(index).desc;
        if (StringUtils2.isNotEmpty(desc)) {
            feeDesView.setText(desc);
        } else {
            feeDesView.setVisibility(View.GONE);
        }
        final EditText feeEdit = (EditText) feeEnterItem.findViewById(R.id.edit_fee_value);
        feeEdit.setFilters(new InputFilter[]{new EditInputFilter()});
        // A zero or non-numeric saved value leaves the field empty rather than showing "0".
        setFeeText(feeEdit, commandDTO.commands.get(index).value);
        // The row whose code is "otherFee" is kept for saveFee's remark check; if several rows
        // match, the last one wins.
        if (commandDTO.commands.get(index).code.equals("otherFee")) {
            otherFeeEdit = feeEdit;
        }
        feeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "0" so the item drops out of the total.
                if (StringUtils2.isEmpty(s.toString())) {
                    commandDTO.commands.get(index).value = "0";
                    updateTotal();
                    return;
                }
                try {
                    // Parsing normalises the text, e.g. "5." is stored as "5" and ".5" as "0.5".
                    BigDecimal bd = new BigDecimal(s.toString());
                    commandDTO.commands.get(index).value = bd.toString();
                    updateTotal();
                } catch (Exception e) {
                    // Non-numeric text clears the field, which runs this watcher again with empty
                    // text and stores "0".
                    feeEdit.setText("");
                }
            }
        });
        itemContainer.addView(feeEnterItem);
    }

    /**
     * The local variable shadows the field: it is the sub-command at index, and the field is the
     * parent command.
     */
    private void addCommandItem(int index) {
        CommandDTO commandDTO = this.commandDTO.commands.get(index);
        //禁用的服务项不显示
        if (commandDTO.disable) {
            return;
        }
        switch (commandDTO.code) {
            case "wheelFee":
                addWheelItem(index);
                break;
            case "remark":
                addRemarkItem(index);
                break;
            default:
                addFeeItem(index);
        }
    }

    /**
     * 转盘的
     */
    private void addWheelItem(final int index) {
        // Same fee entry as addFeeItem, plus a count picker; the count is stored separately and
        // never enters the total.
        View feeEnterItem = LayoutInflater.from(context).inflate(R.layout.item_task_fee_wheel_enter, itemContainer,
                false);
        TextView feeNameView = (TextView) feeEnterItem.findViewById(R.id.tv_fee_name);
        feeNameView.setText(commandDTO.commands.get(index).name);
        final EditText feeEdit = (EditText) feeEnterItem.findViewById(R.id.edit_fee_value);
        feeEdit.setFilters(new InputFilter[]{new EditInputFilter()});
        setFeeText(feeEdit, commandDTO.commands.get(index).value);
        feeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils2.isEmpty(s.toString())) {
                    commandDTO.commands.get(index).value = "0";
                    updateTotal();
                    return;
                }
                try {
                    BigDecimal bd = new BigDecimal(s.toString());
                    commandDTO.commands.get(index).value = bd.toString();
                    updateTotal();
                } catch (Exception e) {
                    feeEdit.setText("");
                }
            }
        });
        final TextView wheelText = (TextView) feeEnterItem.findViewById(R.id.btn_fee_wheel_select);
        wheelText.setText(String.valueOf(commandDTO.commands.get(index).count));
        wheelPopup = new WheelCountPickerWindow(context);
        wheelPopup.setOnWheelCountSelectListener(new WheelCountPickerWindow.WheelCountSelectListener() {
            @Override
            public void onCountSelected(int count) {
                wheelText.setText(String.valueOf(count));
                // The count goes into the sub-command's count field only, and updateTotal is not
                // called.
                commandDTO.commands.get(index).count = count;
            }
        });
        wheelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            }
        });
        itemContainer.addView(feeEnterItem);
    }

    /**
     * Sums every sub-command whose value is a valid number, disabled ones included, and shows the
     * result. E.g. 0.1 + 0.2 gives 0.30000000000000004, shown as "0.3"; a sum of 10.00 is stripped
     * to "10".
     */
    private void updateTotal() {
        // When the total row is hidden, as for SIGNBILL, totalFee is not recomputed here and keeps
        // the saved total.
        if (totalLayout.getVisibility() == View.VISIBLE) {
            // Rebuilt from scratch each time, so edits never accumulate twice.
            totalFee = 0;
            for (CommandDTO item : commandDTO.commands) {
                if (CommonUtil.isValidNumber(item.value)) {
                    totalFee += Double.parseDouble(item.value);
                }
            }
            // Fees have at most two decimals, so rounding to two drops only the double's noise.
            BigDecimal bd = new BigDecimal(totalFee).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            totalFee = bd.doubleValue();
            totalFeeView.setText(bd.toPlainString());
        }
    }

    /**
     * Returns null on any exception; the constructor and show treat null as "no task".
     */
    private TaskInfoDTO loadTaskInfo(String requestId) {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(requestId);
            return new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Must run before bindTaskInfo, which relies on the views found here.
        View contentView = View.inflate(context, R.layout.popwindow_task_fee_enter, null);
        feeTitleView = (TextView) contentView.findViewById(R.id.fee_title);
        totalFeeView = (TextView) contentView.findViewById(R.id.tv_fee_total);
        otherRemarkEdit = (EditText) contentView.findViewById(R.id.edit_fee_other);
        itemContainer = (LinearLayoutCompat) contentView.findViewById(R.id.layout_fee_item);
        totalLayout = (RelativeLayout) contentView.findViewById(R.id.layout_fee_total);
        doneButton = (Button) contentView.findViewById(R.id.btn_done);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

        // completeListener runs only after saveFee has saved.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success saveFee has already dismissed the popup, so the listener runs after
                // it is closed.
                if (saveFee() && completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The area outside the panel closes the popup without saving.
        contentView.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // The window resizes when the soft keyboard opens, keeping the fields reachable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The first bind; show binds again only if this load found no task.
        bindTaskInfo();
    }

    /**
     * 绑定任务信息并生成服务项录入视图，任务信息为null时提示异常
     */
    private void bindTaskInfo() {
        // Clearing first keeps a repeated bind from adding duplicate rows.
        itemContainer.removeAllViews();
        if (taskInfoDTO == null) {
            CommonUtil.logError(context, "TaskFeeEnterPopWindow------init taskinfo is null");
            ToastUtils2.showToast("信息异常，请尝试重启开启", Toast.LENGTH_SHORT);
            return;
        }
        // 按index取服务项
        commandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex);
        // SIGNBILL hides the total row, which also stops updateTotal from recomputing. CASH
        // changes only the title, and other payment ways keep the layout's default title.
        if (taskInfoDTO != null && StringUtils2.isNotEmpty(taskInfoDTO.paymentWay)) {
            if (taskInfoDTO.paymentWay.equals("SIGNBILL")) {
                totalLayout.setVisibility(View.GONE);
                feeTitleView.setText("签单客户，请记录订单费用");
            } else if (taskInfoDTO.paymentWay.equals("CASH")) {
                feeTitleView.setText("收现客户，请记录收取现金明细");
            }
        }
        //存在保存费用为空的情况
        if (CommonUtil.isValidNumber(commandDTO.value)) {
            BigDecimal bd = new BigDecimal(commandDTO.value);
            totalFeeView.setText(String.valueOf(bd));
            totalFee = bd.doubleValue();
        }
        // Rows follow the list order; addCommandItem skips disabled items.
        for (int i = 0; i < commandDTO.commands.size(); i++) {
            addCommandItem(i);
        }
    }

    /**
     * E.g. "0.00" compares equal to zero and leaves the field empty, while "3.50" is shown
     * unchanged, without normalising.
     */
    private void setFeeText(EditText feeEdit, String fee) {
        if (!CommonUtil.isValidNumber(fee)) {
            feeEdit.setText("");
            return;
        }
        BigDecimal bd = new BigDecimal(fee);
        if (bd.compareTo(BigDecimal.ZERO) == 0) {
            feeEdit.setText("");
        } else {
            feeEdit.setText(fee);
        }
    }

    /**
     * The remark uses a fixed field in the layout, not an added row, and making it visible is what
     * turns on saveFee's other-fee check. Text is stored as typed.
     */
    private void addRemarkItem(final int index) {
        otherRemarkEdit.setVisibility(View.VISIBLE);
        otherRemarkEdit.setText(commandDTO.commands.get(index).value);
        otherRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                commandDTO.commands.get(index).value = s.toString();
            }
        });

    }

    /**
     * 确定后保存输入的服务项费用到taskinfo
     */
    private boolean saveFee() {
        // The check applies only when both an otherFee row and the remark field are present.
        if (otherFeeEdit != null && otherRemarkEdit.getVisibility() == View.VISIBLE) {
            String otherFeeInput = otherFeeEdit.getText().toString();
            if (StringUtils2.isEmpty(otherFeeInput)) {
                // Setting the text also runs the row watcher, which stores "0.0" as that item's
                // value.
                otherFeeEdit.setText("0.0");
                otherFeeInput = "0.0";
            }

            if (!CommonUtil.isValidNumber(otherFeeInput)) {
                ToastUtils2.showToast("请输入正常数值", Toast.LENGTH_SHORT);
                return false;
            }
            // E.g. an other fee of 20 with an empty remark shows a toast and returns false,
            // leaving the popup open.
            if (Double.parseDouble(otherFeeInput) > 0 && StringUtils2.isEmpty(otherRemarkEdit.getText().toString())) {
                ToastUtils2.showToast("请输入其他费用说明", Toast.LENGTH_SHORT);
                return false;
            }
        }
        // Stored as a double string, e.g. 12.8 becomes "12.8" and 10 becomes "10.0". For SIGNBILL
        // this is the seeded total, or 0 if none was saved.
        commandDTO.value = String.valueOf(totalFee);
        //更新服务项
        taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(commandIndex, commandDTO);
        new TaskInfoDao(context).updateTaskInfo(taskInfoDTO.convertToRealmObject());
        //关闭弹窗
        dismiss();
        return true;
    }

    /**
     * The task is loaded and bound again only if the constructor load yielded nothing. Without a
     * task the popup is not shown, as it would have no rows and nothing to save.
     */
    public void show(View anchorView) {
        // Stored before anything else so the wheel picker can use the same anchor.
        this.anchorView = anchorView;
        if (taskInfoDTO == null) {
            taskInfoDTO = loadTaskInfo(requestId);
            bindTaskInfo();
        }
        if (taskInfoDTO == null) {
            return;
        }
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnTaskEnterCompleteListener(OnTaskEnterCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Called only after a successful save, once the popup has been dismissed.
     */
    public interface OnTaskEnterCompleteListener {
        void onComplete();
    }

}
