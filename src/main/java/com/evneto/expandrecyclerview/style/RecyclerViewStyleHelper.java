package com.evneto.expandrecyclerview.style;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewStyleHelper {

    /**
     * 设置为线性列表，orientation为RecyclerView.VERTICAL或HORIZONTAL
     */
    public static void toLinearLayout(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
