/*
 * A notice view that lists forms in a grid under a type heading. Each cell shows the form's name,
 * thumbnail and progress. Tapping a cell opens FormActivity with the type id, the tapped position
 * and that form's code. FormGridAdapter reuses cells through a view holder kept in each cell's
 * tag.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.ObjectListAdapter;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.activity.FormActivity;

import java.util.ArrayList;

public class SaveFormView extends BaseNoticeView {
    private FormGridAdapter adapter;
    private TextView typeNameView;
    private MyGridView gridView;

    public SaveFormView(Context context, ViewGroup parent) {
        super(context);
        setupView(parent);
    }

    /**
     * The layout is inflated without attaching and then added as a child. The adapter gets its
     * items and joins the grid only in showForms.
     */
    private void setupView(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.save_form_item, parent, false);
        typeNameView = itemView.findViewById(R.id.type_name);
        gridView = itemView.findViewById(R.id.grid_flow);
        adapter = new FormGridAdapter(getContext());
        addView(itemView);
    }

    /**
     * The click listener indexes the forms argument by tapped position. That list must therefore
     * match what the adapter shows, or the wrong form code is sent.
     */
    public void showForms(String typeName, final int typeId, final ArrayList<CommandDTO> forms) {
        typeNameView.setText(typeName);
        gridView.setTag(typeId);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                {
                    Intent intent = new Intent(getContext(), FormActivity.class);
                    intent.putExtra("extra_type_id", typeId);
                    intent.putExtra("command_pos", position);
                    // The code comes from the form at the tapped position, so each cell opens its
                    // own form.
                    intent.putExtra("chakan_code", forms.get(position).code);
                    getContext().startActivity(intent);
                }
            }
        });
        adapter.setItems(forms);
        gridView.setAdapter(adapter);
    }

    @Override
    public void displayNoticeItem(int pos) {

    }

    public SaveFormView(Context context, ViewGroup parent, AttributeSet attrs) {
        super(context, attrs);
        setupView(parent);
    }

    @TargetApi(11)
    public SaveFormView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr) {
        super(context, parent, attrs, defStyleAttr);
        setupView(parent);
    }

    @TargetApi(21)
    public SaveFormView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, parent, attrs, defStyleAttr, defStyleRes);
        setupView(parent);
    }

    private class FormGridAdapter extends ObjectListAdapter<CommandDTO> {
        public FormGridAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are built once and then recycled. A new cell caches its four subviews in a
            // holder stored as its tag, so recycled cells skip findViewById.
            FormViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new FormViewHolder();
                view = LayoutInflater.from(context)
                        .inflate(R.layout.form_grid_item, parent, false);

                holder.thumbnailView = (ImageView) view
                        .findViewById(R.id.form_img);
                holder.statusView = (ImageView) view
                        .findViewById(R.id.form_status);
                holder.percentView = (TextView) view
                        .findViewById(R.id.form_percent);
                holder.nameView = (TextView) view
                        .findViewById(R.id.form_name);
                view.setTag(holder);
            } else {
                holder = (FormViewHolder) convertView.getTag();
                view = convertView;
            }
            CommandDTO form = items.get(position);
            holder.nameView.setText(form.name);
            // The thumbnail URL goes through ImageLoader.getConfigValue before loading, with a
            // loading placeholder shown meanwhile.
            ImageLoader.loadAvatarWithLoading(SaveFormView.this.getContext(), ImageLoader.getConfigValue(form.thumbnailUrl), holder.thumbnailView);
            // Every branch below sets the visibility of both views. This is needed because a
            // recycled cell keeps whatever state it had for the item it showed before.
            int progress = form.formProgress;
            // A value of 100 or more shows the status icon, and 0 to 99 shows the percent, e.g. 45
            // shows "45%". A negative value hides both views.
            if (progress >= 100) {
                holder.percentView.setVisibility(View.INVISIBLE);
                holder.statusView.setVisibility(View.VISIBLE);
            } else if (progress >= 0) {
                holder.percentView.setText(form.formProgress + "%");
                holder.percentView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.INVISIBLE);
            } else {
                holder.percentView.setVisibility(View.INVISIBLE);
                holder.statusView.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        /**
         * Holds a cell's subviews so getView can rebind a recycled cell directly.
         */
        class FormViewHolder {
            public ImageView thumbnailView;
            public ImageView statusView;
            public TextView percentView;
            public TextView nameView;
        }
    }
}
