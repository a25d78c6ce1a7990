/*
 * Single-choice list of road-type keys, each shown by the display name found for it in
 * DictionaryConfig.ROAD_TYPE_NAMES. Keys arrive through setData, which does not notify, and the
 * first row starts selected. A click on an unselected label first reports the old and new
 * positions to ProgressListener2, then moves the selection and redraws all rows.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ProgressListener2;

import com.obdenex.R;
import com.obdenex.common.config.DictionaryConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务环境适配器
 */
public class ServiceEnvAdapter extends RecyclerView.Adapter<ServiceEnvAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setData is called.
     */
    private List<String> items = new ArrayList<>();
    private ProgressListener2 listener;
    private Context context;
    /**
     * Position 0 is selected by default, even before any data exists.
     */
    private int selectedPosition = 0;

    public ServiceEnvAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    /**
     * No bounds check; an invalid position throws from the list.
     */
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.modify_item_name);
        }
    }

    /**
     * The label shows the name that ROAD_TYPE_NAMES gives for the key at this position, not the
     * raw key.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        /** 获取服务环境 */
        holder.label.setText(DictionaryConfig.ROAD_TYPE_NAMES.get(items.get(position)));
        if (selectedPosition == position) {
            holder.label.setBackgroundResource(R.drawable.shape_modify_service_selected);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.common_color_white));
        } else {
            holder.label.setBackgroundResource(R.drawable.shape_modify_service_normal);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.common_text3));
        }
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the row that is already selected does nothing and sends no callback.
                if (selectedPosition == position) return;
                if (listener != null) {
                    // The listener sees the positions before the change: moving from row 0 to row
                    // 2 calls onProgress(0, 2).
                    listener.onProgress(selectedPosition, position);
                }
                setSelectedPosition(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_modify_option_env, viewGroup, false));
    }

    /**
     * Notifies the whole data set, so both the old and the new highlight are redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(ProgressListener2 listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; the caller must refresh after replacing the keys.
     */
    public void setData(List<String> data) {
        this.items = data;
    }

    public List<String> getItems() {
        return items;
    }
}
