package com.obdenex.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.obdenex.databinding.ViewClearEditTextBinding;

/**
 * 带清除按钮的输入框（布局 view_clear_edit_text）：有内容时显示清除图标，点击清空
 */
public class ClearEditText extends FrameLayout {

    private final ViewClearEditTextBinding binding;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewClearEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.clearIcon.setVisibility(GONE);
        binding.clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.contentEdit.setText("");
            }
        });
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearIcon.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public EditText getEditText() {
        return binding.contentEdit;
    }

    public Editable getText() {
        return binding.contentEdit.getText();
    }

    public void setText(CharSequence text) {
        binding.contentEdit.setText(text);
    }
}
