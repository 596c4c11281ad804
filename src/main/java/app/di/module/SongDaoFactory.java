/*
 * Supplies the song DAO. Each get() fetches the database from its provider, hands it to
 * DatabaseModule.provideSongDao, and throws NullPointerException on a null result. Nothing is
 * cached here; DataComponentImpl's DoubleCheck wrapper makes it once.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.data.db.SongDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import dagger.internal.Preconditions;

public final class SongDaoFactory implements Factory {


    public final DatabaseModule databaseModule;

    public final Provider<MusicPlayerRoomDB> databaseProvider;

    public SongDaoFactory(DatabaseModule databaseModule, Provider<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        SongDao songDao = this.databaseModule.provideSongDao(this.databaseProvider.get());
        Preconditions.checkNotNull(songDao, "Cannot return null from a non-@Nullable @Provides method");
        return songDao;
    }
}
