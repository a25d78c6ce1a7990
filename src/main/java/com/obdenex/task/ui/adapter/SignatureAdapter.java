/*
 * Shows signature items from a list of CommandDTO as grid cells, each with a done or not-done icon
 * pair, the item name, an optional highlight and an optional 无需签名 label. setItems copies the list
 * and drops disabled entries, getView binds one cell, and setSelectedPosition redraws with one
 * cell highlighted. The SERVICE-SIGNATURE item takes its picPath from a picture file built from
 * the logged-in phone number, so that file decides whether the cell shows as done. signEnabled is
 * set without a redraw and takes effect on the next bind.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.ObjectListAdapter;
import com.obdenex.common.widget.FakeBoldSpan;
import com.obdenex.common.widget.Spanny;
import com.obdenex.task.dto.CommandDTO;
import app.user.LoginSession;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用户签名
 */
public class SignatureAdapter extends ObjectListAdapter<CommandDTO> {

    /**
     * defaultBackground keeps the layout's inflated background, so a recycled cell can be restored
     * after it was highlighted.
     */
    class SignatureViewHolder {
        public RelativeLayout layout;
        public ImageView signImg;
        public ImageView statusImg;
        public TextView nameView;
        public TextView notNeedLabel;
        public Drawable defaultBackground;
    }

    private boolean signEnabled = false;
    /**
     * -1 means no cell is highlighted.
     */
    private int selectedPosition = -1;

    public SignatureAdapter(Context context){
        super(context);
    }

    /**
     * 过滤掉置灰的项
     */
    @Override
    public void setItems(List<CommandDTO> selected) {
        // Copying keeps the removals below off the caller's list.
        items = new ArrayList<>(selected);
        // Disabled items are dropped only when more than one item was given, so a single item is
        // kept even if it is disabled. For example, [A(disabled)] stays as it is, while
        // [A(disabled), B] becomes [B].
        if(items.size()>1){
            Iterator<CommandDTO> iterator = items.iterator();
            while (iterator.hasNext()){
                if(iterator.next().disable){
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSignEnabled(){
        return signEnabled;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignatureViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new SignatureViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.signature_grid_item, parent, false);
            holder.layout = (RelativeLayout) view.findViewById(R.id.layout_signature);
            holder.defaultBackground = holder.layout.getBackground();
            holder.signImg = (ImageView) view.findViewById(R.id.sign_img);
            holder.statusImg = (ImageView) view.findViewById(R.id.sign_status);
            holder.nameView = (TextView) view.findViewById(R.id.sign_name);
            holder.notNeedLabel = (TextView) view.findViewById(R.id.label_not_need);
            holder.notNeedLabel.setText(new Spanny().append("无需签名", new FakeBoldSpan()));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SignatureViewHolder) view.getTag();
        }

        if(selectedPosition!=-1 && selectedPosition==position){
            holder.layout.setBackgroundResource(R.drawable.notice_cover);
        }else{
            // The saved background must be put back because convertView may come from a cell that
            // was highlighted before.
            holder.layout.setBackground(holder.defaultBackground);
        }

        CommandDTO dto = items.get(position);
        if("SERVICE-SIGNATURE".equals(dto.code)){
            // The file location comes from PictureUtils and the session phone. When the file
            // exists and is not empty, its path is written back into the dto, so the model itself
            // changes during binding.
            File file = PictureUtils.buildPicFile(context, LoginSession.getInstance().getPhone());
            if(file.exists() && file.length()!=0 && file.length() / 1024>=0){
                dto.picPath = file.getAbsolutePath();
            }
        }
        // The done icons need both a non-empty path and an existing file; a path to a file that no
        // longer exists shows the not-done icons.
        if(StringUtils2.isNotEmpty(dto.picPath) && FileHelper.fileExists(dto.picPath)){
            holder.statusImg.setImageResource(R.drawable.case_done);
            holder.signImg.setImageResource(R.drawable.icon_sign_done);
        }else{
            holder.statusImg.setImageResource(R.drawable.case_not);
            holder.signImg.setImageResource(R.drawable.icon_sign_not);
        }

        // The label shows only while signing is enabled, for an item whose failedRequired is false
        // and that has no picture path yet.
        if(signEnabled && !dto.failedRequired && StringUtils2.isEmpty(dto.picPath)){
            holder.notNeedLabel.setVisibility(View.VISIBLE);
        }else{
            holder.notNeedLabel.setVisibility(View.GONE);
        }
        holder.nameView.setText(dto.name);
        return view;
    }

    public void setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
    }
}
