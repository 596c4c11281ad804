/*
 * Creates a new SongSelectionPresenter each time get() is called. The library object passed to it
 * comes from the provider on that call, so the provider controls whether instances share it.
 */
package app.mvp.songselection;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongSelectionPresenterFactory implements Factory<SongSelectionPresenter> {
    public final Provider<MusicLibrary> dataManagerProvider;

    @Override
    public SongSelectionPresenter get() {
        return new SongSelectionPresenter(dataManagerProvider.get());
    }

    public SongSelectionPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }
}
