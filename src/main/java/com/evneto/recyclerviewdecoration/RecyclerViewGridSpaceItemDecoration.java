package com.evneto.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal empty gaps (margin) between the cells of a grid, none on the outer edges.
 */
public class RecyclerViewGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    private RecyclerViewGridSpaceItemDecoration(Builder builder) {
        margin = builder.margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        GridSpacing.setOffsets(outRect, view, parent, margin, margin);
    }

    public static class Builder {
        private int margin;

        public Builder(Context context) {
        }

        /**
         * Gap in pixels.
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public RecyclerViewGridSpaceItemDecoration create() {
            return new RecyclerViewGridSpaceItemDecoration(this);
        }
    }
}
