/*
 * Stand-in for the TableFixHeaders library (served only from JitPack): a table whose header row
 * stays at the top and header column at the left while the body is dragged in both directions.
 * It builds every cell once from its adapter (no view recycling), so it suits small tables.
 */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class TableFixHeaders extends ViewGroup {

    private int rows;
    private int columns;
    private View[][] cells = new View[0][0];
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int scrollX;
    private int scrollY;
    private float lastX;
    private float lastY;

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        removeAllViews();
        rows = adapter.getRowCount();
        columns = adapter.getColumnCount();
        cells = new View[rows + 1][columns + 1];
        widths = new int[columns + 1];
        heights = new int[rows + 1];
        for (int c = -1; c < columns; c++) {
            widths[c + 1] = adapter.getWidth(c);
        }
        for (int r = -1; r < rows; r++) {
            heights[r + 1] = adapter.getHeight(r);
        }
        // Added body first, then the header column, header row and corner, so headers draw on top.
        for (int pass = 0; pass < 4; pass++) {
            for (int r = -1; r < rows; r++) {
                for (int c = -1; c < columns; c++) {
                    if ((r < 0 ? 2 : 0) + (c < 0 ? 1 : 0) == pass) {
                        View cell = adapter.getView(r, c, null, this);
                        cells[r + 1][c + 1] = cell;
                        if (cell != null) {
                            addView(cell);
                        }
                    }
                }
            }
        }
        scrollX = 0;
        scrollY = 0;
        requestLayout();
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) {
            total += size;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= columns; c++) {
                if (cells[r][c] != null) {
                    cells[r][c].measure(MeasureSpec.makeMeasureSpec(widths[c], MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(heights[r], MeasureSpec.EXACTLY));
                }
            }
        }
        setMeasuredDimension(resolveSize(sum(widths), widthMeasureSpec),
                resolveSize(sum(heights), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollX = Math.max(0, Math.min(scrollX, sum(widths) - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, sum(heights) - getHeight()));
        int y = 0;
        for (int row = 0; row <= rows; row++) {
            int x = 0;
            for (int c = 0; c <= columns; c++) {
                View cell = cells[row][c];
                if (cell != null) {
                    int left = c == 0 ? 0 : x - scrollX;
                    int top = row == 0 ? 0 : y - scrollY;
                    cell.layout(left, top, left + widths[c], top + heights[row]);
                }
                x += widths[c];
            }
            y += heights[row];
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollX += (int) (lastX - event.getX());
            scrollY += (int) (lastY - event.getY());
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
