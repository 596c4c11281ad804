/*
 * Request options whose builder steps all delegate to RequestOptions and then cast the result to
 * GlideOptions. No option state of its own is declared, so every value lives in the base class.
 * Most overrides still declare RequestOptions as their return type, so a chain keeps the
 * GlideOptions type only through apply, dontAnimate, placeholder and the varargs transform. lock
 * alone skips the cast and hands back the receiver.
 */
package app.converters;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override narrows the base result to GlideOptions with a cast. The cast throws
 * ClassCastException if the base ever returns another class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * The object returned is whatever the base call returns, after the cast; this override adds no
     * behavior beyond that type check.
     */
    @Override
    public RequestOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions clone() {
        // The class declares Cloneable so the copy is permitted. The copy is narrowed like the
        // other overrides.
        return (GlideOptions) super.clone();
    }

    @Override
    public RequestOptions lock() {
        // Returns this rather than a copy, so the flag changes on the receiver.
        super.lock();
        return this;
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy sampling) {
        return (GlideOptions) super.downsample(sampling);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Width and height reach the base exactly as given; this class adds no range check of its
        // own.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // Both option and value are untyped here, so the value goes to the base exactly as passed,
        // with no compile-time match against the option.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public RequestOptions sizeMultiplier(float multiplier) {
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // A single transformation goes through the two-argument form with true, the same as the
        // varargs overload below.
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Example: transform(a, b) wraps a and b in one MultiTransformation, applied a then b, and
     * hands it to the single-argument base transform. The GlideOptions return keeps the narrower
     * type for the rest of the chain.
     */
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        // Several bitmap transformations are combined into one object before being applied.
        return (GlideOptions) super.transform(new MultiTransformation<Bitmap>(transformations));
    }

    /**
     * Final, so subclasses cannot change how other options are merged in.
     */
    @Override
    public final GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * resourceId is an Android resource id and is forwarded unchanged.
     */
    @Override
    public final GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }
}
