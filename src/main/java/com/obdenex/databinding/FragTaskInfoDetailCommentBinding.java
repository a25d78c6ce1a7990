/*
 * Binds the frag_task_info_detail_comment layout, a RelativeLayout root, to typed fields for a
 * LinearLayout, a PullListView and a TextView. Both inflate overloads lead into bind, which throws
 * a NullPointerException naming the first of the three ids it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.PullListView;

/**
 * View binding for the frag_task_info_detail_comment layout.
 */
public final class FragTaskInfoDetailCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final PullListView listView;

    @NonNull
    public final TextView titleText;

    private FragTaskInfoDetailCommentBinding(@NonNull RelativeLayout rootView,
                                             @NonNull LinearLayout emptyLayout,
                                             @NonNull PullListView listView,
                                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragTaskInfoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragTaskInfoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching is done by addView, so the
        // inflated root, not parent, reaches bind; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.frag_task_info_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragTaskInfoDetailCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order ll_empty, plv_view, tv_title and stop at the first missing
            // one, leaving id set to that one for the message below.
            id = R.id.ll_empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.plv_view;
            PullListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root class
            // throws ClassCastException after all three lookups succeed.
            return new FragTaskInfoDetailCommentBinding((RelativeLayout) rootView, emptyLayout, listView, titleText);
        }
        // Reached only by a break. For example, without tv_title, id is R.id.tv_title and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
