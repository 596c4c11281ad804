/*
 * Dagger factory for MusicServicePresenter that holds a provider instead of a library.
 */
package app.service;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicServicePresenterFactory implements Factory<MusicServicePresenter>
{
    public final Provider<MusicLibrary> dataManagerProvider;

    public MusicServicePresenterFactory(Provider<MusicLibrary> dataManagerProvider)
    {
        super();

        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * The provider is asked on every call, so presenters share a library only if the provider
     * returns the same one.
     */
    @Override
    public MusicServicePresenter get()
    {
        return new MusicServicePresenter(dataManagerProvider.get());
    }
}
