/*
 * Adapts a list of InitializeConfigDTO.ModelBean items into tag views for a FlowLayout, one tag
 * per item showing its name, a background chosen by its isSelect flag and, for items with
 * children, an arrow icon. The layout calls getCount and getView to build tags, and calls
 * onSelected or unSelected when the selection changes. onSelected records the position in
 * selectedPosition, which getView reads to pick the arrow rotation, and passes that item's
 * children to the registered OnArrowClickListener. isSelect is only read here, so the caller keeps
 * the model flags in step with the selection.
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

public class FlowTagAdapter extends TagAdapter {

    private Context context;
    private List<InitializeConfigDTO.ModelBean> data;
    /**
     * -1 means no tag has gone through onSelected yet; unSelected never resets it, so it keeps the
     * last selected position.
     */
    private int selectedPosition = -1;
    private OnArrowClickListener arrowListener;

    public FlowTagAdapter(Context context,List<InitializeConfigDTO.ModelBean> datas) {
        super(datas);
        this.context = context;
        data = datas;
    }

    /**
     * Returns false for a null or empty list; otherwise true only when the item at position has a
     * non-empty children list, which decides both whether the arrow shows and how it is styled in
     * getView.
     */
    private boolean hasChildren(int position){
        if(data==null || data.isEmpty()){
            return false;
        }
        return data.get(position).children!=null && !data.get(position).children.isEmpty();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // A fresh view is inflated on every call with no parent, so no view is reused between
        // tags.
        View view  = View.inflate(context,R.layout.item_certifcaion_service_tag,null);
        TextView tv = (TextView)view.findViewById(R.id.tv_text);
        tv.setText(data.get(position).name);
        // The text view's enabled state follows isSelect, while onSelected and unSelected set the
        // enabled state of the whole tag view.
        tv.setEnabled(data.get(position).isSelect);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        if(hasChildren(position)){
            ivArrow.setVisibility(View.VISIBLE);
        }else{
            ivArrow.setVisibility(View.GONE);
        }
        // The tag last passed to onSelected turns its arrow the other way from tags in the same
        // state. A selected tag gets rotation 0 there and 180 elsewhere, and an unselected one
        // gets 180 there and 0 elsewhere.
        if(hasChildren(position)){
            if(selectedPosition==position){
                if(data.get(position).isSelect){
                    ivArrow.setImageResource(R.drawable.ic_arrow_orange_up);
                    ivArrow.setRotation(0);
                }else{
                    ivArrow.setImageResource(R.drawable.ic_arrow_black_down);
                    ivArrow.setRotation(180);
                }
            }else{
                if(data.get(position).isSelect){
                    ivArrow.setImageResource(R.drawable.ic_arrow_orange_up);
                    ivArrow.setRotation(180);
                }else{
                    ivArrow.setImageResource(R.drawable.ic_arrow_black_down);
                    ivArrow.setRotation(0);
                }
            }
        }

        // The background follows the model's isSelect flag, not the layout's own selection state.
        if(data.get(position).isSelect){
            view.setBackgroundResource(R.drawable.flow_tv_select_shape);
        }else{
            view.setBackgroundResource(R.drawable.flow_tv_shape);
        }
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // super runs first, so the library's own selection handling completes before the view is
        // enabled and the listener fires.
        super.onSelected(position, view);
        view.setEnabled(true);
        selectedPosition = position;
        if(arrowListener!=null){
            // The children list passed on may be null or empty for items without sub-options; the
            // listener receives it as is.
            arrowListener.onArrowClick(data.get(position).children,position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setEnabled(false);
    }

    /**
     * Scans the model flags and returns false for a null or empty list.
     */
    public boolean hasAnySelected(){
        if(data!=null && !data.isEmpty()){
            for(int i=0;i<data.size();i++){
                if(data.get(i).isSelect){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Swaps the list read by getCount and getView; it does not trigger a redraw by itself.
     */
    public void setData(List<InitializeConfigDTO.ModelBean> datas){
        data = datas;
    }

    public void setOnClickArrowListener(OnArrowClickListener listener){
        arrowListener = listener;
    }

    /**
     * Receives the selected item's children and its position on every onSelected call, whether or
     * not the item has children.
     */
    public interface OnArrowClickListener{
        void onArrowClick(List<InitializeConfigDTO.ModelBean> datas,int position);
    }

}
