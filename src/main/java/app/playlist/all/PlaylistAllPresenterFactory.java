/*
 * Builds a new PlaylistAllPresenter on each get call, taking the MusicLibrary from the injected
 * provider at that moment, so every call returns a separate presenter.
 */
package app.playlist.all;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class PlaylistAllPresenterFactory implements Factory<PlaylistAllPresenter> {

    public final Provider<MusicLibrary> dataManagerProvider;

    public PlaylistAllPresenterFactory(@NotNull Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @NotNull
    @Override
    public PlaylistAllPresenter get() {
        return new PlaylistAllPresenter(this.dataManagerProvider.get());
    }

}
