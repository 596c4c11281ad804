package app.album;

import app.data.model.AlbumRoomModel;
import app.ui.base.BaseView;

import java.util.List;

/**
 * Contract between album view and presenter
 */
public interface AlbumsView extends BaseView {
    void updateUI(List<AlbumRoomModel> albums);
}
