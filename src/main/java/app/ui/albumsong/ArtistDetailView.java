/*
 * Lets the presenter set the screen title, fill separate album and song lists, and start playback
 * of a song list from a chosen song, passing along the playlist type and id.
 */
package app.ui.albumsong;

import app.data.model.AlbumRoomModel;
import app.data.model.SongRoomModel;
import app.ui.base.BaseView;

import java.util.List;

/**
 * View contract for the artist detail screen.
 */
public interface ArtistDetailView extends BaseView {
    void setActionBarTitle(String artistTitle);

    void setAdapterAlbum(List<AlbumRoomModel> albumList);

    void setAdapterSong(List<SongRoomModel> artistSongs);

    void startPlaylist(List<SongRoomModel> currentPlaylist, SongRoomModel currentSong, String playlistType, long playlistId);
}
