/*
 * Dagger factory that builds a new AlbumPresenter on every get call, using the MusicLibrary the
 * provider supplies at that moment.
 */
package app.album;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPresenterFactory implements Factory {

    public final Provider<MusicLibrary> dataManagerProvider;

    public AlbumPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new AlbumPresenter(dataManagerProvider.get());
    }
}
