/*
 * App-wide Glide module whose only change is to turn off reading module declarations from the
 * manifest.
 */
package app.converters;

/**
 * Overrides only isManifestParsingEnabled(), which always returns false.
 */
public final class MusicPlayerGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
