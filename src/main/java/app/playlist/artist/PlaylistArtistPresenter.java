/*
 * Holds the music library source and the artist list that the artist fragment fills and passes, as
 * the same list object, to its adapter.
 */
package app.playlist.artist;

import app.buildplaylist.ui.LibraryPresenter;
import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistArtistPresenter extends BasePresenter<PlaylistArtistView> {

    public final MusicLibrary dataManager;


    public PlaylistArtistPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }
        this.dataManager = dataManager;
        // Starts empty for each new presenter.
        artistList = new ArrayList<>();
    }

    public List<LibraryPresenter.Artist> artistList;


}
