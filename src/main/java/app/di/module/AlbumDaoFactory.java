/*
 * Supplies the album DAO. Each get() takes the database from its provider, asks DatabaseModule for
 * the album DAO, and throws NullPointerException if that is null. The factory caches nothing
 * itself; DataComponentImpl wraps it in DoubleCheck so the DAO is made once.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.data.db.AlbumDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import dagger.internal.Preconditions;

public final class AlbumDaoFactory implements Factory {


    public final DatabaseModule databaseModule;

    public final Provider<MusicPlayerRoomDB> databaseProvider;

    public AlbumDaoFactory(DatabaseModule databaseModule, Provider<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AlbumDao albumDao = this.databaseModule.provideAlbumDao(this.databaseProvider.get());
        Preconditions.checkNotNull(albumDao, "Cannot return null from a non-@Nullable @Provides method");
        return albumDao;
    }
}
