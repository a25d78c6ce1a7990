/*
 * Binds the activity_photo_view layout: a LinearLayout root, which is also exposed as container,
 * plus two required image views, a SubsamplingScaleImageView and a PhotoView. inflate builds the
 * view tree and passes its root to bind. bind finds both children by id and throws, naming the id,
 * if either one is missing.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, because bind casts the root itself rather than looking
     * up a child.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView longImageView;
    @NonNull
    public final PhotoView photoView;
    private ActivityPhotoViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout container,
                                     @NonNull SubsamplingScaleImageView longImageView,
                                     @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.container = container;
        this.longImageView = longImageView;
        this.photoView = photoView;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityPhotoViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own LinearLayout, which bind requires;
        // attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than with the missing-view exception.
            LinearLayout container = (LinearLayout) rootView;
            // long_image_view is checked before photo_view, so when both are missing the message
            // names long_image_view.
            id = R.id.long_image_view;
            com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
            if (longImageView == null) {
                break missingId;
            }
            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            return new ActivityPhotoViewBinding((LinearLayout) rootView, container, longImageView,
                    photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
