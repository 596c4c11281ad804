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
 * Every override narrows the base result to GlideRequestOptions with a cast. The cast throws
 * ClassCastException if the base ever returns another class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public RequestOptions clone() {
        // The class declares Cloneable so the copy is permitted. The copy is narrowed like the
        // other overrides.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public RequestOptions lock() {
        // Returns this rather than a copy, so the flag changes on the receiver.
        super.lock();
        return this;
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy sampling) {
        return (GlideRequestOptions) super.downsample(sampling);
    }

    @Override
    public RequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // A single transformation goes through the two-argument form with true, the same as the
        // varargs overload below.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
        // Several bitmap transformations are combined into one object before being applied.
        return (GlideRequestOptions) super.transform(new MultiTransformation<Bitmap>(transformations));
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }
}
