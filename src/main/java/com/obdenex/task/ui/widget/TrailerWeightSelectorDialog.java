/*
 * Bottom sheet with a wheel of tonnage options for one tonnage type (trailer, crane, forklift or
 * digger), which must be set through setTonnageType before initData runs. initView finds the views
 * and creates a TonnageWeightEditDialog, initListener wires them up, and initData loads the option
 * codes and sets the adapter. An option with the code "T" means custom entry: stopping on it, or
 * pressing OK with no number yet, opens the edit dialog. A confirmed number is then reported in
 * place of the code through the same OK path. The OptionClickListener receives either an option
 * code or the typed number.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;

import com.obdenex.R;
import com.obdenex.common.widget.BaseBottomDialogFragment;
import com.obdenex.task.entity.TaskCarTonnage;

import java.util.ArrayList;
import java.util.List;

public class TrailerWeightSelectorDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private TextView okButton;
    private TextView cancelButton;
    private TextView titleView;
    private OptionClickListener listener;
    private List<String> options;
    private List<String> optionNames;
    private WheelVerticalView wheelView;
    /**
     * The code to preselect; after a selection it holds the chosen code, or it is reset to the
     * first code after a custom entry.
     */
    private String selectedValue;

    @TaskCarTonnage.Type
    private int tonnageType;
    /**
     * Created once in initView and kept with its last confirmed number, so a later OK on "T"
     * reuses that number without reopening the dialog.
     */
    private TonnageWeightEditDialog editDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        return inflater.inflate(R.layout.dialog_trailer_weight_selector,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void initView(View rootView) {
        okButton = rootView.findViewById(R.id.tv_ok);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        titleView = rootView.findViewById(R.id.tv_title);
        wheelView = rootView.findViewById(R.id.wv_weight);
        // Five rows are visible at once.
        wheelView.setVisibleItems(5);

        // Must exist before initListener, which registers a listener on it.
        editDialog = new TonnageWeightEditDialog(getContext());
    }

    @Override
    public void initListener() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        wheelView.addScrollingListener(new antistatic.spinnerwheel.OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                // Opens the edit dialog as soon as the wheel stops on the custom-entry code.
                if ("T".equals(options.get(wheelView.getCurrentItem()))) {
                    editDialog.show();
                }
            }

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
            }
        });

        editDialog.setOnOptionClickListener(new TonnageWeightEditDialog.EditResultListener() {
            // performClick runs the tv_ok branch of onClick, which now finds a non-empty input on
            // the "T" item and reports it.
            @Override
            public void onTextConfirmed(String value) {
                //edit保存成功后，直接按完成点击事件中，保存value并关闭弹窗
                okButton.performClick();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void initData() {
        // Relies on tonnageType being set already; the title and the options both follow that
        // type.
        titleView.setText(TaskCarTonnage.getTypeNameResId(tonnageType));
        loadOptions(tonnageType);
    }

    private void loadOptions(@TaskCarTonnage.Type int type) {
        // The lists are created or cleared, then replaced for the four known types; any other type
        // keeps an empty list, which dismisses the sheet.
        if (options == null) {
            options = new ArrayList<>();
        } else {
            options.clear();
        }
        if (optionNames == null) {
            optionNames = new ArrayList<>();
        } else {
            optionNames.clear();
        }

        switch (type) {
            case TaskCarTonnage.TYPE_TRAILER:
                options = TaskCarTonnage.getTrailerTonesOptions();
                optionNames = TaskCarTonnage.getTrailerTonesOptionNames(getContext(), options);
                break;
            case TaskCarTonnage.TYPE_CRANE:
                options = TaskCarTonnage.getCraneTonesOptions();
                optionNames = TaskCarTonnage.getCraneTonesOptionNames(getContext(), options);
                break;
            case TaskCarTonnage.TYPE_FORKLIFT:
                options = TaskCarTonnage.getForkliftTonesOptions();
                optionNames = TaskCarTonnage.getForkliftTonesOptionNames(getContext(), options);
                break;
            case TaskCarTonnage.TYPE_DIGGER:
                options = TaskCarTonnage.getDiggerOptions();
                optionNames = TaskCarTonnage.getDiggerOptionNames(getContext(), options);
                break;
            default:
                break;
        }
        // An empty name list, from an unknown type or an empty option set, closes the sheet before
        // any adapter is set.
        if (optionNames.isEmpty()) {
            dismiss();
            return;
        }
        // The adapter reads options and tonnageType each time it is asked, so the wheel shows
        // names for the codes just loaded.
        wheelView.setViewAdapter(new WeightOptionAdapter(getContext()));
        scrollToSelected();
    }

    public void setOnOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Once the view exists, this only rescrolls; options are reloaded only in initData.
     */
    public void setTonnageType(@TaskCarTonnage.Type int tonnageType) {
        this.tonnageType = tonnageType;
        scrollToSelected();
    }

    private void scrollToSelected() {
        // Before initView there is no wheel; the scroll happens later, when loadOptions calls this
        // method.
        if (wheelView == null) return;

        // Selects the first option equal to selectedValue; no match or an empty value leaves the
        // wheel where it is.
        if (!TextUtils.isEmpty(selectedValue)) {
            int count = options.size();
            for (int i = 0; i < count; i++) {
                String item = options.get(i);
                if (item.equals(selectedValue)) {
                    wheelView.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_ok:
                // With no listener set, OK does nothing, not even dismiss.
                if (listener != null) {
                    if ("T".equals(options.get(wheelView.getCurrentItem()))) {
                        // A custom-entry item with no confirmed number reopens the edit dialog
                        // instead of closing the sheet.
                        if (TextUtils.isEmpty(editDialog.getInputValue())) {
                            editDialog.show();
                        } else {
                            listener.onOptionSelected(editDialog.getInputValue());
                            dismiss();

                            // After a custom value is reported, the preselection and the wheel go
                            // back to the first option.
                            selectedValue = options.get(0);
                            wheelView.setCurrentItem(0);
                        }
                    } else {
                        listener.onOptionSelected(options.get(wheelView.getCurrentItem()));
                        // Remembered so the same code is preselected the next time.
                        selectedValue = options.get(wheelView.getCurrentItem());
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface OptionClickListener {

        void onOptionSelected(String value);

        void onCancel();

    }

    private class WeightOptionAdapter extends antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter {

        protected WeightOptionAdapter(Context context) {
            super(context, R.layout.item_trailer_weight_selector_list, 0);
            setItemTextResource(R.id.tv_content);
        }

        @Override
        public int getItemsCount() {
            // Zero items until the options are loaded.
            return options == null ? 0 : options.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Maps each code to its display name for the current type; an unknown type yields null
            // text.
            String code = options.get(index);
            // context is inherited from the adapter base class
            switch (tonnageType) {
                case TaskCarTonnage.TYPE_TRAILER:
                    return TaskCarTonnage.getTrailerToneName(context, code);
                case TaskCarTonnage.TYPE_CRANE:
                    return TaskCarTonnage.getCraneToneName(context, code);
                case TaskCarTonnage.TYPE_FORKLIFT:
                    return TaskCarTonnage.getForkLiftToneName(context, code);
                case TaskCarTonnage.TYPE_DIGGER:
                    return TaskCarTonnage.getDiggerOptionName(context, code);
                default:
                    return null;
            }
        }
    }

}
