/*
 * Dialog fragment in which the user types a verification code into a split input. onCreateView
 * inflates the layout and drops the title bar, onViewCreated sizes the input and wires the
 * buttons, onStart sizes the window to nearly the screen width, and onViewStateRestored clears any
 * restored code. Confirm passes a code of at least six characters to the ConfirmListener and
 * closes the dialog; a shorter code shows a toast and keeps it open. show dismisses an instance
 * that is already attached before showing it again under a fixed tag.
 */
package com.obdenex.shop.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;
import com.king.view.splitedittext.SplitEditText;

/**
 * 输入核销码
 */
public class ShopOrderVerifyDialog extends DialogFragment {
    /**
     * Fragment tag that show passes to the fragment manager; every instance uses the same value.
     */
    private final String tag = "ShopOrderVerifyDialog";

    private SplitEditText codeInput;

    private Button cancelButton;
    private Button confirmButton;

    private ConfirmListener confirmListener;

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定
     */
    private void onConfirmClick(View view) {
        // Accepts six or more characters: "12345" shows the tip toast, while "123456" is passed
        // on. The dialog closes after a valid code even when no listener is set.
        String code = codeInput.getText().toString();
        if (!TextUtils.isEmpty(code) && code.length() >= 6) {
            if (confirmListener != null) {
                confirmListener.onConfirmed(code);
            }
            dismiss();
        } else {
            ToastUtils2.show(getString(R.string.shop_order_detail_verify_code_tips));
        }
    }

    private void init(View rootLayout) {
        codeInput = rootLayout.findViewById(R.id.et_code);

        // Sets the input height from the screen width: the width minus two horizontal margins and
        // two 20dp insets, divided by six, minus the size_8 dimension. For example, a 1080px
        // screen with a 48px margin, 60px per 20dp and a 24px size_8 gives (1080-96-120)/6-24 =
        // 120px.
        ConstraintLayout.LayoutParams codeLp = (ConstraintLayout.LayoutParams) codeInput.getLayoutParams();
        int codeInputWidth = ScreenUtils.getScreenWidth(getContext())
                                - getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2
                                - ScreenUtils.dip2px(getContext(), 20) * 2;
        int inputWidth = codeInputWidth / 6 - getContext().getResources().getDimensionPixelSize(R.dimen.size_8);
        codeLp.height = inputWidth;
        codeInput.setLayoutParams(codeLp);

        cancelButton = rootLayout.findViewById(R.id.btn_cancel);
        confirmButton = rootLayout.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout width and height are not applied;
        // the window width set in onStart governs the size.
        View root = inflater.inflate(R.layout.dialog_shop_order_verify_dialog, null);

        // requestWindowFeature has to come before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, once the dialog window exists. It gives the window a
        // transparent background, centres it, sets the width to the screen minus 20dp on each side
        // and lets the height wrap the content. For example, a 1080px screen with 60px per 20dp
        // gives a 960px window.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 20) * 2;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Clears any code the input restored, for example after a configuration change, so the
        // dialog opens with an empty input.
        codeInput.setText(null);
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void show(FragmentManager fragmentManager) {
        // An instance that is already added or visible is dismissed first, because adding the same
        // fragment twice through DialogFragment.show raises an IllegalStateException.
        if (isVisible() || isAdded()) {
            dismiss();
        }

        if (!isVisible()) {
            super.show(fragmentManager, tag);
        }
    }

    /**
     * Receives the entered code, already checked to be at least six characters, just before the
     * dialog dismisses itself.
     */
    public interface ConfirmListener {
        void onConfirmed(String code);
    }
}
