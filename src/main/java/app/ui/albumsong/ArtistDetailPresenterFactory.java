package app.ui.albumsong;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the library the provider returns.
 */
public final class AlbumPresenterFactory implements Factory<AlbumPresenter> {

    public final Provider<MusicLibrary> dataManagerProvider;

    public AlbumPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AlbumPresenter get() {
        return new AlbumPresenter(dataManagerProvider.get());
    }
}
