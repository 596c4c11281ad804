/*
 * Supplies the artist DAO. Each get() fetches the database from its provider, passes it to
 * DatabaseModule.provideArtistDao, and throws NullPointerException with Dagger's message if the
 * result is null. It holds no result itself; DataComponentImpl's DoubleCheck wrapper caches the
 * first one.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.data.db.ArtistDao;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import dagger.internal.Preconditions;

public final class ArtistDaoFactory implements Factory {

    public final DatabaseModule databaseModule;

    public final Provider<MusicPlayerRoomDB> databaseProvider;

    public ArtistDaoFactory(DatabaseModule databaseModule, Provider<MusicPlayerRoomDB> databaseProvider) {

        this.databaseModule = databaseModule;

        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        ArtistDao artistDao = this.databaseModule.provideArtistDao(this.databaseProvider.get());
        Preconditions.checkNotNull(artistDao, "Cannot return null from a non-@Nullable @Provides method");
        return artistDao;
    }
}
