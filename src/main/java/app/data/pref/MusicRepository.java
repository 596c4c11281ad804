/*
 * Groups the song, album, artist and playlist data-access objects in one holder. The constructor
 * checks each argument in parameter order and throws on the first null one. A repository that is
 * built therefore has all four final fields set, and it adds no behavior of its own.
 */
package app.data.pref;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;

import kotlin.jvm.internal.Intrinsics;

public final class MusicRepository {


    public final SongDao songDao;
    public final AlbumDao albumDao;
    public final ArtistDao artistDao;
    public final PlaylistDao playlistDao;


    public MusicRepository(SongDao songDao,
                           AlbumDao albumDao,
                           ArtistDao artistDao,
                           PlaylistDao playlistDao) {
        if (songDao == null) {
            Intrinsics.checkParameterIsNotNull(songDao, "songDao");
            throw null;
        }
        if (albumDao == null) {
            Intrinsics.checkParameterIsNotNull(albumDao, "albumDao");
            throw null;
        }
        if (artistDao == null) {
            Intrinsics.checkParameterIsNotNull(artistDao, "artistDao");
            throw null;
        }
        if (playlistDao == null) {
            Intrinsics.checkParameterIsNotNull(playlistDao, "playlistDao");
            throw null;
        }
        this.songDao = songDao;
        this.albumDao = albumDao;
        this.artistDao = artistDao;
        this.playlistDao = playlistDao;
    }
}
