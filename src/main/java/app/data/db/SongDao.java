package app.data.db;

import app.data.model.SongRoomModel;

import java.util.List;

/**
 * Declares no methods; it gives callers no operations by itself.
 */
public interface SongDao {
    List<SongRoomModel> getAllSongs();

    List<SongRoomModel> getSongsByAlbumId(long albumId);

    List<SongRoomModel> getSongsByArtistId(long artistId);

    SongRoomModel getSongById(long songId);
}
