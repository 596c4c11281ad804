package app.di.module;

import app.data.db.AlbumDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import f.u.v;

public final class AlbumDaoFactory implements h.b.b_2 {


    public final DatabaseModule databaseModule;

    public final j.a.a<MusicPlayerRoomDB> databaseProvider;

    public AlbumDaoFactory(DatabaseModule databaseModule, j.a.a<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves the database on each call and asks the module for its album DAO; the module rejects
     * a null database.
     */
    @Override
    public Object get() {
        AlbumDao albumDao = this.databaseModule.provideAlbumDao(this.databaseProvider.get());
        v.b(albumDao, "Cannot return null from a non-@Nullable @Provides method");
        return albumDao;
    }
}
