package com.nortavex.music.data.source.local;

import android.content.Context;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;

import f.s.g_2;

import k.m.b.f_2;
import k.m.b.k_2;

/**
 * Database exposing four DAOs. getInstance keeps one instance per process.
 */
public abstract class MusicPlayerRoomDB extends g_2 {


    public abstract SongDao songDao();

    public abstract AlbumDao albumDao();

    public abstract ArtistDao artistDao();

    public abstract PlaylistDao playlistDao();


    public static MusicPlayerRoomDB instance;


    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion(k.m.b.d_2 marker) {
        }

        public final MusicPlayerRoomDB getInstance(Context context) {
            // A null context fails in f_2.a before anything is built.
            if (context == null) {
                f_2.a("context");
                throw null;
            }
            if (MusicPlayerRoomDB.instance == null) {
                synchronized (k_2.a.a(MusicPlayerRoomDB.class)) {
                    // The application context is used so the singleton never holds an Activity.
                    Context applicationContext = context.getApplicationContext();
                    if ("offlinemusic.db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    g_2.a builder = new g_2.a<>(applicationContext, MusicPlayerRoomDB.class, "offlinemusic.db");
                    builder.g = true;
                    MusicPlayerRoomDB.instance = (MusicPlayerRoomDB) builder.a();
                }

            }
            return MusicPlayerRoomDB.instance;
        }
    }
}
