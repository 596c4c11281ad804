/*
 * Dagger factory for AlbumDetailPresenter written against the raw Factory type, so get() returns
 * Object and callers must cast it.
 */
package app.song;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumDetailPresenterFactory implements Factory {

    /**
     * Read on each get(), never in the constructor.
     */
    public final Provider<MusicLibrary> dataManagerProvider;

    public AlbumDetailPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Returns a new AlbumDetailPresenter on every call, built from the provider's current data
     * manager.
     */
    @Override
    public Object get() {
        return new AlbumDetailPresenter(dataManagerProvider.get());
    }
}
