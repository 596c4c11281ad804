package app.data.pref;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;

import k.m.b.f_2;

/**
 * Holds the four DAOs used together by the data layer. All four are required and are fixed once
 * the object is built.
 */
public final class MusicRepository {


    public final SongDao songDao;
    public final AlbumDao albumDao;
    public final ArtistDao artistDao;
    public final PlaylistDao playlistDao;


    public MusicRepository(SongDao songDao,
                           AlbumDao albumDao,
                           ArtistDao artistDao,
                           PlaylistDao playlistDao) {
        // If any argument is null, the constructor ends with an exception before any field is set,
        // so no instance ever has a missing DAO.
        if (songDao == null) {
            f_2.a("songDao");
            throw null;
        }
        if (albumDao == null) {
            f_2.a("albumDao");
            throw null;
        }
        if (artistDao == null) {
            f_2.a("artistDao");
            throw null;
        }
        if (playlistDao == null) {
            f_2.a("playlistDao");
            throw null;
        }
        this.songDao = songDao;
        this.albumDao = albumDao;
        this.artistDao = artistDao;
        this.playlistDao = playlistDao;
    }
}
