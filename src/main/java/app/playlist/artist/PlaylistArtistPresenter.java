package app.playlist.artist;

import app.buildplaylist.ui.LibraryPresenter;
import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import k.m.b.f_2;

/**
 * Holds the library and the artist rows that the fragment builds.
 */
public final class PlaylistArtistPresenter extends BasePresenter<PlaylistArtistView> {

    public final MusicLibrary dataManager;


    public PlaylistArtistPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            f_2.a("dataManager");
            throw null;
        }
        this.dataManager = dataManager;
        // Starts empty so the fragment can append to it right away.
        artistList = new ArrayList<>();
    }

    public List<LibraryPresenter.Artist> artistList;


}
