package com.evneto.expandrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: the rows are inflated from one layout (with a single-type
 * processor) or from a layout array indexed by the view type (with a multiple-type processor),
 * and the processor binds them.
 */
public class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewViewHolder> {

    protected final Context context;
    protected List<T> dataList;
    private final int[] layoutIds;
    private RecyclerViewSingleTypeProcessor<T> singleTypeProcessor;
    private RecyclerViewMultipleTypeProcessor<T> multipleTypeProcessor;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context, List<T> dataList, int layoutId,
                               RecyclerViewSingleTypeProcessor<T> processor) {
        this.context = context;
        this.dataList = dataList;
        this.layoutIds = new int[]{layoutId};
        this.singleTypeProcessor = processor;
    }

    public RecyclerViewAdapter(Context context, List<T> dataList, int[] layoutIds,
                               RecyclerViewMultipleTypeProcessor<T> processor) {
        this.context = context;
        this.dataList = dataList;
        this.layoutIds = layoutIds;
        this.multipleTypeProcessor = processor;
    }

    /**
     * 替换数据并刷新
     */
    public void setData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return multipleTypeProcessor != null ? multipleTypeProcessor.getItemViewType(position) : 0;
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false);
        return new RecyclerViewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewViewHolder holder, int position) {
        // The processor may set its own click listener on the row, which replaces this one.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            });
        }
        T item = dataList.get(position);
        if (multipleTypeProcessor != null) {
            multipleTypeProcessor.onBindViewHolder(holder, position, item);
        } else if (singleTypeProcessor != null) {
            singleTypeProcessor.onBindViewHolder(holder, position, item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
