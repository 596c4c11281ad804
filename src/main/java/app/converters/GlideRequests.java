package app.converters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.c.a.l_2;
import b.c.a.m_2;

public class GlideRequests extends m_2 {

    public GlideRequests(b.c.a.e_2 glide, b.c.a.s.h_2 lifecycle, b.c.a.s.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Options that are not yet of the app's own options type are wrapped in one
    @Override
    public void a(b.c.a.v.e_2 options) {
        super.a((b.c.a.v.e_2)(!(options instanceof GlideRequestOptions) ? (new GlideRequestOptions()).a(options) : options));
    }

    @Override
    public l_2 a(Class transcodeClass) {
        // Always builds a GlideRequestBuilder. The casts in loadUri, loadResource, b and c succeed
        // only for builders of that type.
        return new GlideRequestBuilder(this.e, this, transcodeClass, this.f);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return (GlideRequestBuilder)c().a(uri);
    }

    public GlideRequestBuilder<Drawable> loadResource(Integer drawable) {
        return (GlideRequestBuilder)c().a(drawable);
    }

    @Override
    public l_2 b() {
        return (GlideRequestBuilder)super.b();
    }

    @Override
    public l_2 c() {
        return (GlideRequestBuilder)super.c();
    }
}
