package com.evneto.bottomnavigationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Row of equal-width NavigationItemViews, identified by their view ids. The first item added
 * starts selected; tapping an item or setSelectedItemId selects it and tells the listener.
 */
public class BottomNavigationView extends LinearLayout {

    private int currentSelectedItemId = View.NO_ID;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * A new item, not yet added.
     */
    public NavigationItemView newItem() {
        return new NavigationItemView(getContext());
    }

    /**
     * Adds the item; give it its id first.
     */
    public void addItem(NavigationItemView item) {
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setOnClickListener(v -> setSelectedItemId(v.getId()));
        if (currentSelectedItemId == View.NO_ID) {
            currentSelectedItemId = item.getId();
            item.setSelected(true);
        }
    }

    public int getCurrentSelectedItemId() {
        return currentSelectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        if (itemId == currentSelectedItemId) {
            if (listener != null) {
                listener.onItemReselected(itemId);
            }
            return;
        }
        View item = findItem(itemId);
        if (item == null) {
            return;
        }
        View current = findItem(currentSelectedItemId);
        if (current != null) {
            current.setSelected(false);
        }
        item.setSelected(true);
        currentSelectedItemId = itemId;
        if (listener != null) {
            listener.onItemSelected(itemId);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private View findItem(int itemId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == itemId) {
                return child;
            }
        }
        return null;
    }

    public interface OnNavigationItemSelectedListener {
        void onItemReselected(int itemId);

        void onItemSelected(int itemId);
    }
}
