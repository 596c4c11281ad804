/*
 * Returns the database that DatabaseModule opened in its constructor. get() does no lookup of its
 * own beyond a null check that throws NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory {

    public final DatabaseModule databaseModule;

    public DatabaseFactory(DatabaseModule databaseModule) {

        this.databaseModule = databaseModule;
    }

    @Override
    public Object get() {
        MusicPlayerRoomDB database = this.databaseModule.database;
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
