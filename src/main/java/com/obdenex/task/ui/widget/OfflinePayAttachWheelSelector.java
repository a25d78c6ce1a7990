/*
 * A bottom-sheet dialog with a wheel of attach-wheel options taken from
 * TaskUtils.getStatusOptions. It starts on the row whose integer value equals selectedValue. OK
 * reports the chosen option's text and Cancel reports a cancel. Any dismissal, however caused,
 * reports onDismiss afterwards. initData depends on the views set up by initView.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.obdenex.R;
import com.obdenex.common.widget.BaseBottomDialogFragment;
import com.obdenex.utils.TaskUtils;

import java.util.List;

public class OfflinePayAttachWheelSelector extends BaseBottomDialogFragment implements View.OnClickListener {

    private List<String> options;
    private TextView okView;
    private TextView cancelView;
    private TextView titleView;
    private WheelVerticalView wheelView;
    private OnOptionClickListener listener;
    /**
     * Must be set before the dialog's view is built, since initData reads it only once.
     */
    private int selectedValue;

    public OfflinePayAttachWheelSelector() {
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public void initData() {
        titleView.setText(R.string.offline_pay_attach_wheel_selector_title);
        // The options are loaded before the adapter is attached. This matters because the adapter
        // reads this field for its count and texts.
        options = TaskUtils.getStatusOptions();
        WheelOptionAdapter adapter = new WheelOptionAdapter(getContext());
        wheelView.setViewAdapter(adapter);

        int optionsCount = options.size();
        // Each option is parsed as an integer, and any non-numeric option counts as 0. With
        // options A, 1, 2 and selectedValue 2, row 2 is chosen. A selectedValue of 0 matches A,
        // and no match leaves the wheel's default row.
        for (int i = 0; i < optionsCount; i++) {
            String valueText = options.get(i);
            int value;
            try {
                value = Integer.valueOf(valueText);
            } catch (Exception e) {
                value = 0;
            }
            if (selectedValue == value) {
                wheelView.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void initListener() {
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        okView = view.findViewById(R.id.tv_ok);
        cancelView = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);
        wheelView = view.findViewById(R.id.wheelview_attach_wheel);
        // Five rows are visible at a time, so the chosen row sits in the middle with two above and
        // two below.
        wheelView.setVisibleItems(5);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Calling dismiss afterwards also fires onDismiss, so the listener gets onCancel
            // followed by onDismiss.
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    // The current wheel index reads from the same options list the adapter
                    // displays, so the index and the text always line up.
                    String option = options.get(wheelView.getCurrentItem());
                    listener.onOptionSelected(option);
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_offline_pay_attach_wheel_selector, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Reads the outer options field directly and reports zero items while it is null. Each item's
     * text goes into R.id.tv_content of the item layout.
     */
    private class WheelOptionAdapter extends AbstractWheelTextAdapter {

        protected WheelOptionAdapter(Context context) {
            super(context, R.layout.item_offline_pay_attach_wheel_selector, 0);
            setItemTextResource(R.id.tv_content);
        }

        @Override
        public int getItemsCount() {
            return options == null ? 0 : options.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return options.get(index);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public interface OnOptionClickListener {
        void onOptionSelected(String value);

        void onCancel();

        void onDismiss();
    }
}
