/*
 * Presenter for the song-selection screen. It holds the injected library and mutable state: a map
 * from Long keys to Boolean flags, and a playlist name that starts empty.
 */
package app.mvp.songselection;

import java.util.HashMap;

import app.ui.base.BasePresenter;

import app.data.MusicLibrary;

public final class SongSelectionPresenter extends BasePresenter<SongSelectionView> {
    public final MusicLibrary dataManager;

    public HashMap<Long, Boolean> selectedSongs = new HashMap<>();
    public String playlistName = "";

    public SongSelectionPresenter(MusicLibrary dataManager) {
        super();
        this.dataManager = dataManager;
    }
}
