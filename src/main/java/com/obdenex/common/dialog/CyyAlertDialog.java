package com.obdenex.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.obdenex.R;
import com.obdenex.databinding.AlertDialogBinding;

/**
 * 提示/加载弹窗（布局 alert_dialog）。alertType 0 为普通提示（标题、内容、确定按钮），
 * 5 为加载中（转圈，无确定按钮）。取消按钮只在设置了取消文字后显示；按钮未设监听时点击即关闭。
 */
public class CyyAlertDialog extends Dialog {

    private static final int PROGRESS_TYPE = 5;

    private AlertDialogBinding binding;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(CyyAlertDialog dialog);
    }

    public CyyAlertDialog(Context context, int alertType) {
        super(context, R.style.Dialog);
        binding = AlertDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.customImage.setVisibility(View.GONE);
        binding.errorFrame.setVisibility(View.GONE);
        binding.errorX.setVisibility(View.GONE);
        binding.maskLeft.setVisibility(View.GONE);
        binding.maskRight.setVisibility(View.GONE);
        binding.successFrame.setVisibility(View.GONE);
        binding.successTick.setVisibility(View.GONE);
        binding.warningFrame.setVisibility(View.GONE);
        boolean progress = alertType == PROGRESS_TYPE;
        binding.progressDialog.setVisibility(progress ? View.VISIBLE : View.GONE);
        binding.progressWheel.setVisibility(progress ? View.VISIBLE : View.GONE);
        binding.confirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(CyyAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(CyyAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        setTitleText(null);
        setContentText(null);
        setCancelText(null);
    }

    public CyyAlertDialog setTitleText(String text) {
        binding.titleText.setText(text);
        binding.titleText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CyyAlertDialog setContentText(String text) {
        binding.contentText.setText(text);
        binding.contentText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CyyAlertDialog setConfirmText(String text) {
        binding.confirmButton.setText(text);
        return this;
    }

    public CyyAlertDialog setCancelText(String text) {
        binding.cancelButton.setText(text);
        binding.cancelButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CyyAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public CyyAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }
}
