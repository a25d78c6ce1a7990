/*
 * Single-choice list of numeric values held as strings and shown as labels. Position 0 starts
 * selected, and a click on another label reports the old and new positions to ProgressListener2,
 * then moves the selection and redraws. getItem and getItems parse the strings into integers, and
 * any entry that fails to parse becomes 0.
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

import java.util.ArrayList;
import java.util.List;

public class ServiceWheelAdapter extends RecyclerView.Adapter<ServiceWheelAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setData is called.
     */
    private List<String> items = new ArrayList<>();
    private ProgressListener2 listener;
    private Context context;
    private int selectedPosition = 0;

    public ServiceWheelAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    /**
     * Every exception is swallowed, so a bad index, a null entry or text like "abc" all give 0,
     * while "12" gives 12.
     */
    public Integer getItem(int position) {
        try {
            return Integer.valueOf(items.get(position));
        } catch (Exception e) {
        }
        return 0;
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The concatenation turns a null entry into the text "null" rather than failing.
        holder.label.setText("" + items.get(position));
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
                // A click on the selected label does nothing and sends no callback.
                if (selectedPosition == position) return;
                if (listener != null) {
                    // The listener gets the positions before the change, e.g. onProgress(0, 3)
                    // when moving from row 0 to row 3.
                    listener.onProgress(selectedPosition, position);
                }
                setSelectedPosition(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_modify_option_wheel, viewGroup, false));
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
     * Does not notify; the caller must refresh after replacing the values.
     */
    public void setData(List<String> data) {
        this.items = data;
    }

    /**
     * Builds a new list on every call; a null or empty source gives an empty list, and ["5", "x",
     * "10"] gives [5, 0, 10].
     */
    public List<Integer> getItems() {
        if (items == null || items.isEmpty()) return new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        for (int i = 0, len = items.size(); i < len; i ++) {
            try {
                ints.add(Integer.valueOf(items.get(i)));
            } catch (Exception e) {
                ints.add(0);
            }
        }
        return ints;
    }
}
