/*
 * Makes a Glide RequestManager hand out PhotalRequestBuilder instances and keep its options as
 * PhotalRequestOptions. as() creates builders directly, while the typed entry points (m, n, o, p,
 * s, t and the load overloads) forward to the superclass and cast the result, which holds only if
 * those superclass paths build through as(). P wraps any plain RequestOptions before passing them
 * on, so the options it stores are of the Photal type.
 */
package com.evneto.photal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("unchecked")
public class PhotalRequestManager extends RequestManager {

    /**
     * Public, unlike the builder's constructors; all four arguments go to the superclass
     * unchanged.
     */
    public PhotalRequestManager(@NonNull Glide glide,
                                @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode,
                                @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * new PhotalRequestOptions().apply(toSet) starts from fresh defaults and overlays the settings
     * of toSet, so a plain RequestOptions asking for, say, a disk cache strategy is stored as a
     * PhotalRequestOptions with that same strategy; options already of the Photal type go through
     * without a copy.
     */
    @Override
    protected void P(@NonNull RequestOptions toSet) {
        if (toSet instanceof PhotalRequestOptions) {
            super.P(toSet);
        } else {
            super.P(new PhotalRequestOptions().apply(toSet));
        }
    }

    /**
     * The cast holds only if the superclass returns this manager.
     */
    @NonNull
    @Override
    public PhotalRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (PhotalRequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * synchronized on this manager, so it can't interleave with N or other synchronized methods on
     * the same instance.
     */
    @NonNull
    @Override
    public synchronized PhotalRequestManager k(@NonNull RequestOptions requestOptions) {
        return (PhotalRequestManager) super.k(requestOptions);
    }

    /**
     * Never calls super: it builds the builder from the manager's glide and context fields with
     * this manager as owner, so each builder made here is a PhotalRequestBuilder typed by
     * resourceClass.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> PhotalRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new PhotalRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * m, n, o and p each fix a resource type (Bitmap, Drawable, File, GifDrawable) and cast what
     * the superclass returns.
     */
    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Bitmap> m() {
        return (PhotalRequestBuilder<Bitmap>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> n() {
        return (PhotalRequestBuilder<Drawable>) super.n();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<File> o() {
        return (PhotalRequestBuilder<File>) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<GifDrawable> p() {
        return (PhotalRequestBuilder<GifDrawable>) super.p();
    }

    /**
     * Takes a model, null included, and returns a File-typed builder.
     */
    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<File> s(@Nullable Object model) {
        return (PhotalRequestBuilder<File>) super.s(model);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<File> t() {
        return (PhotalRequestBuilder<File>) super.t();
    }

    /**
     * Every load overload yields a Drawable-typed builder, whatever the model type.
     */
    @Override
    @NonNull
    @CheckResult
    public PhotalRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (PhotalRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (PhotalRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (PhotalRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable File file) {
        return (PhotalRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (PhotalRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable Object model) {
        return (PhotalRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable String string) {
        return (PhotalRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable URL url) {
        return (PhotalRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public PhotalRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (PhotalRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Also synchronized; like k it casts the superclass result back to this manager type.
     */
    @NonNull
    @Override
    public synchronized PhotalRequestManager N(@NonNull RequestOptions requestOptions) {
        return (PhotalRequestManager) super.N(requestOptions);
    }
}
