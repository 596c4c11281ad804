/*
 * A BasePresenter for ArtistView whose only added state is the MusicLibrary given at construction.
 */
package app.ui.artist;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

public final class ArtistPresenter extends BasePresenter<ArtistView> {

    public final MusicLibrary dataManager;

    public ArtistPresenter(MusicLibrary dataManager) {
        super();
        this.dataManager = dataManager;
    }

}
