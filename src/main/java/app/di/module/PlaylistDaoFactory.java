/*
 * Supplies the playlist DAO. Each get() fetches the database from its provider, hands it to
 * DatabaseModule.providePlaylistDao, and throws NullPointerException if the result is null. It
 * caches nothing; DataComponentImpl wraps it in DoubleCheck so the DAO is made once.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.data.db.PlaylistDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import dagger.internal.Preconditions;

public final class PlaylistDaoFactory implements Factory {

    public final DatabaseModule databaseModule;

    public final Provider<MusicPlayerRoomDB> databaseProvider;

    public PlaylistDaoFactory(DatabaseModule databaseModule, Provider<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;

        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        PlaylistDao playlistDao = this.databaseModule.providePlaylistDao(this.databaseProvider.get());
        Preconditions.checkNotNull(playlistDao, "Cannot return null from a non-@Nullable @Provides method");
        return playlistDao;
    }
}
