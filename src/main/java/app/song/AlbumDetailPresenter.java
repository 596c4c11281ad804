/*
 * Presenter for one album's songs. SongClickListener uses its MusicLibrary to query that album's
 * songs and to record the current playlist.
 */
package app.song;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the songs of the selected album
 */
public final class AlbumDetailPresenter extends BasePresenter<AlbumDetailView> {

    /**
     * Nothing here assigns it, so it stays 0 until set.
     */
    public long selectedId;

    public final MusicLibrary dataManager;

    public AlbumDetailPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }

        this.dataManager = dataManager;
    }
}
