package app.converters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Options that are not yet of the app's own options type are wrapped in one
    @Override
    protected void setRequestOptions(RequestOptions options) {
        super.setRequestOptions((RequestOptions)(!(options instanceof GlideRequestOptions) ? (new GlideRequestOptions()).apply(options) : options));
    }

    @Override
    public RequestBuilder as(Class transcodeClass) {
        // Always builds a GlideRequestBuilder. The casts in loadUri, loadResource, b and c succeed
        // only for builders of that type.
        return new GlideRequestBuilder(this.glide, this, transcodeClass, this.context);
    }

    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder)asDrawable().load(uri);
    }

    public GlideRequestBuilder<Drawable> load(Integer drawable) {
        return (GlideRequestBuilder)asDrawable().load(drawable);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder)super.asDrawable();
    }
}
