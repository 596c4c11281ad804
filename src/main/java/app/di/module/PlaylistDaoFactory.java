package app.di.module;

import app.data.db.PlaylistDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import f.u.v;

public final class PlaylistDaoFactory implements h.b.b_2 {

    public final DatabaseModule databaseModule;

    public final j.a.a<MusicPlayerRoomDB> databaseProvider;

    public PlaylistDaoFactory(DatabaseModule databaseModule, j.a.a<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;

        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves the database on each call and asks the module for its playlist DAO; the module
     * rejects a null database.
     */
    @Override
    public Object get() {
        PlaylistDao playlistDao = this.databaseModule.providePlaylistDao(this.databaseProvider.get());
        v.b(playlistDao, "Cannot return null from a non-@Nullable @Provides method");
        return playlistDao;
    }
}
