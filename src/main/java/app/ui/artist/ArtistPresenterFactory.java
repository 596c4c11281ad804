/*
 * Dagger factory that builds a new ArtistPresenter on each get() call, asking the provider for the
 * MusicLibrary at that moment rather than when the factory is built.
 */
package app.ui.artist;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistPresenterFactory implements Factory<ArtistPresenter> {

    public final Provider<MusicLibrary> dataManagerProvider;

    public ArtistPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ArtistPresenter get() {
        return new ArtistPresenter(dataManagerProvider.get());
    }
}
