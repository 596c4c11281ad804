/*
 * Dagger factory for NowPlayingPresenter that holds only a provider, so no library is fetched
 * until a presenter is requested.
 */
package app.nowplaying;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowPlayingPresenterFactory implements Factory<NowPlayingPresenter>
{
    /**
     * Set once in the constructor and read again on every get().
     */
    public final Provider<MusicLibrary> dataManagerProvider;

    public NowPlayingPresenterFactory(Provider<MusicLibrary> dataManagerProvider)
    {
        super();

        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Every call builds a new presenter and fetches the library from the provider again.
     */
    @Override
    public NowPlayingPresenter get()
    {
        return new NowPlayingPresenter(dataManagerProvider.get());
    }
}
