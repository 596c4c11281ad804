package app.di.module;

import app.data.db.ArtistDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import f.u.v;

public final class ArtistDaoFactory implements h.b.b_2 {

    public final DatabaseModule databaseModule;

    public final j.a.a<MusicPlayerRoomDB> databaseProvider;

    public ArtistDaoFactory(DatabaseModule databaseModule, j.a.a<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;

        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves the database on each call and asks the module for its artist DAO; the module
     * rejects a null database.
     */
    @Override
    public Object get() {
        ArtistDao artistDao = this.databaseModule.provideArtistDao(this.databaseProvider.get());
        v.b(artistDao, "Cannot return null from a non-@Nullable @Provides method");
        return artistDao;
    }
}
