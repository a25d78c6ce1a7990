package com.obdenex.mainframe.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section title of the rows on screen pinned to the top of the list (吸顶). A section
 * title is a row of the sticky view type (111, the head type of the task adapters). The pinned copy
 * is the adapter's own head view, bound to the title above the first visible row; the next title
 * pushes it up as it arrives.
 */
public class RecyclerViewStickyHeadItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int stickyType;
    private RecyclerView.ViewHolder headHolder;

    private RecyclerViewStickyHeadItemDecoration2(StickyHeadBuilder builder) {
        this.stickyType = builder.stickyType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headPosition = RecyclerView.NO_POSITION;
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyType) {
                headPosition = i;
                break;
            }
        }
        if (headPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (headHolder == null) {
            headHolder = adapter.createViewHolder(parent, stickyType);
        }
        adapter.bindViewHolder(headHolder, headPosition);
        View head = headHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        head.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        head.layout(0, 0, head.getMeasuredWidth(), head.getMeasuredHeight());

        // The next title below pushes the pinned one up once it reaches it.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == stickyType) {
                if (child.getTop() > 0 && child.getTop() < head.getMeasuredHeight()) {
                    offset = child.getTop() - head.getMeasuredHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        head.draw(c);
        c.restore();
    }

    public static class StickyHeadBuilder {
        private int stickyType = 111;

        public RecyclerViewStickyHeadItemDecoration2 build() {
            return new RecyclerViewStickyHeadItemDecoration2(this);
        }
    }
}
