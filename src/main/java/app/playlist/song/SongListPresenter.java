/*
 * Presenter for the song list view that holds the music library source and a playlist id, which
 * defaults to 0 until something sets it.
 */
package app.playlist.song;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SongListPresenter extends BasePresenter<SongListView> {

    public final MusicLibrary dataManager;

    public SongListPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }
        this.dataManager = dataManager;
    }


    public long playlistId;
}
