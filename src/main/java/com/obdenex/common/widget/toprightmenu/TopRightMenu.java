/*
 * Builds and shows a popup menu over an Activity. The constructor inflates the list view and
 * creates the adapter, and builder-style setters collect items, size, icon, dimming and animation
 * options. The first show call builds the PopupWindow from those options and keeps it, so later
 * size or animation changes don't reach the window. When dimming is on, showing by anchor fades
 * the Activity window's alpha down, and dismissal fades it back to 1.
 */
package com.obdenex.common.widget.toprightmenu;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {

    /**
     * Stays null until the first show call creates it; dismiss relies on that null check.
     */
    private PopupWindow mPopupWindow;
    private View content;
    private RecyclerView mRecyclerView;
    private Activity mContext;
    private TRMenuAdapter mAdapter;
    /**
     * The same list is passed to the adapter in init and again through setData, so addMenuItem
     * changes what the adapter displays.
     */
    private List<MenuItem> menuItemList;

    /**
     * 480, used as the popup height in pixels when setHeight gets a value that is neither positive
     * nor a layout constant.
     */
    private static final int DEFAULT_HEIGHT = 60 * 8;
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * The window alpha while dimmed; the fade runs between 1.0 and this value.
     */
    private float alpha = 0.75f;
    /**
     * Values of 0 or below mean DEFAULT_ANIM_STYLE is used.
     */
    private int animationStyle;

    private static final int DEFAULT_ANIM_STYLE = R.style.TopRightMenuPopAnimStyle;

    public TopRightMenu(Activity context) {
        mContext = context;
        init();
    }

    /**
     * Called only while mPopupWindow is null. The adapter gets its data and icon flag before it is
     * attached, so the first layout already reflects them.
     */
    private PopupWindow getPopupWindow() {
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setContentView(content);
        mPopupWindow.setHeight(popHeight);
        mPopupWindow.setWidth(popWidth);
        if (needAnimationStyle) {
            mPopupWindow.setAnimationStyle(animationStyle <= 0 ? DEFAULT_ANIM_STYLE : animationStyle);
        }
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable set alongside outside-touchable lets taps outside the window close
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimBackground) {
                    // Fades back from alpha (0.75 by default) to 1.0 over 300 ms.
                    setBackgroundAlpha(alpha, 1.0f, 300);
                }
            }
        });

        // 配置数据
        mAdapter.setData(menuItemList);
        mAdapter.setShowIcon(showIcon);
        mRecyclerView.setAdapter(mAdapter);
        // Draws 1dp dividers between rows and also above the first row and below the last.
        RecyclerViewLinearItemDecoration itemDecoration = new RecyclerViewLinearItemDecoration.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.common_divider))
                .thickness(ScreenUtils.dip2px(mContext, 1.0f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();

        mRecyclerView.addItemDecoration(itemDecoration);
        return mPopupWindow;
    }

    private void init() {
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of a hierarchy.
        content = LayoutInflater.from(mContext).inflate(R.layout.menu_top_right, null);
        mRecyclerView = content.findViewById(R.id.trm_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        menuItemList = new ArrayList<>();
        // Created while the list is still empty; rows appear once items are added and setData
        // runs.
        mAdapter = new TRMenuAdapter(mContext, this, menuItemList, showIcon);

    }

    private void setBackgroundAlpha(float from, float to, int time) {
        // The same params object is changed and reapplied on every frame, because the window only
        // picks up alpha through setAttributes.
        final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                mContext.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    public TopRightMenu addMenuItem(MenuItem menuItem) {
        menuItemList.add(menuItem);
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> items) {
        menuItemList.addAll(items);
        return this;
    }

    public TopRightMenu dimBackground(boolean flag){
        this.dimBackground = flag;
        return this;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns null on an empty list. On a non-empty list an out-of-range position makes the
     * ArrayList throw IndexOutOfBoundsException.
     */
    public MenuItem getMenuItem(int position) {
        if (menuItemList != null && menuItemList.size() > 0) {
            return menuItemList.get(position);
        }
        return null;
    }


    /**
     * With false, the window's animation style is left as PopupWindow sets it.
     */
    public TopRightMenu needAnimationStyle(boolean flag) {
        this.needAnimationStyle = flag;
        return this;
    }


    public TopRightMenu setAnimationStyle(int animStyle) {
        this.animationStyle = animStyle;
        return this;
    }

    public TopRightMenu setHeight(int height) {
        // Keeps positive values, MATCH_PARENT (-1) and WRAP_CONTENT (-2). Any other value, for
        // example 0 or -5, becomes 480.
        if (height > 0 || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            popHeight = height;
        } else {
            popHeight = DEFAULT_HEIGHT;
        }
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mAdapter.setOnMenuItemClickListener(listener);
        return this;
    }

    public TopRightMenu setWidth(int width) {
        // Keeps positive values and MATCH_PARENT; any other value, including 0, becomes
        // WRAP_CONTENT.
        if (width > 0 || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            popWidth = width;
        } else {
            popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return this;
    }

    /**
     * 相对于父控件位置（向左或向右偏移）
     */
    public TopRightMenu showAsDropDown(View anchor) {
        // The default y offset of -40 pixels lifts the popup 40 pixels up over the anchor.
        this.showAsDropDown(anchor, 0, -40);
        return this;
    }

    /**
     * popupwindow 相对于 anchorView 的 gravity 位置，xoff 和 yoff 基础上在添加偏移量
     */
    public TopRightMenu showAsDropDown(View anchor, int xOff, int yOff) {
        // Nothing is shown when the anchor belongs to a finishing Activity. Contexts that are not
        // Activities pass this check.
        if (anchor.getContext() != null && (!(anchor.getContext() instanceof Activity) || !((Activity) anchor.getContext()).isFinishing())) {
            if (mPopupWindow == null) {
                getPopupWindow();
            }
            // A second call while showing does nothing, so the dim fade is not started again.
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(anchor, xOff, yOff);
                if (dimBackground) {
                    setBackgroundAlpha(1.0f, alpha, 240);
                }
            }
        }
        return this;
    }

    /**
     * @param parent  anchor
     * @param gravity 对齐方式
     * @param x       偏差
     * @param y       偏差
     * @return TopRightMenu
     */
    public TopRightMenu showAtLocation(View parent, int gravity, int x, int y) {
        // Unlike showAsDropDown, this path skips the finishing-Activity check and the dim fade.
        if (mPopupWindow == null) {
            getPopupWindow();
        }
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public TopRightMenu showIcon(boolean flag){
        this.showIcon = flag;
        return this;
    }

    public interface OnMenuItemClickListener {
        /**
         * Receives the row index captured when the row was bound.
         */
        void onMenuItemClick(int position);
    }
}
