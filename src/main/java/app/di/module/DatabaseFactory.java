package app.di.module;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;

import f.u.v;

public final class DatabaseFactory implements h.b.b_2 {

    public final DatabaseModule databaseModule;

    public DatabaseFactory(DatabaseModule databaseModule) {

        this.databaseModule = databaseModule;
    }

    /**
     * Returns the database obtained in the module constructor; nothing here opens it again.
     */
    @Override
    public Object get() {
        MusicPlayerRoomDB database = this.databaseModule.database;
        v.b(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
