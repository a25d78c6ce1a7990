/*
 * Base list adapter that keeps its rows in a List<T> and leaves only row views to subclasses.
 * setItems replaces the list and calls notifyDataSetChanged so an attached AbsListView redraws,
 * and setItemsArray copies an array into a new ArrayList before going through setItems. A null
 * list counts as zero rows.
 */
package com.obdenex.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的基类，用来统一管理数据结构的变化
 */
public abstract class ObjectListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected AbsListView listView;
	protected List<T> items;

	public ObjectListAdapter(Context context) {
		this.context = context;
	}

	public AbsListView getListView() {
		return listView;
	}

	public List<T> getItems() {
		return items;
	}

	public void setListView(AbsListView listView) {
		this.listView = listView;
	}

	public void setItems(List<T> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	public void setItemsArray(T[] items) {
		List<T> tmp = new ArrayList<>(items.length);
		for (T item : items) {
			tmp.add(item);
		}
		setItems(tmp);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when rows before it are added or removed.
		return position;
	}

	@Override
	public abstract View getView(int position, View view, ViewGroup viewGroup);
}
