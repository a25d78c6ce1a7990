/*
 * Centered dialog that asks for a whole number from 1 to 999, opens the keyboard and reports the
 * normalised value to an EditResultListener. The last confirmed value is kept in value, shown
 * again in the field on the next show and readable through getInputValue; invalid input resets it
 * to null.
 */
package com.obdenex.task.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;

public class TonnageWeightEditDialog extends Dialog implements View.OnClickListener {
    private EditResultListener listener;
    private EditText inputView;
    private String value;
    private Button cancelButton;
    private Button confirmButton;

    public TonnageWeightEditDialog(@NonNull Context context) {
        super(context);
        setupWindow();
    }

    private void setupWindow() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tonnage_weight_edit, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // Width is the screen width minus the horizontal margin on both sides; for example, 1080
        // px with a 48 px margin gives 984 px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - margin * 2;
        getWindow().setAttributes(params);

        getWindow().setBackgroundDrawableResource(R.color.transparent);

        inputView = view.findViewById(R.id.et_tonnage);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton = view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Returns null before any confirm or after invalid input, an empty string after an empty field
     * was confirmed, and otherwise the normalised number text.
     */
    public String getInputValue() {
        return value;
    }

    public void setOnOptionClickListener(EditResultListener editResultListener) {
        listener = editResultListener;
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(value)) {
            inputView.setText(value);
        }
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.setShowSoftInputOnFocus(true);
        inputView.requestFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel notifies the listener before dismissing and keeps any value confirmed
                // earlier.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;

            case R.id.btn_confirm:
                value = inputView.getText().toString();
                // An empty field only shows a hint; the dialog stays open and value holds the
                // empty string.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils2.show(getContext().getString(R.string.task_tonnage_edit_tips));
                } else {
                    int tonnage = 0;
                    boolean validInput = false;
                    try {
                        // Integer.valueOf throws for non-digits and for values beyond int range,
                        // and the catch leaves validInput false. Leading zeros and a plus sign are
                        // accepted, so "007" parses to 7, while "0" or "1000" fail the range
                        // check.
                        tonnage = Integer.valueOf(value);
                        if (tonnage > 0 && tonnage <= 999) {
                            validInput = true;
                        }
                    } catch (Exception e) {
                    }

                    if (!validInput) {
                        // Clearing value makes getInputValue return null, so callers treat the
                        // entry as missing.
                        value = null;
                        inputView.setText("");
                        ToastUtils2.show(getContext().getString(R.string.task_tonnage_edit_tips_error));
                    } else {
                        // Stored back as the parsed number, so "007" is reported as "7".
                        value = String.valueOf(tonnage);
                        if (listener != null) {
                            listener.onTextConfirmed(value);
                        }
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface EditResultListener {

        void onTextConfirmed(String value);

        void onCancel();

    }

}
