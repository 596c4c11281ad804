/*
 * Typed Dagger factory for ArtistDetailPresenter; it stores a provider, so nothing is fetched
 * until a presenter is requested.
 */
package app.ui.albumsong;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the library the provider returns.
 */
public final class ArtistDetailPresenterFactory implements Factory<ArtistDetailPresenter> {

    /**
     * Held for the factory's lifetime and asked again on each call.
     */
    public final Provider<MusicLibrary> dataManagerProvider;

    public ArtistDetailPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ArtistDetailPresenter get() {
        return new ArtistDetailPresenter(dataManagerProvider.get());
    }
}
