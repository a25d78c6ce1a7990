/*
 * Supplies the rows of the popup menu to a RecyclerView. Each row shows an optional icon, text
 * coloured by the item's enabled flag, and a pressed-state background chosen by the row's place in
 * the list: top, middle or bottom. A click first dismisses the owning TopRightMenu and then
 * reports the row index, but only when a listener has been set. setData and setShowIcon replace
 * that state and redraw every row.
 */
package com.obdenex.common.widget.toprightmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;

import java.util.List;

public class TRMenuAdapter extends RecyclerView.Adapter<TRMenuAdapter.TRMViewHolder> {

    /**
     * Holds the same list instance that TopRightMenu fills, so items added there show up here at
     * the next redraw.
     */
    private List<MenuItem> menuItemList;
    private Context mContext;
    private TopRightMenu.OnMenuItemClickListener onMenuItemClickListener;
    private TopRightMenu mTopRightMenu;
    private boolean showIcon;

    public TRMenuAdapter(Context context, TopRightMenu topRightMenu, List<MenuItem> menuItemList, boolean showIcon) {
        mContext = context;
        this.mTopRightMenu = topRightMenu;
        this.menuItemList = menuItemList;
        this.showIcon = showIcon;
    }

    /**
     * drawableId为资源文件目录下的drawable文件
     */
    private void addStateDrawable(Context context, int drawableId, View view) {
        // A StateListDrawable uses the first state set that matches. The pressed entry is added
        // before the empty set, which matches every state, so the row has no background except
        // while pressed.
        StateListDrawable bg = new StateListDrawable();
        // A drawableId of -1 gives no drawable even in the pressed state.
        Drawable normal = drawableId == -1 ? null : context.getResources().getDrawable(drawableId);
        bg.addState(new int[]{android.R.attr.state_pressed}, normal);
        bg.addState(new int[]{}, null);
        view.setBackground(bg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return menuItemList == null ? 0 : menuItemList.size();
    }

    public void setData(List<MenuItem> dataList) {
        menuItemList = dataList;
        notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(TopRightMenu.OnMenuItemClickListener itemClickListener) {
        onMenuItemClickListener = itemClickListener;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TRMViewHolder holder, int position) {
        MenuItem menuItem = menuItemList.get(position);
        if (showIcon) {
            holder.icon.setVisibility(View.VISIBLE);
            int iconRes = 0;
            // Negative icon ids fall back to 0 before they reach setImageResource. For example,
            // getIcon() of -1 gives iconRes 0.
            if (menuItem.getIcon() >= 0) {
                iconRes = menuItem.getIcon();
            }
            holder.icon.setImageResource(iconRes);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.text.setText(menuItem.getText());
        if (menuItem.isEnable()) {
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.common_text2));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(mContext, R.color.gray_btn_bg_pressed_color));
        }
        // Position 0 is tested first, so a one-item menu gets the top background. With three
        // items, row 0 is top, row 1 middle and row 2 bottom.
        if (position == 0) {
            addStateDrawable(mContext, R.drawable.trm_popup_top_pressed, holder.container);
        } else if (position == menuItemList.size() - 1) {
            addStateDrawable(mContext, R.drawable.trm_popup_bottom_pressed, holder.container);
        } else {
            addStateDrawable(mContext, R.drawable.trm_popup_middle_pressed, holder.container);
        }

        // The index given to the listener is read here, at bind time, not when the click happens.
        final int pos = holder.getAdapterPosition();
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuItemClickListener != null) {
                    // The popup closes before the callback runs, so the callback sees it already
                    // dismissed.
                    mTopRightMenu.dismiss();
                    onMenuItemClickListener.onMenuItemClick(pos);
                }
            }
        });
    }

    @Override
    public TRMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row its layout params, while
        // RecyclerView does the attaching itself.
        View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.item_menu_top_right, parent, false);
        return new TRMViewHolder(itemLayout);
    }

    class TRMViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView text;
        ViewGroup container;

        TRMViewHolder(View itemView) {
            super(itemView);
            // The root of item_menu_top_right must be a ViewGroup or this cast throws. It receives
            // both the click listener and the state background.
            container = (ViewGroup) itemView;
            icon = itemView.findViewById(R.id.trm_menu_item_icon);
            text = itemView.findViewById(R.id.trm_menu_item_text);

        }
    }
}
