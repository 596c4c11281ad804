/*
 * Dagger factory returning a new PlaylistArtistPresenter on every get(), asking the provider for
 * the MusicLibrary each time rather than once at construction.
 */
package app.playlist.artist;

import app.data.MusicLibrary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaylistArtistPresenterFactory implements Factory {

    public final Provider<MusicLibrary> dataManagerProvider;

    public PlaylistArtistPresenterFactory(Provider<MusicLibrary> dataManager) {
        dataManagerProvider = dataManager;
    }

    @Override
    public Object get() {
        return new PlaylistArtistPresenter(dataManagerProvider.get());
    }

}
