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
 * Builder whose setters return this, so chained calls keep the GlideRequestBuilder type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String path) {
        super.load(path);
        return this;
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions options) {
        super.apply(options);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Same conversion as setPlaceholder, then the transformations are applied.
        super.transform(transformations);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> noTransition() {
        // Same conversion as setPlaceholder.
        super.dontAnimate();
        return this;
    }
}
