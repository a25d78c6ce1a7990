/*
 * Shows signature items (CommandDTO) in a grid, with a done or not-done icon pair per cell, the
 * item name, and optionally a highlight background or a "no signature needed" label. setList
 * copies the incoming list and, when it holds more than one item, drops entries flagged disable
 * before refreshing. For the item with code SERVICE-SIGNATURE, getView looks for a saved signature
 * file tied to the logged-in registration phone and, when it exists and is non-empty, writes its
 * path into the item's picPath. setNoticeItem and setTaskFail set the highlight index and failure
 * mode that getView reads.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.BaseArrayListAdapter;
import com.obdenex.common.widget.FakeBoldSpan;
import com.obdenex.common.widget.Spanny;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.FileUtil;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:签名页面适配器
 */
public class SignatureGridViewAdapter extends BaseArrayListAdapter<CommandDTO> {
    /**
     * Position drawn with the notice_cover background; -1 means no cell is highlighted.
     */
    private int noticeIndex = -1;
    private boolean isTaskFail = false;

    public SignatureGridViewAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View sView = convertView;
        if (sView == null) {
            viewHolder = new ViewHolder();
            sView = LayoutInflater.from(mContext).inflate(R.layout.signature_grid_item, parent, false);
            viewHolder.layout = (RelativeLayout) sView.findViewById(R.id.layout_signature);
            // The original background is captured once per inflated cell so a recycled cell can be
            // restored after it carried the notice highlight.
            viewHolder.defaultBackground = viewHolder.layout.getBackground();
            viewHolder.img = (ImageView) sView.findViewById(R.id.sign_img);
            viewHolder.status = (ImageView) sView.findViewById(R.id.sign_status);
            viewHolder.name = (TextView) sView.findViewById(R.id.sign_name);

            viewHolder.labelNotNeed = (TextView) sView.findViewById(R.id.label_not_need);
            viewHolder.labelNotNeed.setText(new Spanny().append("无需签名", new FakeBoldSpan()));
            sView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) sView.getTag();
        }


        // Every binding sets the background explicitly, because a reused view may still hold the
        // highlight from a different position.
        if (noticeIndex != -1 && noticeIndex == position) {
            viewHolder.layout.setBackgroundResource(R.drawable.notice_cover);
        } else {
            viewHolder.layout.setBackgroundDrawable(viewHolder.defaultBackground);
        }

        CommandDTO command = mList.get(position);
        if ("SERVICE-SIGNATURE".equals(command.code)){//服务人员签名
            // This writes into the CommandDTO itself; setList copies only the list, so the object
            // is the one the caller supplied, and the path stays set for later bindings.
            File file = PictureUtils.getSignFile(mContext, LoginSession.getInstance().getRegPhone());
            if (file.exists() && file.length()!=0 && file.length()/1024>=0){
                command.picPath = file.getAbsolutePath();
            }
        }
        // An item shows as done only when picPath is non-empty and that file still exists, so a
        // stale path falls back to the not-done icons.
        if (StringUtils.isNotEmpty(command.picPath) && FileUtil.isFileExist(command.picPath)) {
            viewHolder.status.setImageResource(R.drawable.case_done);
            viewHolder.img.setImageResource(R.drawable.icon_sign_done);
        } else {
            viewHolder.status.setImageResource(R.drawable.case_not);
            viewHolder.img.setImageResource(R.drawable.icon_sign_not);
        }

        // The label appears only in failure mode, for items not marked failedRequired and with no
        // picPath.
        if (isTaskFail && !command.failedRequired && StringUtils.isEmpty(command.picPath)){
            viewHolder.labelNotNeed.setVisibility(View.VISIBLE);
        }else{
            viewHolder.labelNotNeed.setVisibility(View.GONE);
        }

        viewHolder.name.setText(command.name);
        return sView;
    }

    public boolean isTaskFail() {
        return isTaskFail;
    }

    public void setTaskFail(boolean taskFail) {
        // No notifyDataSetChanged here; the new mode shows on the next redraw, such as one
        // triggered by setList or setNoticeItem.
        isTaskFail = taskFail;
    }

    @Override
    public void setList(List<CommandDTO> list) {
        // Copying lets entries be removed below without changing the caller's list.
        mList = new ArrayList<>(list);
        // With only one item nothing is filtered: [A(disable), B] becomes [B], but [A(disable)]
        // stays [A(disable)].
        if (mList.size() > 1){
            Iterator<CommandDTO> commandDTOIterator = mList.iterator();
            while (commandDTOIterator.hasNext()){
                CommandDTO command = commandDTOIterator.next();
                if (command.disable){
                    commandDTOIterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setNoticeItem(int index) {
        noticeIndex = index;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public RelativeLayout layout;
        public android.graphics.drawable.Drawable defaultBackground;
        public ImageView img;
        public ImageView status;
        public TextView name;
        public TextView labelNotNeed;
    }

}
