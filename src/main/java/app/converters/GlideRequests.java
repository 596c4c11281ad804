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
        super.setRequestOptions(!(options instanceof GlideOptions) ? (new GlideOptions()).apply(options) : options);
    }

    @Override
    public RequestBuilder as(Class transcodeClass) {
        // Always builds a GlideRequest. The casts in load, asBitmap and asDrawable succeed
        // only for builders of that type.
        return new GlideRequest(this.glide, this, transcodeClass, this.context);
    }

    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest)asDrawable().load(uri);
    }

    public GlideRequest<Drawable> load(Integer drawable) {
        return (GlideRequest)asDrawable().load(drawable);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }
}
