/*
 * Displays one fee step of a task: its name, a payment label, and a row for each positive numeric
 * fee, or a hint when none qualify. bindTaskFee stores the step index and the task, and the click
 * handler later passes both to the fee entry popup. When the popup completes, the task is reloaded
 * from the local store and handed to the registered listener. The view does not rebind itself
 * there, so its rows change only on the next bindTaskFee call.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import app.db.TaskInfoDao;

import java.util.List;

public class TaskFeeView extends BaseNoticeView {

    private LinearLayout detailLayout;
    private ImageView editIcon;
    private TextView typeNameView;
    private TextView typeLabelView;
    private OnTaskFeeCompleteListener listener;

    /**
     * Number of fee rows added by the last bind.
     */
    private int detailCount = 0;
    private TaskInfoDTO taskInfo;
    /**
     * Position of this step in the task's command list.
     */
    private int index;

    /**
     * Every constructor inflates the content through setupView, so the child views exist before
     * bindTaskFee runs.
     */
    public TaskFeeView(Context context, ViewGroup rootView) {
        super(context);
        setupView(rootView);
    }

    public TaskFeeView(Context context, ViewGroup rootView, AttributeSet attrs) {
        super(context, attrs);
        setupView(rootView);
    }

    @TargetApi(11)
    public TaskFeeView(Context context, ViewGroup rootView, AttributeSet attrs, int defStyleAttr) {
        super(context, rootView, attrs, defStyleAttr);
        setupView(rootView);
    }

    @TargetApi(21)
    public TaskFeeView(Context context, ViewGroup rootView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, rootView, attrs, defStyleAttr, defStyleRes);
        setupView(rootView);
    }

    /**
     * 设置视图
     */
    private void setupView(ViewGroup rootView) {
        // Inflated with rootView only as the layout parent, without attaching, then added to this
        // view.
        View tabView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_task_fee, rootView, false);
        typeNameView = tabView.findViewById(R.id.type_name);
        typeLabelView = tabView.findViewById(R.id.type_label);
        editIcon = tabView.findViewById(R.id.img_fee_edit);
        detailLayout = tabView.findViewById(R.id.layout_fee_detail);

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Rapid repeated taps are dropped, so the editor opens only once.
               if(ClickUtils.isFastDoubleClick()){
                   return;
               }
                openFeeEditor();
            }
        });

        addView(tabView);
    }

    /**
     * 设置节点信息
     */
    public void bindTaskFee(int index, TaskInfoDTO taskInfo) {
        // A null task shows two toasts and leaves the earlier content unchanged.
        if (null == taskInfo) {
            ToastUtils2.showToast("订单信息异常，请重启APP后再次尝试", Toast.LENGTH_SHORT);
            CommonUtil.showErrorToast(getContext(), "TaskFeeView initData taskinfo is null");
            return;
        }

        this.index = index;
        this.taskInfo = taskInfo;
        // The index picks the step in the command list, and the same index selects the fee
        // commands below.
        typeNameView.setText(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(index).name);
        if (StringUtils2.isEmpty(this.taskInfo.paymentWay)) {
            typeLabelView.setVisibility(GONE);
        } else {
            typeLabelView.setVisibility(VISIBLE);
            // Only SIGNBILL and CASH get a label; any other non-empty value hides it, as an empty
            // one does.
            switch (taskInfo.paymentWay) {
                case "SIGNBILL":
                    typeLabelView.setText("签单客户");
                    break;
                case "CASH":
                    typeLabelView.setText("收现客户");
                    break;
                default:
                    typeLabelView.setVisibility(GONE);
                    break;
            }
        }

        // Old rows and the counter are reset, so binding again does not stack rows.
        detailLayout.removeAllViews();
        detailCount = 0;
        List<CommandDTO> list = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(index).commands;
        for (CommandDTO command : list) {
            // Empty values and the remark entry never become fee rows.
            if (StringUtils2.isEmpty(command.value) || command.code.equals("remark")) {
                continue;
            }

            // Only values that CommonUtil.isNumeric accepts and that are above zero are listed;
            // for example, 12.5 gets a row while 0 or -3 are skipped.
            if (CommonUtil.isNumeric(command.value) && Double.parseDouble(command.value) > 0) {
                detailCount++;
                addFeeDetail(command);
            }
        }

        if (detailCount <= 0) {
            // 为空时添加提示信息
            addEmptyHint();
        }
    }

    @Override
    public void displayNoticeItem(int feeItem) {

    }

    /**
     * 打开费用编辑入口弹窗
     */
    private void openFeeEditor() {
        TaskFeeEnterPopWindow taskFeeEnterPopWindow
                = new TaskFeeEnterPopWindow(getContext(), index, taskInfo);
        taskFeeEnterPopWindow.setOnTaskEnterCompleteListener(new TaskFeeEnterPopWindow.OnTaskEnterCompleteListener() {
            @Override
            public void onComplete() {
                // A failed lookup is printed and treated like a missing record, so the listener is
                // not called.
                TaskInfo taskInfosRealm = null;
                try {
                    taskInfosRealm = (new TaskInfoDao(getContext())).findByRequestId(taskInfo.requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (taskInfosRealm == null) {
                    return;
                }
                // The reloaded record replaces the stored task, so the next edit starts from the
                // saved values.
                taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskInfosRealm);
                if (null != listener) {
                    listener.onFeeChanged(index, taskInfo);
                }
            }
        });
        taskFeeEnterPopWindow.show(typeNameView);
    }

    /**
     * 如无值时则添加提示信息
     */
    private void addEmptyHint() {
        TextView feeEmptyHintTextView = new TextView(getContext());
        feeEmptyHintTextView.setText("请录入订单费用明细");
        feeEmptyHintTextView.setTextSize(16);
        // 10 dp padding on every side, converted to pixels.
        int padding = ScreenUtils.dip2px(getContext(), 10);
        feeEmptyHintTextView.setPadding(padding, padding, padding, padding);
        detailLayout.addView(feeEmptyHintTextView);
    }

    /**
     * 添加费用明细
     *
     * @param feeInfo 费用明细
     */
    private void addFeeDetail(CommandDTO feeInfo) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_task_fee_detail, detailLayout, false);
        TextView nameTextView = itemView.findViewById(R.id.tv_fee_name);
        nameTextView.setText(feeInfo.name);
        TextView valueTextView = itemView.findViewById(R.id.tv_fee_value);
        // The value is inserted into the fee_unit_label format string.
        valueTextView.setText(String.format(getContext().getString(R.string.fee_unit_label),
                feeInfo.value));
        detailLayout.addView(itemView);
    }

    public void setOnTaskFeeCompleteListener(OnTaskFeeCompleteListener onTaskFeeCompleteListener) {
        this.listener = onTaskFeeCompleteListener;
    }

    /**
     * 费用录入完成回调接口
     */
    public interface OnTaskFeeCompleteListener {

        /**
         * 费用更新后回调
         *
         * @param index    节点索引
         * @param taskInfo 更新后的订单信息
         */
        void onFeeChanged(int index, TaskInfoDTO taskInfo);
    }
}
