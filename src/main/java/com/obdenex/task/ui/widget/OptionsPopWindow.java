/*
 * Provides a full-screen popup that lists task options in a ListView and, on confirm, hands the
 * adapter's items to a listener and closes. Callers create it with a context, then call setOptions
 * and setOnOptionsShowListener before the confirm button can be pressed, because the click handler
 * reads both the adapter and the listener.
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

public class OptionsPopWindow extends PopupWindow {

    public interface OptionsSelectListener {
        public void onSelected(List<TaskOptionsDTO> options);
    }

    private TaskOptionsAdapter adapter;
    private ListView optionsList;
    private Button confirmButton;

    private Context context;
    private OptionsSelectListener selectListener;

    public OptionsPopWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.select_options_pop, null);
        optionsList = view.findViewById(R.id.options_list);
        confirmButton = view.findViewById(R.id.btn_submit);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the list returned by the adapter's getItems, then closes the popup, so
                // every confirm ends the window.
                selectListener.onSelected(adapter.getItems());
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The background is set together with outside-touchable and focusable so taps outside and
        // the back key can close the popup, and the half-transparent color shades the screen
        // behind it.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent)));
    }

    public void setOptions(List<TaskOptionsDTO> options) {
        // The adapter is created on the first call and reused after that, so only its items
        // change; setAdapter runs in both cases to attach it to the list.
        if (null == adapter) {
            adapter = new TaskOptionsAdapter(context, options);
        } else {
            adapter.setItems(options);
        }
        optionsList.setAdapter(adapter);
    }

    public void setOnOptionsShowListener(OptionsSelectListener listener) {
        this.selectListener = listener;
    }
}
