package com.obdenex.task.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obdenex.R;
import com.obdenex.databinding.ViewTaskNoticeBinding;

/**
 * The entry line of the task notices (同一事故车出险历史) on the task detail screen. The screen
 * shows it only when the task has notices, and opens TaskNoticeDialog when it is clicked.
 */
public class TaskNoticeView extends FrameLayout {

    private ViewTaskNoticeBinding binding;

    public TaskNoticeView(Context context) {
        super(context);
        initView();
    }

    public TaskNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewTaskNoticeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.title.setText(R.string.task_notice_title);
    }
}
