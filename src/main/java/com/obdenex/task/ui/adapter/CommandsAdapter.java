/*
 * Binds CommandDTO items to TaskProcessCaptureItemView rows for the capture command list. The row
 * at selectedPosition is shown selected unless its command is empty, and unselected rows whose
 * position is a key of indexMap also show a lack state. Row clicks and deletes are forwarded to
 * the registered listener with the position found at bind time. The setters only store values, so
 * rows pick up a new selection or index map only when they are bound again.
 */
package com.obdenex.task.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.widget.TaskProcessCaptureItemView;

import java.util.List;

/**
 * 处理指令
 */
public class CommandsAdapter extends BaseQuickAdapter<CommandDTO, BaseViewHolder> {
    ArrayMap<Integer, Boolean> stateMap;
    private OnCommandActionListener listener;
    private ArrayMap<Integer, Integer> indexMap;
    private int selectedPosition = 0;

    public CommandsAdapter(List<CommandDTO> data, ArrayMap<Integer, Boolean> stateMap) {
        super(R.layout.item_task_process_capture_guide_command, data);
        this.stateMap = stateMap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CommandDTO item) {
        // The position is looked up in the data list and captured by both listeners below.
        final int position = getItemPosition(item);
        TaskProcessCaptureItemView commandView = helper.getView(R.id.itemview);
        commandView.setData(item);
        // Rows are recycled, so the selected state is set on every bind; with selectedPosition 0,
        // row 0 stays unselected when its name and picPath are both empty, and row 2 shows the
        // lack state when indexMap contains key 2.
        if (selectedPosition != position || isEmptyCommand(item)) {
            commandView.setSelected(false);
            if (hasStateFor(position)) {
                commandView.showLackState();
            }
        } else {
            commandView.setSelected(true);
        }
        commandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        commandView.setOnDeleteListener(new TaskProcessCaptureItemView.OnDeleteListener() {
            @Override
            public void onDelete() {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    public void setOnCommandActionListener(OnCommandActionListener listener) {
        this.listener = listener;
    }

    public void setIndexMap(ArrayMap<Integer, Integer> indexMap) {
        this.indexMap = indexMap;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * A null command, or one with neither a name nor a captured picture path, counts as empty and
     * is never shown selected.
     */
    private boolean isEmptyCommand(CommandDTO command) {
        if (command == null) return true;
        return TextUtils.isEmpty(command.name) && TextUtils.isEmpty(command.picPath);
    }

    /**
     * Returns false while no index map has been set.
     */
    private boolean hasStateFor(int position) {
        return indexMap != null && indexMap.containsKey(position);
    }

    public interface OnCommandActionListener {
        void onItemClick(int position, CommandDTO commandDTO);

        void onDeleteClick(int position);
    }
}
