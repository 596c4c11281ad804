/*
 * Dagger factory that builds a new PlaylistPresenter on each get call, taking the MusicLibrary
 * from the provider at that moment rather than at construction.
 */
package app.playlist.create;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPresenterFactory implements Factory<PlaylistPresenter>
{
    public final Provider<MusicLibrary> dataManagerProvider;

    public PlaylistPresenterFactory(Provider<MusicLibrary> dataManagerProvider)
    {
        super();

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlaylistPresenter get()
    {
        return new PlaylistPresenter(dataManagerProvider.get());
    }
}
