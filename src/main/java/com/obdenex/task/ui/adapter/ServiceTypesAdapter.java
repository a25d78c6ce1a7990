/*
 * Displays a flat list of ModifyOptionDTO entries, drawing an entry with id 0 as a section header
 * and any other entry as a checkable child row. The two view types decide which layout
 * onCreateViewHolder inflates. A single selectedPosition, where -1 means none, is set in two ways.
 * selectItemById replaces the list and selects by id, and a tap on a child row selects that row,
 * reports its name to OnServiceTypeSelectedListener and redraws all rows. getSelectedItem reads
 * the current choice back.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.task.dto.ModifyOptionDTO;

import java.util.List;

/**
 * 服务列表适配器
 */
public class ServiceTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ModifyOptionDTO> items;
    private Context context;
    /** 当前选中的类型 */
    private int selectedPosition = -1;
    /** 选中item */
    private OnServiceTypeSelectedListener listener;
    /** 服务 */
    public static final int TYPE_SERVICE = 1;
    /** 服务子节点 */
    public static final int TYPE_SERVICE_CHILDREN = 2;

    public ServiceTypesAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An id of 0 marks a header: for entries with ids [0, 5, 8], the view types are 1, 2, 2.
        return (items != null & items.size() > 0) && items.get(position).id == 0 ? TYPE_SERVICE : TYPE_SERVICE_CHILDREN;
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public ServiceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_service);
        }
    }

    public static class ServiceChildrenViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView name;
        ImageView checkIcon;

        public ServiceChildrenViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            name = itemView.findViewById(R.id.tv_service_children);
            checkIcon = itemView.findViewById(R.id.btn_service_sel);
        }
    }

    /**
     * Returns null when nothing is selected, including after a selectItemById call that found no
     * match.
     */
    public ModifyOptionDTO getSelectedItem() {
        if (selectedPosition == -1) return null;
        return items.get(selectedPosition);
    }

    /**
     * Replaces the list, then scans every entry; with duplicate ids the last match wins. Returns
     * the selected name, or "" when nothing matches. For ids [0, 3, 7] and id 7, the selection
     * becomes 2 and that entry's name is returned. A null list returns "" and leaves the list and
     * the selection untouched. An id of 0 can select a header, which shows no check mark.
     */
    public String selectItemById(int id, List<ModifyOptionDTO> data) {
        if (data == null) return "";
        items = data;
        boolean flag = false;
        for (int i = 0; i < data.size(); i ++) {
            ModifyOptionDTO option = data.get(i);
            if (option.id == id) {
                flag = true;
                selectedPosition = i;
            }
        }
        if (!flag) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
        return selectedPosition == -1 ? "" : items.get(selectedPosition).name;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // An empty or missing list binds nothing.
        if (items == null || !(items.size() > 0)) return;
        final String name = items.get(position).name;
        if (holder instanceof ServiceViewHolder) {
            ((ServiceViewHolder) holder).title.setText(name);
        } else {
            ServiceChildrenViewHolder holder1 = (ServiceChildrenViewHolder) holder;
            holder1.name.setText(name);
            // The check icon is set on both branches because child holders are recycled.
            if (selectedPosition != position) {
                holder1.checkIcon.setImageResource(R.drawable.case_not);
            } else {
                holder1.checkIcon.setImageResource(R.drawable.case_done);
            }
            // A tap anywhere on the row is forwarded to the icon, so both share one selection
            // handler.
            holder1.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.checkIcon.performClick();
                }
            });
            holder1.checkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing and sends no callback.
                    if (selectedPosition == position) return;
                    selectedPosition = position;

                    // The listener gets the name before the redraw, taken from the position that
                    // was just stored.
                    if (listener != null && (items != null & items.size() > 0)) {
                        listener.onSelected(items.get(selectedPosition).name);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers and child rows use separate layouts, chosen by the type from getItemViewType.
        if (viewType == TYPE_SERVICE) {
            return new ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_modify_service, parent, false));
        } else {
            return new ServiceChildrenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_modify_service_children, parent, false));
        }

    }


    public interface OnServiceTypeSelectedListener {
        void onSelected(String name);
    }

    public void setListener(OnServiceTypeSelectedListener listener) {
        this.listener = listener;
    }
}
