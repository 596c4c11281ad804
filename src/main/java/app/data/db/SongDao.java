package app.data.db;

import app.data.model.SongRoomModel;

import java.util.List;

/**
 * The song queries; SongDaoImpl is their Room implementation.
 */
public interface SongDao {
    List<SongRoomModel> getAllSongs();

    List<SongRoomModel> getSongsByAlbumId(long albumId);

    List<SongRoomModel> getSongsByArtistId(long artistId);

    SongRoomModel getSongById(long songId);
}
