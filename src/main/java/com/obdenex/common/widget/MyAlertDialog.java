package com.obdenex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.databinding.CommonDialogStyleBinding;

/**
 * 通用提示框（布局 common_dialog_style）：标题、文字或自定义内容、取消/确定按钮。
 * 按钮未给监听时点击即关闭；给了监听时由监听决定是否关闭。
 */
public class MyAlertDialog extends Dialog {

    public MyAlertDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private int msgGravity = -1;
        private View contentView;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private boolean negativeUseBorder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSpannableMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMsgGravity(int gravity) {
            this.msgGravity = gravity;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 取消按钮用描边样式 */
        public Builder negativeUseBorder(boolean useBorder) {
            this.negativeUseBorder = useBorder;
            return this;
        }

        public MyAlertDialog create() {
            final MyAlertDialog dialog = new MyAlertDialog(context);
            CommonDialogStyleBinding binding = CommonDialogStyleBinding.inflate(LayoutInflater.from(context));

            if (title == null) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setText(title);
            }
            if (contentView != null) {
                binding.message.setVisibility(View.GONE);
                binding.content.addView(contentView);
            } else {
                binding.message.setText(message);
                if (msgGravity != -1) {
                    binding.message.setGravity(msgGravity);
                }
            }
            bindButton(dialog, binding.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, binding.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            if (negativeUseBorder) {
                binding.negativeButton.setBackgroundResource(R.drawable.common_button_stroke_oranage);
            }
            // 只有一个按钮时去掉按钮间的间隔
            if (positiveText == null || negativeText == null) {
                binding.viewSpace.setVisibility(View.GONE);
            }

            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        private void bindButton(final MyAlertDialog dialog, TextView button, CharSequence text,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        dialog.dismiss();
                    } else {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
