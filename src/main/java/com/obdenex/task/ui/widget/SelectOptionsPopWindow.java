/*
 * A full-screen, half-transparent popup that lists task options through a TaskOptionsAdapter.
 * Tapping submit passes the adapter's items to the registered listener and closes the window. Both
 * setData and setOnOptionsShowListener must be called before submit is tapped, since the click
 * reads the adapter and the listener.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.obdenex.R;
import com.obdenex.task.dto.TaskOptionsDTO;
import com.obdenex.task.ui.adapter.TaskOptionsAdapter;

import java.util.List;

/**
 * 选择服务列表
 */
public class SelectOptionsPopWindow extends PopupWindow {

    private Context context;
    private TaskOptionsAdapter adapter;
    private OnOptionsShowListener listener;
    private ListView listView;
    private Button submit;
    public void setOnOptionsShowListener(OnOptionsShowListener listener){
        this.listener = listener;
    }
    
    public SelectOptionsPopWindow(Context context){
        this.context = context;
        initView();
    }
    
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_options_pop,null);
        listView = view.findViewById(R.id.options_list);
        submit = view.findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back the list held by the adapter. This includes any state the adapter
                // changed while the popup was open.
                listener.onShow(adapter.getItems());
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw=new ColorDrawable(ContextCompat.getColor(context,R.color.half_transparent));
        setBackgroundDrawable(dw);
    }

    /**
     * The first call builds the adapter and later calls only swap its items. The adapter is
     * re-attached to the list view each time.
     */
    public void setData(List<TaskOptionsDTO> optionsDTOList){
        if (adapter == null){
            adapter = new TaskOptionsAdapter(context, optionsDTOList);
        }else {
            adapter.setItems(optionsDTOList);
        }
        listView.setAdapter(adapter);
    }


    public interface OnOptionsShowListener{
        void onShow(List<TaskOptionsDTO> data);
    }
}
