package app.ui.artist;

import app.data.model.ArtistRoomModel;
import app.ui.base.BaseView;

import java.util.List;

/**
 * View contract for the artist screen.
 */
public interface ArtistView extends BaseView {
    void updateUI(List<ArtistRoomModel> artists);
}
