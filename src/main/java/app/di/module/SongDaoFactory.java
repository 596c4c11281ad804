package app.di.module;

import app.data.db.SongDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import f.u.v;

public final class SongDaoFactory implements h.b.b_2 {


    public final DatabaseModule databaseModule;

    public final j.a.a<MusicPlayerRoomDB> databaseProvider;

    public SongDaoFactory(DatabaseModule databaseModule, j.a.a<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves the database on each call and asks the module for its song DAO; the module rejects
     * a null database.
     */
    @Override
    public Object get() {
        SongDao songDao = this.databaseModule.provideSongDao(this.databaseProvider.get());
        v.b(songDao, "Cannot return null from a non-@Nullable @Provides method");
        return songDao;
    }
}
