/*
 * Shows the distinct service type names of the current task as tappable rows and passes the tapped
 * name to a TypeSelectListener. The rows are built once, when the constructor calls initView, from
 * the task stored under TaskManager's current service id, so they reflect the stored data at that
 * moment. The content lives in a separate inner PopupWindow made by createPopup; the show
 * overrides forward to it and each close path dismisses it.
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
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import app.db.TaskInfoDao;
import app.session.TaskManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TypePopWindow extends PopupWindow {
    private String className = TypePopWindow.class.getSimpleName();
    private Context context;
    private LinearLayout container;
    /**
     * The window that holds the content, set at the end of initView; the show methods and click
     * handlers rely on it being set.
     */
    private PopupWindow popup = null;
    private TypeSelectListener typeListener;
    private ArrayList<TaskFlowDTO> typeNames = new ArrayList<>();

    private TextView cancelView;

    public interface TypeSelectListener {
        void onTypeSelected(String typeName);
    }

    public TypePopWindow(Context context, TypeSelectListener listener) {
        this.context = context;
        this.typeListener = listener;
        initView();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it. The cancel text and the root container both only close the inner
     * popup.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cancel) {
                popup.dismiss();
            } else if (id == R.id.linearlayout) {
                popup.dismiss();
            }


        }
    };

    /**
     * Builds one row; isLast hides the divider under the final row. A tap reports the name when a
     * listener was given, then closes.
     */
    private View createItem(String typeName, boolean isLast) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_type_popwindow_item, null);
        TextView item = view.findViewById(R.id.item);
        item.setText(typeName);
        View line = view.findViewById(R.id.line);
        if (isLast) {
            line.setVisibility(View.GONE);
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != typeListener) {
                    typeListener.onTypeSelected(typeName);
                }
                popup.dismiss();
            }
        });
        return view;
    }

    /**
     * Collects each service type name of the stored task and removes duplicates while keeping
     * first-seen order, e.g. [Tow, Battery, Tow] becomes [Tow, Battery]. With no stored task or on
     * any exception an empty list is returned, which leaves the popup without rows.
     */
    private ArrayList<String> loadTypeNames(Context context) {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(TaskManager.getInstance().getCurrentServiceId());
            if (taskInfo != null) {
                ArrayList<String> taskTypes = new ArrayList<>();
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                for (int i = 0; i < taskInfoDTO.serviceTypeDTOList.size(); i++) {
                    String typeName = taskInfoDTO.serviceTypeDTOList.get(i).name;
                    taskTypes.add(typeName);
                }
                Set<String> set = new LinkedHashSet<String>();
                set.addAll(taskTypes);
                taskTypes.clear();
                taskTypes.addAll(set);
                LogUtils.d(className, "SelectTypePopWindow--->taskTypes:" + taskTypes.toString());
                return taskTypes;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(className, "SelectTypePopWindow--->获取任务流程名字异常");
        }
        return new ArrayList<>();
    }

    private void createPopup(View view) {
        popup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255), dimming the screen behind; with the
        // background, outside-touchable and focusable set, outside taps and the back key can close
        // the popup.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popup.setBackgroundDrawable(cd);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_type_popwindow, null);
        LinearLayout item_ll = view.findViewById(R.id.item_ll);
        container = view.findViewById(R.id.linearlayout);
        container.setOnClickListener(clickListener);
        cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(clickListener);
        ArrayList<String> listTypeNames = loadTypeNames(context);
        if (listTypeNames != null) {
            for (int i = 0; i < listTypeNames.size(); i++) {
                // Only the last row gets isLast true, so no divider follows it.
                if (i == listTypeNames.size() - 1) {
                    View group = createItem(listTypeNames.get(i), true);
                    item_ll.addView(group);
                } else {
                    View group = createItem(listTypeNames.get(i), false);
                    item_ll.addView(group);
                }
            }
        }
        createPopup(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popup.showAsDropDown(anchor, xoff, yoff);
    }

}
