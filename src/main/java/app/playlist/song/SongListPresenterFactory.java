/*
 * Dagger factory that builds a new SongListPresenter on each get(), taking the MusicLibrary from
 * the provider at that call.
 */
package app.playlist.song;

import app.data.MusicLibrary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SongListPresenterFactory implements Factory {

    public final Provider<MusicLibrary> dataManagerProvider;

    public SongListPresenterFactory(Provider<MusicLibrary> provider) {
        dataManagerProvider = provider;
    }

    @Override
    public Object get() {
        return new SongListPresenter(dataManagerProvider.get());
    }

}
