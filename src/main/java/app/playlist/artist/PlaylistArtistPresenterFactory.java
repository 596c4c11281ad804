package app.playlist.artist;

import app.data.MusicLibrary;

import h.b.b_2;
import j.a.a;

/**
 * Each get() builds a new presenter from the provider's current MusicLibrary; nothing is cached.
 */
public final class PlaylistArtistPresenterFactory implements b_2 {

    public final a<MusicLibrary> dataManagerProvider;

    public PlaylistArtistPresenterFactory(a<MusicLibrary> dataManager) {
        dataManagerProvider = dataManager;
    }

    @Override
    public Object get() {
        return new PlaylistArtistPresenter(dataManagerProvider.get());
    }

}
