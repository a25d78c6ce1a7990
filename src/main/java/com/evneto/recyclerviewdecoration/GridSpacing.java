package com.evneto.recyclerviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets that leave equal gaps between the cells of a GridLayoutManager (one column when the
 * layout manager is not a grid), none on the outer edges.
 */
final class GridSpacing {

    private GridSpacing() {
    }

    static void setOffsets(Rect outRect, View view, RecyclerView parent, int horizontal, int vertical) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            spanSize = grid.getSpanSizeLookup().getSpanSize(position);
        }
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + spanSize) * horizontal / spanCount;
        outRect.top = row > 0 ? vertical : 0;
        outRect.bottom = 0;
    }
}
