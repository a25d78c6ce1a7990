/*
 * Builds rows for the message centre list. It inflates the message item layout and caches its five
 * text views in a ViewHolder kept in the view's tag, so recycled rows skip the findViewById
 * lookups.
 */
package com.obdenex.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.MyMessage;

/**
 * 消息中心的Adapter
 */

public class MyMessageAdapter extends ArrayListAdapter<MyMessage> {
    static class ViewHolder {
        TextView title, time, content, content1;
        TextView show_all;
    }

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View v = convertview;
        ViewHolder mViewHolder;
        // A new row is inflated only when the list has no recycled view to hand over.
        if (v == null) {
            mViewHolder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.activity_my_message_item, null);

            mViewHolder.title = (TextView) v.findViewById(R.id.title);
            mViewHolder.time = (TextView) v.findViewById(R.id.time);
            mViewHolder.content = (TextView) v.findViewById(R.id.content);
            mViewHolder.content1 = (TextView) v.findViewById(R.id.content1);
            mViewHolder.show_all = (TextView) v.findViewById(R.id.show_all);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) v.getTag();
        }

        return v;
    }

}
