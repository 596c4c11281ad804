package app.nowplaying;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShufflePresenterFactory implements Factory<ShufflePresenter>
{
    public final Provider<MusicLibrary> dataManagerProvider;

    public ShufflePresenterFactory(Provider<MusicLibrary> dataManagerProvider)
    {
        super();

        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Every call builds a new presenter and fetches the library from the provider again.
     */
    @Override
    public ShufflePresenter get()
    {
        return new ShufflePresenter(dataManagerProvider.get());
    }
}
