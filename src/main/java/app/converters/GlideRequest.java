/*
 * Request builder that forwards each setting to RequestBuilder and hands back the same object, so
 * load, placeholder, transform and option calls in one chain all change a single request. Most
 * methods ignore the base result and return this; clone and load(Integer) return the cast base
 * result instead.
 */
package app.converters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builder whose setters return this, so chained calls keep the GlideRequest type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        // Unlike the other load overloads, this returns the cast base result, so the instance
        // handed back is whichever one the base returns.
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String path) {
        super.load(path);
        return this;
    }

    /**
     * transcodeClass fixes TranscodeType, the result type that every load in the chain produces.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    /**
     * Has the same effect as apply, but accepts only RequestOptions.
     */
    public GlideRequest<TranscodeType> applyOptions(RequestOptions options) {
        super.apply(options);
        return this;
    }

    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        super.transform(transformations);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        super.dontAnimate();
        return this;
    }
}
