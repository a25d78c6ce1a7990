/*
 * Shows a full-screen dimmed picker that lists the distinct service type names of the current task
 * and passes the tapped name to an onSelectTypeListener. The constructor loads the names from the
 * stored task record and builds one row per name. It then creates an inner PopupWindow that holds
 * the content, and the show methods and every dismissal go through that inner window. Tapping a
 * row notifies the listener before closing, while tapping cancel or the background only closes the
 * window.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.session.TaskManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SelectTypePopWindow extends PopupWindow {

    private String TAG = SelectTypePopWindow.class.getSimpleName();
    private Context mContext;
    private LinearLayout linearlayout;
    private TextView cancel;
    private PopupWindow pop = null;
    private ArrayList<TaskFlowDTO> taskFlows = new ArrayList<TaskFlowDTO>();
    /**
     * Receives the chosen type name; when it is null, tapping a row only closes the window.
     */
    private com.obdenex.task.ui.widget.SelectTypePopWindow.onSelectTypeListener onSelectTypeListener;

    public SelectTypePopWindow(Context mContext, onSelectTypeListener onSelectTypeListener) {
        this.mContext = mContext;
        this.onSelectTypeListener = onSelectTypeListener;
        initView();
    }

    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.select_type_popwindow, null);
        LinearLayout item = (LinearLayout) view.findViewById(R.id.item_ll);
        linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
        linearlayout.setOnClickListener(btnOnClickListener);
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(btnOnClickListener);
        ArrayList<String> flows = getTaskFlowName(mContext);
        // Rows are added to item_ll in list order, and only the final row is built with its
        // divider hidden so no line trails the list.
        if (flows != null) {
            for (int i = 0; i < flows.size(); i++) {
                if (i == flows.size() - 1) {
                    item.addView(addItem(flows.get(i), true));
                } else {
                    item.addView(addItem(flows.get(i), false));
                }
            }
        }

        // Must run after the rows are built; the click listeners read pop only when tapped, and by
        // then it has been set here.
        initPopuptWindow(view);
    }

    /**
     * A visibility of true marks the last row, which hides its divider line rather than showing
     * it.
     */
    private View addItem(String taskType, boolean visibility) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.select_type_popwindow_item, null);
        TextView item = view.findViewById(R.id.item);
        item.setText(taskType);
        View line = view.findViewById(R.id.line);
        if (visibility) {
            line.setVisibility(View.GONE);
        }
        item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelect(taskType);
                }
                // Closes after the listener returns, so the listener runs while the window is
                // still showing.
                pop.dismiss();
            }
        });

        return view;
    }

    private View.OnClickListener btnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // linearlayout is the root layout, so a tap on the dimmed area outside the row list
            // closes the window just as cancel does.
            if (i == R.id.cancel || i == R.id.linearlayout) {
                pop.dismiss();

            }
        }
    };

    private void initPopuptWindow(View view) {
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Translucent black with alpha 0xb0 out of 0xff dims whatever lies under the full-screen
        // window.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        pop.setBackgroundDrawable(dw);
        pop.setOutsideTouchable(true);//true为点击popwindow外面消失
        pop.setFocusable(true);
    }

    /**
     * Looks up the task whose id TaskManager currently holds, copies it to a DTO and collects each
     * service type name. Returns an empty list, never null, when no task is found or any step
     * throws, so the picker simply shows no rows.
     */
    private ArrayList<String> getTaskFlowName(Context context) {
        TaskInfo taskInfo = null;
        try {
            taskInfo = new TaskInfoDao(context).findByTaskId(TaskManager.getInstance().getTaskId());
            if (taskInfo != null) {
                ArrayList<String> taskTypes = new ArrayList<>();
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                for (int i = 0; i < taskInfoDTO.serviceTypeDTOList.size(); i++) {
                    taskTypes.add(taskInfoDTO.serviceTypeDTOList.get(i).name);
                }
                // LinkedHashSet drops repeated names and keeps first-seen order, e.g. [Repair,
                // Check, Repair] becomes [Repair, Check].
                Set set = new LinkedHashSet();
                set.addAll(taskTypes);
                taskTypes.clear();
                taskTypes.addAll(set);
                LogUtils.d(TAG, "SelectTypePopWindow--->taskTypes:" + taskTypes.toString());
                return taskTypes;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "SelectTypePopWindow--->获取任务流程名字异常");
        }
        return new ArrayList<>();
    }

    /**
     * Each show override shows the inner window that holds the content, not this outer one.
     */
    @Override
    public void showAsDropDown(View anchor) {
        pop.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        pop.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        pop.showAtLocation(parent, gravity, x, y);
    }

    public interface onSelectTypeListener {
        public void onSelect(String taskType);
    }

}
