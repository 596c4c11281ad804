/*
 * Presenter for the all-songs list; it only holds the MusicLibrary, which the fragment reads
 * directly to build its rows.
 */
package app.playlist.all;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class PlaylistAllPresenter extends BasePresenter<app.playlist.all.PlaylistAllView> {

    public final app.data.MusicLibrary dataManager;

    public PlaylistAllPresenter(@NotNull MusicLibrary dataManager) {
        this.dataManager = dataManager;
    }
}
