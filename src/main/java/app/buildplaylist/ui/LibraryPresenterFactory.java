/*
 * Builds a new LibraryPresenter on each get call, fetching the MusicLibrary from the injected
 * provider at that moment, so every call returns a separate presenter.
 */
package app.buildplaylist.ui;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class LibraryPresenterFactory implements Factory<LibraryPresenter> {

    public final Provider<MusicLibrary> dataManagerProvider;

    public LibraryPresenterFactory(@NotNull Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @NotNull
    @Override
    public LibraryPresenter get() {
        return new LibraryPresenter(this.dataManagerProvider.get());
    }
}
