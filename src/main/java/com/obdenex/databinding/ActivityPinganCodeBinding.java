/*
 * Binds activity_pingan_code: a RelativeLayout root with an ImageView, two RelativeLayouts, a
 * NoDoubleClickTextView, a TextView and an included title bar that gets its own
 * CommonViewTitleBinding. bind checks the six ids in field order and wraps the titlelayout view in
 * a nested binding before moving on. It either returns a fully filled instance or throws, naming
 * the first id it could not find. inflate only builds the view tree and leaves all lookups to
 * bind.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityPinganCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imCode;
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final RelativeLayout rlSaveBitmap;
    /**
     * Holds a nested binding built from the titlelayout view, not the view itself, so the title
     * bar's own children are reached through it.
     */
    @NonNull
    public final CommonViewTitleBinding titlelayout;
    @NonNull
    public final com.obdenex.common.widget.NoDoubleClickTextView tvSave;
    @NonNull
    public final TextView tvTips;
    private ActivityPinganCodeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView imCode,
                                      @NonNull RelativeLayout rlCode,
                                      @NonNull RelativeLayout rlSaveBitmap,
                                      @NonNull CommonViewTitleBinding titlelayout,
                                      @NonNull com.obdenex.common.widget.NoDoubleClickTextView tvSave,
                                      @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.imCode = imCode;
        this.rlCode = rlCode;
        this.rlSaveBitmap = rlSaveBitmap;
        this.titlelayout = titlelayout;
        this.tvSave = tvSave;
        this.tvTips = tvTips;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityPinganCodeBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return
                inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityPinganCodeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means root is the layout's own RelativeLayout even when a parent is given,
        // which the cast in bind relies on.
        View root = inflater.inflate(R.layout.activity_pingan_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityPinganCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
                id = R.id.im_code;
                ImageView imCode = ViewBindings.findChildViewById(rootView, id);
                if (imCode == null) {
                    break missingId;
                }

                id = R.id.rl_code;
                RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
                if (rlCode == null) {
                    break missingId;
                }

                id = R.id.rl_save_bitmap;
                RelativeLayout rlSaveBitmap = ViewBindings.findChildViewById(rootView, id);
                if (rlSaveBitmap == null) {
                    break missingId;
                }

                id = R.id.titlelayout;
                // Found as a plain View first, so a missing titlelayout is reported through the
                // usual throw below before any nested bind is attempted.
                View titlelayout = ViewBindings.findChildViewById(rootView, id);
                if (titlelayout == null) {
                    break missingId;
                }
                // The nested bind checks the included layout's own children. Anything it throws
                // leaves this method uncaught, and tv_save and tv_tips are then never checked.
                CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

                id = R.id.tv_save;
                com.obdenex.common.widget.NoDoubleClickTextView tvSave = ViewBindings.findChildViewById(rootView, id);
                if (tvSave == null) {
                    break missingId;
                }

                id = R.id.tv_tips;
                TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                if (tvTips == null) {
                    break missingId;
                }

                // titlelayout receives the nested binding, not the View found above, to match the
                // field's type.
                return new ActivityPinganCodeBinding((RelativeLayout) rootView, imCode, rlCode,
                        rlSaveBitmap, binding_titlelayout, tvSave, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
