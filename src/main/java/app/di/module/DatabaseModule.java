/*
 * Opens the database once, in the constructor, and provides the four DAOs and the music repository
 * built on it. The constructor passes the application context to the database's getInstance and
 * stores the result in database, which DatabaseFactory hands out. The provide methods take the
 * database or the DAOs as arguments instead of reading the field, so the factories decide which
 * instance is used. Every provide method throws on a null argument before doing any work.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;
import app.data.pref.MusicRepository;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public final MusicPlayerRoomDB database;

    public DatabaseModule(Application application) {
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(application, "mApplication");
            throw null;
        }
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "mApplication.applicationContext");

        MusicPlayerRoomDB instance = MusicPlayerRoomDB.COMPANION.getInstance(applicationContext);
        // A null from getInstance aborts construction with NullPointerException, so database is
        // never null in a built module.
        if (instance == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        database = instance;
    }

    /**
     * Checks the four DAOs in parameter order and throws on the first null one, then builds a new
     * MusicRepository on every call. MusicRepositoryFactory supplies the DAOs from the graph's
     * providers.
     */
    public final MusicRepository provideMusicRepository(SongDao songRoomDao,
                                                        AlbumDao albumRoomDao,
                                                        ArtistDao artistRoomDao,
                                                        PlaylistDao playlistRoomDao) {
        if (songRoomDao == null) {
            Intrinsics.checkParameterIsNotNull(songRoomDao, "songRoomDao");
            throw null;
        }

        if (albumRoomDao == null) {
            Intrinsics.checkParameterIsNotNull(albumRoomDao, "albumRoomDao");
            throw null;
        }

        if (artistRoomDao == null) {
            Intrinsics.checkParameterIsNotNull(artistRoomDao, "artistRoomDao");
            throw null;
        }

        if (playlistRoomDao == null) {
            Intrinsics.checkParameterIsNotNull(playlistRoomDao, "playlistRoomDao");
            throw null;
        }

        return new MusicRepository(songRoomDao, albumRoomDao, artistRoomDao, playlistRoomDao);
    }


    /**
     * Each DAO method only asks the given database for its DAO. In DataComponentImpl the database
     * passed in comes from databaseProvider, which is this module's own field.
     */
    public final ArtistDao provideArtistDao(MusicPlayerRoomDB roomDatabase) {
        if (roomDatabase == null) {
            Intrinsics.checkParameterIsNotNull(roomDatabase, "roomDatabase");
            throw null;
        }

        return roomDatabase.artistDao();
    }

    public final PlaylistDao providePlaylistDao(MusicPlayerRoomDB roomDatabase) {
        if (roomDatabase == null) {
            Intrinsics.checkParameterIsNotNull(roomDatabase, "roomDatabase");
            throw null;
        }

        return roomDatabase.playlistDao();
    }

    public final SongDao provideSongDao(MusicPlayerRoomDB roomDatabase) {
        if (roomDatabase == null) {
            Intrinsics.checkParameterIsNotNull(roomDatabase, "roomDatabase");
            throw null;
        }

        return roomDatabase.songDao();
    }

    public final AlbumDao provideAlbumDao(MusicPlayerRoomDB roomDatabase) {
        if (roomDatabase == null) {
            Intrinsics.checkParameterIsNotNull(roomDatabase, "roomDatabase");
            throw null;
        }

        return roomDatabase.albumDao();
    }

}
