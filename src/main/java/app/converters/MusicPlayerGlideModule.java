package app.converters;

/**
 * Overrides only a(), which always returns false.
 */
public final class DisabledTransition extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
