package app.ui.albumsong;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

/**
 * Presenter for the album screen. It holds the library it was given and an album id.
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
