/*
 * Narrows the return type of every chaining method of Glide's RequestBuilder to
 * PhotalRequestBuilder, so a caller can keep chaining options, thumbnails, listeners and load
 * models without losing the subclass type. Each override passes its arguments unchanged to the
 * superclass and casts the result; no method here adds state or changes behaviour. The casts hold
 * only while the superclass returns this builder or a copy of the same runtime class; a plain
 * RequestBuilder would make the cast throw ClassCastException at the call site.
 * PhotalRequestManager.as creates the builders, and f1 derives a File builder from an existing one
 * through the copying constructor.
 */
package com.evneto.photal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * The suppression covers every method, so an unchecked generic conversion anywhere in the class
 * compiles without a warning.
 */
@SuppressWarnings("unchecked")
public class PhotalRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in com.evneto.photal can create a fresh builder this way;
     * transcodeClass fixes the resource type the finished request delivers, e.g. the manager's
     * load overloads hand back builders typed Drawable.
     */
    @SuppressWarnings("unchecked")
    PhotalRequestBuilder(@NonNull Glide glide,
                         @NonNull RequestManager requestManager,
                         @NonNull Class<TranscodeType> transcodeClass,
                         @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies another builder's state while switching the transcode type; f1 uses it to make a File
     * builder out of this one.
     */
    PhotalRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Calls the superclass method of the same name and casts the result; every method below
     * follows this same forward-then-cast pattern, so a new override needs only those two steps
     * and the matching return type.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> r0(@NonNull Transformation<Bitmap> transformation) {
        return (PhotalRequestBuilder<TranscodeType>) super.r0(transformation);
    }

    /**
     * The type variable Y ties the class token to the transformation's type, so a
     * Transformation<Bitmap> can't be paired with, say, Drawable.class at compile time.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> PhotalRequestBuilder<TranscodeType> t0(@NonNull Class<Y> clazz,
                                                      @NonNull Transformation<Y> transformation) {
        return (PhotalRequestBuilder<TranscodeType>) super.t0(clazz, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> u0(int size) {
        return (PhotalRequestBuilder<TranscodeType>) super.u0(size);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> v0(int width, int height) {
        return (PhotalRequestBuilder<TranscodeType>) super.v0(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> w0(@DrawableRes int resourceId) {
        return (PhotalRequestBuilder<TranscodeType>) super.w0(resourceId);
    }

    /**
     * A null drawable is accepted and forwarded as is.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> x0(@Nullable Drawable drawable) {
        return (PhotalRequestBuilder<TranscodeType>) super.x0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (PhotalRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Y binds the option to its value type, so a value of the wrong type for the given option is
     * rejected at compile time.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> PhotalRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (PhotalRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (PhotalRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> G0(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (PhotalRequestBuilder<TranscodeType>) super.G0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> H0(boolean skipMemoryCache) {
        return (PhotalRequestBuilder<TranscodeType>) super.H0(skipMemoryCache);
    }

    /**
     * The listener is typed with TranscodeType, so it receives the same resource type this builder
     * delivers.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> T0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (PhotalRequestBuilder<TranscodeType>) super.T0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (PhotalRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Takes options of any BaseRequestOptions subtype; f1 relies on this override returning
     * PhotalRequestBuilder so its chained result needs no cast.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (PhotalRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Unlike G0, the parameter has no range annotation, so lint accepts any float here.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> G1(float sizeMultiplier) {
        return (PhotalRequestBuilder<TranscodeType>) super.G1(sizeMultiplier);
    }

    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> k() {
        return (PhotalRequestBuilder<TranscodeType>) super.k();
    }

    /**
     * The thumbnail request must share TranscodeType, so it yields the same resource type as the
     * main request.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> H1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (PhotalRequestBuilder<TranscodeType>) super.H1(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> l() {
        return (PhotalRequestBuilder<TranscodeType>) super.l();
    }

    /**
     * A null list is forwarded unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (PhotalRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> m() {
        return (PhotalRequestBuilder<TranscodeType>) super.m();
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final PhotalRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (PhotalRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> n() {
        return (PhotalRequestBuilder<TranscodeType>) super.n();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> J0(@IntRange(from = 0) int duration) {
        return (PhotalRequestBuilder<TranscodeType>) super.J0(duration);
    }

    @CheckResult
    @Override
    public PhotalRequestBuilder<TranscodeType> clone() {
        return (PhotalRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> K0(@NonNull Transformation<Bitmap> transformation) {
        return (PhotalRequestBuilder<TranscodeType>) super.K0(transformation);
    }

    /**
     * Accepts any resource class through Class<?>; the builder's own TranscodeType stays the same.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (PhotalRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> PhotalRequestBuilder<TranscodeType> N0(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (PhotalRequestBuilder<TranscodeType>) super.N0(clazz, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> q() {
        return (PhotalRequestBuilder<TranscodeType>) super.q();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> P0(@NonNull Transformation<Bitmap>... transformations) {
        return (PhotalRequestBuilder<TranscodeType>) super.P0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (PhotalRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> Q0(@NonNull Transformation<Bitmap>... transformations) {
        return (PhotalRequestBuilder<TranscodeType>) super.Q0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> s() {
        return (PhotalRequestBuilder<TranscodeType>) super.s();
    }

    /**
     * The wildcard ? super TranscodeType lets transition options written for a supertype of the
     * resource be reused on this builder.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (PhotalRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> t() {
        return (PhotalRequestBuilder<TranscodeType>) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> R0(boolean flag) {
        return (PhotalRequestBuilder<TranscodeType>) super.R0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (PhotalRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> S0(boolean flag) {
        return (PhotalRequestBuilder<TranscodeType>) super.S0(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (PhotalRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> w(
            @IntRange(from = 0, to = 100) int value) {
        return (PhotalRequestBuilder<TranscodeType>) super.w(value);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> x(@DrawableRes int resId) {
        return (PhotalRequestBuilder<TranscodeType>) super.x(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> y(@Nullable Drawable drawable) {
        return (PhotalRequestBuilder<TranscodeType>) super.y(drawable);
    }

    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> d1(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (PhotalRequestBuilder<TranscodeType>) super.d1(requestBuilder);
    }

    /**
     * Accepts any Object, null included, and forwards it unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> e1(Object o) {
        return (PhotalRequestBuilder<TranscodeType>) super.e1(o);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> z(@DrawableRes int resId) {
        return (PhotalRequestBuilder<TranscodeType>) super.z(resId);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> A(@Nullable Drawable drawable) {
        return (PhotalRequestBuilder<TranscodeType>) super.A(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> B() {
        return (PhotalRequestBuilder<TranscodeType>) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> format(
            @NonNull DecodeFormat decodeFormat) {
        return (PhotalRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> frame(
            @IntRange(from = 0) long frameTimeMicros) {
        return (PhotalRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Builds a File-typed builder from this one through the copying constructor, then applies
     * DOWNLOAD_ONLY_OPTIONS from the superclass; since apply is overridden here, the chain already
     * yields PhotalRequestBuilder<File> and no cast is needed.
     */
    @CheckResult
    @NonNull
    @Override
    protected PhotalRequestBuilder<File> f1() {
        return new PhotalRequestBuilder<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> p1(@Nullable RequestListener<TranscodeType> listener) {
        return (PhotalRequestBuilder<TranscodeType>) super.p1(listener);
    }

    /**
     * Each load overload only picks the model type and forwards to the superclass overload of the
     * same parameter type, so overload resolution here matches the superclass's.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(
            @DrawableRes
            @Nullable
            @RawRes
            Integer resourceId) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Handles models with no dedicated overload; a String or File whose static type is Object also
     * lands here, since Java picks the overload from the static type.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * A null byte array is accepted and forwarded as is.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (PhotalRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> k0() {
        return (PhotalRequestBuilder<TranscodeType>) super.k0();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> l0(boolean isRequired) {
        return (PhotalRequestBuilder<TranscodeType>) super.l0(isRequired);
    }

    /**
     * m0 through p0 take no arguments and forward the same way.
     */
    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> m0() {
        return (PhotalRequestBuilder<TranscodeType>) super.m0();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> n0() {
        return (PhotalRequestBuilder<TranscodeType>) super.n0();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> o0() {
        return (PhotalRequestBuilder<TranscodeType>) super.o0();
    }

    @CheckResult
    @NonNull
    @Override
    public PhotalRequestBuilder<TranscodeType> p0() {
        return (PhotalRequestBuilder<TranscodeType>) super.p0();
    }
}
