package com.evneto.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space (margin) around the rows of a vertical list: left, right and above each row, and
 * below the last one. Rows whose view type is in ignoreTypes get none.
 */
public class RecyclerViewLinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final int[] ignoreTypes;

    private RecyclerViewLinearSpaceItemDecoration(Builder builder) {
        margin = builder.margin;
        ignoreTypes = builder.ignoreTypes;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        int viewType = parent.getAdapter().getItemViewType(position);
        for (int type : ignoreTypes) {
            if (type == viewType) {
                return;
            }
        }
        outRect.set(margin, margin, margin, position == state.getItemCount() - 1 ? margin : 0);
    }

    public static class Builder {
        private int margin;
        private int[] ignoreTypes = new int[0];

        public Builder(Context context) {
        }

        /**
         * Space in pixels.
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder ignoreTypes(int[] ignoreTypes) {
            this.ignoreTypes = ignoreTypes;
            return this;
        }

        public RecyclerViewLinearSpaceItemDecoration create() {
            return new RecyclerViewLinearSpaceItemDecoration(this);
        }
    }
}
