/*
 * Fills a grid of TaskFlow cells, reusing cells through a ViewHolder in each view's tag. The last
 * position always shows an add icon with no title. A completed flow shows its captured picture
 * from mFlowContent. An incomplete flow shows a sample picture loaded from the server. Titles are
 * "chakanId.name", except for completed flows whose name contains "新增照片", which show the name
 * alone.
 */
package com.obdenex.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.TaskFlow;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.BitmapUtils;

/**
 * 任务详情显示GridView的Adapter
 */
public class TaskFlowGridViewAdapter extends ArrayListAdapter<TaskFlow> {
    private boolean isShowChakanId;

    public TaskFlowGridViewAdapter(Context context,boolean isShowChakanId) {
        super(context);
        this.isShowChakanId=isShowChakanId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder mViewHolder;
        if (v == null) {
            mViewHolder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.taskflow_chakan_grid_item, null);
            mViewHolder.title = (TextView) v.findViewById(R.id.tv_title);
            mViewHolder.image = (ImageView) v.findViewById(R.id.iv_image);
            mViewHolder.image.setTag(position);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) v.getTag();
        }

        TaskFlow mFlow = mList.get(position);
        //最后一个
        if (position == mList.size() - 1) {
            mViewHolder.image.setImageResource(R.drawable.icon_flow_add);
            mViewHolder.title.setVisibility(View.GONE);
        } else {
            // A new BitmapUtils is created on each bind of a picture cell.
            BitmapUtils bitmapUtils = new BitmapUtils(mContext);
            mViewHolder.title.setVisibility(View.VISIBLE);
            mViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mFlow.isComplete) {
                if (!TextUtils.isEmpty(mFlow.mImageDesc) && !TextUtils.isEmpty(mFlow.mImageUrl)) {
                    TextUtils.isEmpty(mFlow.mSubImageUrl);
                }
                // 如果拍摄完成则显示拍摄的图片
                bitmapUtils.display(mViewHolder.image, mFlow.mFlowContent);
                //如果是新增照片则只是显示
                if (mFlow.mFlowName.contains("新增照片")) {
                    mViewHolder.title.setText(mFlow.mFlowName);
                }else{
                    mViewHolder.title.setText(mFlow.chakanId + "."+ mFlow.mFlowName);
                }
            } else {
                mViewHolder.title.setText(mFlow.chakanId + "."+ mFlow.mFlowName);

                // 否则显示服务器上的示例图片
                String imageUrl = "http://" + MyDataUtil.getUrl(mContext) + mFlow.mSubImageUrl;
                System.err.println("图片地址：" + mFlow.mSubImageUrl);
                bitmapUtils.display(mViewHolder.image, imageUrl);
            }
        }
        return v;
    }

    static class ViewHolder {

        public ImageView image;
        public RelativeLayout mLayout;
        public TextView title;

    }

}
