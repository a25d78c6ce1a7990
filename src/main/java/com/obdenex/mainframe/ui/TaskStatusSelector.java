/*
 * Shows a full-screen popup with a single-choice list of task statuses and reports the choice as
 * status names. Taps change only selectedIndex. Confirm copies it to committedIndex and passes
 * getStatusFilters to the listener. Cancel, outside taps and the next showFullHeight all fall back
 * to committedIndex.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

public class TaskStatusSelector extends PopupWindow {

    private Context context;

    private RecyclerView statusRecycler;

    private Button cancelButton;
    private Button confirmButton;

    private Space spaceTop;

    private RecyclerViewAdapter statusAdapter;
    private List<Integer> statusCodes;

    /**
     * The codes also serve as list positions, since bindViews adds them in this order.
     */
    private final int statusAll = 0;
    private final int statusAccepted = 1;
    private final int statusProcessing = 2;
    private final int statusCompleted = 3;
    private final int statusCanceled = 4;

    /**
     * Row ticked on screen; it is -1 until the first show or reset.
     */
    private int selectedIndex = -1;
    /**
     * Confirmed row; it starts at 0 (All) by field default, so the first show ticks All.
     */
    private int committedIndex;

    private OnOptionClickListener optionClickListener;

    public interface OnOptionClickListener {
        /**
         * Receives the committed status names: an empty list for All, or one or more names for any
         * other status.
         */
        void onOptionClick(List<String> statusFilters);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        optionClickListener = listener;
    }

    public TaskStatusSelector(Context context) {
        super();
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_main_task_status_selector, null);
        bindViews(view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(0);
        view.setOnClickListener(this::onRootClick);
    }

    private void bindViews(View view) {
        spaceTop = (Space) view.findViewById(R.id.space_top);
        statusRecycler = view.findViewById(R.id.rv_status);
        RecyclerViewLayouts.setLinearLayout(statusRecycler, RecyclerView.VERTICAL);
        // The status list and its adapter are built here during construction, so the adapter
        // exists before the first show.
        statusCodes = new ArrayList<>();
        statusCodes.add(statusAll);
        statusCodes.add(statusAccepted);
        statusCodes.add(statusProcessing);
        statusCodes.add(statusCompleted);
        statusCodes.add(statusCanceled);

        setupStatusAdapter();

        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(this::onCancel);
        confirmButton.setOnClickListener(this::onConfirm);
    }

    private void setupStatusAdapter() {
        statusAdapter = new RecyclerViewAdapter(context,
                statusCodes,
                R.layout.item_dialog_task_status_selector,
                new RecyclerViewSingleTypeProcessor<Integer>() {

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, final int position, final Integer statusCode) {
                TextView optionName = (TextView) recyclerViewViewHolder.getView(R.id.tv_status);
                ImageView nameCheck = (ImageView) recyclerViewViewHolder.getView(R.id.iv_check);

                optionName.setText(getStatusText(statusCode));
                // The tick follows selectedIndex; a tap moves it and redraws every row so the
                // previous tick is cleared.
                nameCheck.setSelected(selectedIndex == position);

                nameCheck.setOnClickListener(v -> {
                    selectedIndex = position;
                    statusAdapter.notifyDataSetChanged();
                });

                recyclerViewViewHolder.itemView.setOnClickListener(v -> {
                    selectedIndex = position;
                    statusAdapter.notifyDataSetChanged();
                });
            }
        });
        statusRecycler.setAdapter(statusAdapter);
    }

    /**
     * Leaves committedIndex unchanged; the next show resets the tick to it.
     */
    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(View v) {
        committedIndex = selectedIndex;
        if (null != optionClickListener) {
            optionClickListener.onOptionClick(getStatusFilters());
        }
        dismiss();
    }

    private void onRootClick(View v) {
        dismiss();
    }

    public List<String> getStatusFilters() {
        // A committedIndex of -1 gives null; All falls through the switch and gives an empty list.
        if (committedIndex == -1 || null == statusCodes || statusCodes.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        // The index is used as a list position, so it must lie in 0..4.
        int status = statusCodes.get(committedIndex);
        switch (status) {
            // Accepted and Processing each expand to several names, so one choice can match
            // several stored statuses.
            case statusAccepted:
                result.add("ACCEPTED");
                result.add("PEND_PROCESSING");
                break;
            case statusProcessing:
                result.add("PROCESSING");
                result.add("START_TRAILER");
                result.add("END_TRAILER");
                break;
            case statusCompleted:
                result.add("COMPLETED");
                break;
            case statusCanceled:
                result.add("CANCELED");
                break;
        }
        return result;
    }

    /**
     * Unknown or null codes give null text.
     */
    private String getStatusText(Integer status) {
        if (null == status) return null;
        switch (status) {
            case statusAll:
                return context.getString(R.string.all);
            case statusAccepted:
                return context.getString(R.string.dialog_task_status_accepted);
            case statusProcessing:
                return context.getString(R.string.dialog_task_status_processing);
            case statusCompleted:
                return context.getString(R.string.dialog_task_status_completed);
            case statusCanceled:
                return context.getString(R.string.dialog_task_status_canceled);
        }
        return null;
    }

    public void showFullHeight(View view) {
        // Make sure all status are applied correctly in UI components.
        if (selectedIndex != committedIndex) {
            selectedIndex = committedIndex;
            statusAdapter.notifyDataSetChanged();
        }
        // The top space is sized as in the service type selector: parent height plus action bar
        // height plus one pixel.
        int topAppBarHeight = ((View) view.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceTop.getLayoutParams();
        params.height = topAppBarHeight + context.getResources().getDimensionPixelSize(R.dimen.actionbar_height) + 1;
        spaceTop.setLayoutParams(params);
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Returns both indexes to All, so getStatusFilters then gives an empty list.
     */
    public void reset() {
        committedIndex = 0;
        selectedIndex = 0;
        if (null != statusAdapter) {
            statusAdapter.notifyDataSetChanged();
        }
    }
}
