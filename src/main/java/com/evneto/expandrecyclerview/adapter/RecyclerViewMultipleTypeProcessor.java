package com.evneto.expandrecyclerview.adapter;

/**
 * Binds the items of a RecyclerViewAdapter that uses several layouts. getItemViewType returns
 * the index, in the adapter's layout array, of the layout for that position.
 */
public interface RecyclerViewMultipleTypeProcessor<T> {

    int getItemViewType(int position);

    void onBindViewHolder(RecyclerViewViewHolder holder, int position, T item);
}
