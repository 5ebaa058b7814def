/*
 * Narrows Glide's RequestOptions so that each chained setter returns GlideOptions instead of the
 * base type. Every override calls the same method on RequestOptions and casts the result back. The
 * casts rely on the base returning this object, or a copy of it once auto-clone is on, which keeps
 * the runtime class.
 */
package com.zentetia.android.ibex;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // The multiplier scales the loaded size relative to the target size; the cast holds
        // because the base returns this object.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * The key becomes part of the cache key, so changing it makes cached results for the same
     * source miss.
     */
    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public GlideOptions clone() {
        // Returns an independent copy; super.clone keeps the runtime class, so the cast to
        // GlideOptions succeeds.
        return (GlideOptions) super.clone();
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y selectedOption) {
        // The type parameter Y ties the value's type to the option it is stored under.
        return (GlideOptions) super.set(option, selectedOption);
    }

    @Override
    public GlideOptions decode(Class<?> selectedOption) {
        return (GlideOptions) super.decode(selectedOption);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy selectedOption) {
        return (GlideOptions) super.downsample(selectedOption);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        // Applies several bitmap transformations together; @SafeVarargs is only allowed here
        // because the method is final.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        // Copies the settings of another options object onto this one and returns this type for
        // further chaining.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions lock() {
        // Freezes these options; later setter calls on a locked object are refused unless
        // autoClone has been enabled.
        return (GlideOptions) super.lock();
    }

    @Override
    public GlideOptions autoClone() {
        // After this, each setter works on a clone instead of failing on a locked object.
        return (GlideOptions) super.autoClone();
    }
}
