/*
 * Construction takes only the library; the artist id is a separate public field, so whoever fills
 * it does so after the presenter exists.
 */
package app.ui.albumsong;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

/**
 * Presenter for the artist detail screen. It holds the library it was given and an artist id.
 */
public final class ArtistDetailPresenter extends BasePresenter<ArtistDetailView> {

    /**
     * Stays 0 until a caller assigns it.
     */
    public long artistId;

    public final MusicLibrary dataManager;

    public ArtistDetailPresenter(MusicLibrary dataManager) {
        super();
        this.dataManager = dataManager;
    }
}
