/*
 * A bottom dialog that lists the repair type keys from TaskRepairType.getList as radio buttons in
 * a vertical, divided RecyclerView. selectedIndex is the single selection: the bind code checks
 * only the row at that position, and a tap moves it and rebinds every row. Confirm hands the
 * selected key to the listener before dismissing, and cancel only dismisses. Every dismissal is
 * forwarded to the listener's onDismiss.
 */
package com.obdenex.task.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.obdenex.R;
import com.obdenex.common.widget.BaseBottomDialogFragment;
import com.obdenex.common.widget.NoDoubleClickTextView;
import com.obdenex.task.dto.TaskRepairType;
import com.obdenex.utils.ToastUtils2;
import recycler.layout.RecyclerViewLayouts;

import java.util.List;

/**
 * 类型选择对话框
 */
public class TaskRepairTypeSelector extends BaseBottomDialogFragment {

    private NoDoubleClickTextView cancelButton;

    private NoDoubleClickTextView confirmButton;

    private RecyclerView typeList;

    private RecyclerViewAdapter<String> adapter;

    private List<String> types;

    private TypeSelectListener listener;

    /**
     * Starts at 0, so the first type is already checked when the dialog opens; binding and confirm
     * both read it.
     */
    private int selectedIndex = 0;

    private void loadTypes() {
        types = TaskRepairType.getList();
        adapter = new RecyclerViewAdapter<>(getContext(), types,
                R.layout.item_task_repair_type, new RecyclerViewSingleTypeProcessor<String>() {
                    @Override
                    public void onBindViewHolder(@NonNull RecyclerViewViewHolder recyclerViewViewHolder,
                                  int pos, String s) {
                        // The checked state is set on every bind, so a recycled row never keeps
                        // the state of the row it showed before.
                        RadioButton radioButton = (RadioButton) recyclerViewViewHolder.getView(R.id.rb_content);
                        radioButton.setText(TaskRepairType.getNameRes(s));
                        radioButton.setChecked(selectedIndex == pos);
                        // The position is captured at bind time; the row is bound again after each
                        // change, so the captured value stays current.
                        radioButton.setOnClickListener(view -> selectType(pos, view));
                    }
                });
        typeList.setAdapter(adapter);
    }

    private void selectType(int pos, View view) {
        selectedIndex = pos;
        // A full refresh is needed so that the row checked before is bound again and unchecked,
        // not only the tapped one.
        adapter.notifyDataSetChanged();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (selectedIndex == -1) {
            ToastUtils2.show("请选择目的地类型");
            return;
        }
        if (listener != null) {
            // Passes the raw type key, not the label; labels come only from getNameRes at bind
            // time.
            listener.onTypeSelected(types.get(selectedIndex));
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.view_task_repair_type_selector, null);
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
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        typeList = view.findViewById(R.id.rv_type);

        // Vertical list with a 2-pixel divider inset by size_8 on both sides and shown after the
        // last row as well.
        RecyclerViewLayouts.setLinearLayout(typeList, RecyclerView.VERTICAL);
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.size_8);
        RecyclerViewLinearItemDecoration divider = new RecyclerViewLinearItemDecoration
                .Builder(getContext())
                .thickness(2)
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .paddingStart(paddingHorizontal)
                .paddingEnd(paddingHorizontal)
                .lastLineVisible(true)
                .create();
        typeList.addItemDecoration(divider);

        // Types load after the layout manager and the divider are attached, so the first layout
        // pass already uses both.
        loadTypes();

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public void setOnOptionClickListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    public interface TypeSelectListener {
        void onTypeSelected(String type);

        void onDismiss();
    }
}
