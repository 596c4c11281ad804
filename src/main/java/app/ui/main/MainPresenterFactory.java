/*
 * Typed Dagger factory for MainPresenter: get() returns MainPresenter itself, and the library is
 * resolved only when a presenter is asked for.
 */
package app.ui.main;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MainPresenter and fetches the library from the provider on every call.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Set once by the constructor, and get() reads it each time.
     */
    public final Provider<MusicLibrary> dataManagerProvider;

    @Override
    public MainPresenter get() {
        return new MainPresenter(dataManagerProvider.get());
    }

    public MainPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }
}
