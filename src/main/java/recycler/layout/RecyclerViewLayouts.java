package recycler.layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * description ： RecyclerView 布局简易实现
 */
public final class RecyclerViewLayouts {

    /**
     * sets up gridLayout
     *
     * @param recyclerView grid RecyclerView
     * @param spanCount    item counts in each gird line
     */
    public static void setGridLayout(final RecyclerView recyclerView,
                                     final int spanCount) {
        // Every setter ignores a null RecyclerView and replaces any layout manager already set.
        if (recyclerView == null) {

            return;

        }

        // GridLayoutManager rejects a spanCount below 1 with an exception.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),
                spanCount));
    }

    /**
     * sets up linearLayout
     *
     * @param recyclerView linear RecyclerView
     * @param direction    {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public static void setLinearLayout(final RecyclerView recyclerView,
                                       final int direction) {
        if (recyclerView == null) {

            return;

        }

        // reverseLayout is false, so items run from the start edge. direction is passed through
        // unchecked.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                direction,
                false));
    }

    /**
     * sets up RecyclerView linear layout with a LinearSnapHelper
     *
     * @param recyclerView linear RecyclerView
     * @param direction    {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public static void setLinearSnapLayout(final RecyclerView recyclerView,
                                           final int direction) {
        if (recyclerView == null) {

            return;

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                direction,
                false));
        // A new snap helper is attached on every call. SnapHelper throws if the view already has a
        // fling listener, so call this at most once per RecyclerView.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * sets up staggered grid layout
     *
     * @param recyclerView staggered grid RecyclerView
     * @param spanCount    span count
     * @param direction    {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public static void setStaggeredGridLayout(final RecyclerView recyclerView,
                                              final int spanCount,
                                              final int direction) {
        if (recyclerView == null) {

            return;

        }

        // Unlike the other setters, this one needs no context. Argument order is spanCount, then
        // direction.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount,
                direction));
    }

    /**
     * sets up RecyclerView linear layout with a PagerSnapHelper, snaps one page at a time
     *
     * @param recyclerView linear RecyclerView
     * @param direction    {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public static void setPagerSnapLayout(final RecyclerView recyclerView,
                                          final int direction) {
        if (recyclerView == null) {

            return;

        }

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                direction,
                false));
        // The same one-call rule applies here. Attaching a second snap helper to the same view,
        // including after setLinearSnapLayout, throws.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
    }
}
