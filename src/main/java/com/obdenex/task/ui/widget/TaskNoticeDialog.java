package com.obdenex.task.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.databinding.DialogTaskNoticeBinding;

/**
 * Shows the full notices of a task (同一事故车出险历史). The text is set before show and kept
 * across shows.
 */
public class TaskNoticeDialog extends DialogFragment {

    private final String tag = "TaskNoticeDialog";

    private DialogTaskNoticeBinding binding;

    private String notices;

    public void setNotices(String notices) {
        this.notices = notices;
        if (binding != null) {
            binding.tvContent.setText(notices);
        }
    }

    public void setNotice(String notice) {
        setNotices(notice);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTaskNoticeBinding.inflate(inflater, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvContent.setText(notices);
        binding.btnOk.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the screen minus 20dp on each side, and the height wraps the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 20) * 2;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Does nothing while the dialog is already added, so a double tap opens it once.
     */
    public void show(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        super.show(fragmentManager, tag);
    }
}
