package app.converters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import b.c.a.l_2;
import b.c.a.m_2;

/**
 * Builder whose setters return this, so chained calls keep the GlideRequestBuilder type.
 */
public class GlideRequestBuilder<TranscodeType> extends l_2<TranscodeType> implements Cloneable {
    @Override
    public l_2 a(b.c.a.v.e_2 options) {
        super.a(options);
        return this;
    }

    @Override
    public l_2 clone_2() {
        return (GlideRequestBuilder) super.clone_2();
    }

    @Override
    public l_2 a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public Object clone() {
        // Both clone forms go through clone_2, so they return the same kind of copy.
        return (GlideRequestBuilder) super.clone_2();
    }

    @Override
    public l_2 a(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    @Override
    public l_2 a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public l_2 a(String path) {
        super.a(path);
        return this;
    }

    public GlideRequestBuilder(b.c.a.e_2 glide, m_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequestBuilder<TranscodeType> setPlaceholder(int resourceId) {
        // Reuses the current options when they are already GlideRequestOptions; otherwise it
        // builds new GlideRequestOptions from j. The result replaces j.
        this.j = ((GlideRequestOptions) (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.j))).b(resourceId);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> applyOptions(b.c.a.v.e_2 options) {
        super.a(options);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> transform(b.c.a.r.m_2<Bitmap>... transformations) {
        // Same conversion as setPlaceholder, then the transformations are applied.
        this.j = ((GlideRequestOptions) (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.j))).a(transformations);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> noTransition() {
        // Same conversion as setPlaceholder.
        this.j = ((GlideRequestOptions) (this.a() instanceof GlideRequestOptions ? (GlideRequestOptions) this.a() : (new GlideRequestOptions()).a(this.j))).b();
        return this;
    }
}
