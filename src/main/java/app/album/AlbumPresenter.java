/*
 * Presenter for the album list, tied to AlbumsView through BasePresenter; it only keeps the
 * MusicLibrary it is given and rejects a null one.
 */
package app.album;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the album list
 */
public final class AlbumPresenter extends BasePresenter<AlbumsView> {

    public final MusicLibrary dataManager;

    public AlbumPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }

        this.dataManager = dataManager;
    }
}
