package app.ui.home;

import app.data.model.SongRoomModel;
import app.ui.base.BaseView;

import java.util.List;

/**
 * Receives the songs to list and hands a chosen song on with its playlist.
 */
public interface SongsView extends BaseView {
    void setSongs(List<SongRoomModel> songs);

    void setPlaylist(List<SongRoomModel> currentPlaylist, SongRoomModel song, String playlistType, long id);
}
