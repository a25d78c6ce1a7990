package com.evneto.expandrecyclerview.adapter;

/**
 * Binds the items of a RecyclerViewAdapter that uses one layout.
 */
public interface RecyclerViewSingleTypeProcessor<T> {

    void onBindViewHolder(RecyclerViewViewHolder holder, int position, T item);
}
