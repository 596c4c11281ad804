/*
 * Static helpers for images: one hands back the app's typed Glide request manager, and the other
 * decodes the bundled default album art.
 */
package app.converters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.nortavex.music.R;

/**
 * Entry point for image loads: the request managers are GlideRequests, so loads keep the app's
 * request types.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        // Throws ClassCastException unless Glide's manager for this context is a GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * The default album art as a bitmap, for screens that show art without Glide.
     */
    public static Bitmap defaultAlbumArt(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_art);
    }
}
