/*
 * Dagger factory for SplashPresenter that stores only a provider, so nothing is fetched before
 * get().
 */
package app.ui.permission;

import app.data.MusicLibrary;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SplashPresenter on every get() call, using whatever MusicLibrary the provider
 * returns at that moment.
 */
public final class SplashPresenterFactory implements Factory {
    public final Provider<MusicLibrary> dataManagerProvider;

    public SplashPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * As a raw Factory, get() returns Object, so the caller casts the result to SplashPresenter.
     */
    @Override
    public Object get() {
        return new SplashPresenter(this.dataManagerProvider.get());
    }
}
