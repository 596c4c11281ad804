/*
 * Dagger factory for RepoPresenter that keeps a provider, not a library, so the library is fetched
 * only when get() builds a presenter; as a raw Factory, get() returns Object and callers cast the
 * result.
 */
package app.library.ui;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepoPresenterFactory implements Factory {

    public final Provider<MusicLibrary> dataManagerProvider;

    public RepoPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Builds a new presenter on every call from the provider's current data manager.
     */
    @Override
    public Object get() {
        return new RepoPresenter(dataManagerProvider.get());
    }
}
