/*
 * Declares the app's Room database with four DAO accessors and hands out one shared instance
 * through COMPANION.getInstance, which builds it on the first call while holding the class lock
 * and returns the cached object afterwards.
 */
package com.nortavex.music.data.source.local;

import android.content.Context;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class MusicPlayerRoomDB extends RoomDatabase {


    public abstract SongDao songDao();

    public abstract AlbumDao albumDao();

    public abstract ArtistDao artistDao();

    public abstract PlaylistDao playlistDao();


    /**
     * Volatile, so that a thread reading it outside the lock sees the fully built database that
     * another thread published inside the lock.
     */
    public static volatile MusicPlayerRoomDB instance;


    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final MusicPlayerRoomDB getInstance(Context context) {
            // A null context fails in Intrinsics before anything is built.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            if (MusicPlayerRoomDB.instance == null) {
                synchronized (MusicPlayerRoomDB.class) {
                    // Another thread may have built it while this one waited for the lock.
                    if (MusicPlayerRoomDB.instance != null) {
                        return MusicPlayerRoomDB.instance;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Using the application context keeps the long-lived instance from holding a
                    // shorter-lived context such as an activity.
                    RoomDatabase.Builder<MusicPlayerRoomDB> builder = Room.databaseBuilder(applicationContext, MusicPlayerRoomDB.class, "offlinemusic.db");
                    // Lets DAO calls run on the main thread without Room's thread check throwing.
                    builder.allowMainThreadQueries();
                    MusicPlayerRoomDB.instance = builder.build();
                }

            }
            return MusicPlayerRoomDB.instance;
        }
    }
}
