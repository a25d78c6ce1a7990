/*
 * Renders a list of InitializeConfigDTO.ModelBean entries as tags in a FlowLayout. Each tag's text
 * enabled state and background come from the entry's isSelect flag. Entries with a non-empty
 * children list also get an arrow, whose image and rotation depend on isSelect and on whether that
 * entry was the last one reported selected. When the FlowLayout reports a selection, onSelected
 * records the position and hands that entry's children to the registered OnClickArrowListener.
 * updateData swaps the backing list, and hasSelected reports whether any entry is flagged.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.task.dto.InitializeConfigDTO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ServiceTagAdapter extends TagAdapter {

    private Context context;
    private List<InitializeConfigDTO.ModelBean> datalist;//数据集合
    /**
     * Position of the tag most recently passed to onSelected, or -1 before any selection; getView
     * compares against it to choose the arrow rotation.
     */
    private int mOnSelectedPosition = -1;
    //箭头点击监听
    private OnClickArrowListener mOnClickArrowListener;

    public ServiceTagAdapter(Context mcontext, List<InitializeConfigDTO.ModelBean> datas) {
        // The superclass receives the same list reference that datalist keeps, and getView and
        // getCount read datalist directly.
        super(datas);
        context = mcontext;
        datalist = datas;
    }

    //每个标签的样式
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        View view = View.inflate(context, R.layout.item_certifcaion_service_tag, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(datalist.get(position).name);
        tv_text.setEnabled(datalist.get(position).isSelect);

        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        if (hasArrow(position)){
            ivArrow.setVisibility(View.VISIBLE);
        }else {
            ivArrow.setVisibility(View.GONE);
        }

        // For the last-selected tag the rotation is reversed relative to other tags: a selected
        // entry gets the orange up arrow at 0 degrees there but 180 elsewhere, and an unselected
        // entry gets the black down arrow at 180 there but 0 elsewhere.
        if (hasArrow(position)){
            if (mOnSelectedPosition == position){
                if (datalist.get(position).isSelect){
                    ivArrow.setImageResource(R.drawable.ic_arrow_orange_up);
                    ivArrow.setRotation(0);
                }else{
                    ivArrow.setImageResource(R.drawable.ic_arrow_black_down);
                    ivArrow.setRotation(180);
                }
            }else{
                if (datalist.get(position).isSelect){
                    ivArrow.setImageResource(R.drawable.ic_arrow_orange_up);
                    ivArrow.setRotation(180);
                }else{
                    ivArrow.setImageResource(R.drawable.ic_arrow_black_down);
                    ivArrow.setRotation(0);
                }
            }
        }

        if (datalist.get(position).isSelect){
            view.setBackgroundResource(R.drawable.flow_tv_select_shape);
        }else{
            view.setBackgroundResource(R.drawable.flow_tv_shape);
        }

        return view;
    }


    @Override
    public int getCount() {
        // The count comes from datalist, so after updateData the size of the new list is used.
        return datalist.size();
    }


    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Enabling the view matches the enabled state getView gives a tag whose isSelect is true;
        // unSelected disables it in the same way.
        view.setEnabled(true);

        mOnSelectedPosition = position;
        if (mOnClickArrowListener != null){
            // The listener receives the tapped entry's children list, which may be null or empty,
            // together with its position.
            mOnClickArrowListener.onClick(datalist.get(position).children, position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setEnabled(false);
    }

    /**
     * True only for an entry with a non-null, non-empty children list; a null or empty datalist
     * returns false before any index is read.
     */
    private boolean hasArrow(int position) {
        if (datalist == null || datalist.isEmpty()){
            return false;
        }
        return datalist.get(position).children != null && !datalist.get(position).children.isEmpty();
    }

    public boolean hasSelected(){
        if (datalist == null || datalist.isEmpty()){
            return false;
        }
        for (int i=0;i<datalist.size();i++){
            if (datalist.get(i).isSelect){
                return true;
            }
        }
        return false;
    }

    public void updateData(List<InitializeConfigDTO.ModelBean> datas){
        // Only the reference is replaced; no redraw is requested here.
        datalist = datas;
    }

    //set click listener for arrow
    public void setOnClickArrowListener(OnClickArrowListener onClickArrowListener){
        mOnClickArrowListener = onClickArrowListener;
    }

    public interface OnClickArrowListener{

        void onClick(List<InitializeConfigDTO.ModelBean> datalist, int position);
    }

}
