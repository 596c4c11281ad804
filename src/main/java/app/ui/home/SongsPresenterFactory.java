/*
 * Each get() builds a new SongsPresenter with the library object the provider returns on that
 * call.
 */
package app.ui.home;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongsPresenterFactory implements Factory<SongsPresenter> {
    public final Provider<MusicLibrary> dataManagerProvider;

    @Override
    public SongsPresenter get() {
        return new SongsPresenter(dataManagerProvider.get());
    }

    public SongsPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }
}
