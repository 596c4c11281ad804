/*
 * Calls the album detail presenter makes on its screen to show songs, artwork and title, and to
 * start playback.
 */
package app.song;

import app.data.model.SongRoomModel;
import app.ui.base.BaseView;

import java.util.List;

/**
 * SongClickListener casts implementations to AlbumDetailFragment.
 */
public interface AlbumDetailView extends BaseView {
    void updateUI(List<SongRoomModel> songs);

    void updateThumbnail(String artPath);

    void updateTitle(String title);

    /**
     * selectedTrack is null when the tapped song is not in currentPlaylist.
     */
    void openPlaylist(List<SongRoomModel> currentPlaylist, SongRoomModel selectedTrack, String playlistAlbum, long albumId);
}
