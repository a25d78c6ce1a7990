/*
 * Stand-in for android-spinnerwheel's AbstractWheel (not on Maven Central): a vertical wheel of
 * the adapter's item views with the current item in the middle, between two lines. Dragging
 * turns it; on release it settles on the nearest item, which becomes the current one, and the
 * scrolling listeners are told.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

public abstract class AbstractWheel extends ViewGroup {

    private final LinearLayout items;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private int itemHeight;
    private float dragOffset;
    private float lastY;
    private boolean dragging;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            items.addView(adapter.getItem(i, items));
        }
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** The current item, or -1 when the wheel has no items. */
    public int getCurrentItem() {
        return count() == 0 ? -1 : currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, adapter == null ? index : Math.min(index, count() - 1));
        dragOffset = 0;
        placeItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        items.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = items.getChildCount() > 0 ? items.getChildAt(0).getMeasuredHeight() : 0;
        setMeasuredDimension(resolveSize(items.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        items.layout(0, 0, r - l, items.getMeasuredHeight());
        placeItems();
    }

    /** Moves the item column so that the current item (plus any drag) sits in the middle. */
    private void placeItems() {
        items.setTranslationY(getHeight() / 2f - itemHeight / 2f - currentItem * itemHeight
                - dragOffset);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = getHeight() / 2f - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                float top = -currentItem * itemHeight;
                float bottom = (count() - 1 - currentItem) * itemHeight;
                dragOffset = Math.max(top, Math.min(bottom, dragOffset + lastY - event.getY()));
                placeItems();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setCurrentItem(currentItem + Math.round(dragOffset / itemHeight));
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        lastY = event.getY();
        return true;
    }
}
