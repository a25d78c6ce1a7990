/*
 * Binds activity_record_list: a FrameLayout root holding a RecyclerView, a SwipeRefreshLayout and
 * a TextView. inflate creates the view tree unattached and adds it to parent only when asked. It
 * then passes the root to bind, which requires all three ids and throws, naming the first one it
 * cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityRecordListBinding implements
        ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike the other ids, this one is camel case in resources, so its constant is
     * R.id.swipeToRefresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final TextView tvNodata;
    private ActivityRecordListBinding(@NonNull FrameLayout rootView,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull SwipeRefreshLayout swipeToRefresh,
                                      @NonNull TextView tvNodata) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.tvNodata = tvNodata;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityRecordListBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return
                inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityRecordListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own FrameLayout, which is what bind casts.
        View root = inflater.inflate(R.layout.activity_record_list, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityRecordListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
                // findChildViewById searches the whole subtree below the root, so the list is
                // found whether it sits directly in the root or inside swipeToRefresh.
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.swipeToRefresh;
                SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
                if (swipeToRefresh == null) {
                    break missingId;
                }

                id = R.id.tv_nodata;
                TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
                if (tvNodata == null) {
                    break missingId;
                }

                // The FrameLayout cast runs only after all three lookups pass; a root of any other
                // type throws ClassCastException here.
                return new ActivityRecordListBinding((FrameLayout) rootView, recyclerView,
                        swipeToRefresh, tvNodata);
        }
        // The message carries the resolved name; for example, a missing tv_nodata gives a name
        // ending in id/tv_nodata.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
