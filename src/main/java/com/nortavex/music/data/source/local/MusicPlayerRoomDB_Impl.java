package com.nortavex.music.data.source.local;

import android.content.Context;
import android.database.Cursor;

import app.data.db.AlbumDao;
import app.data.db.AlbumDaoImpl;
import app.data.db.ArtistDao;
import app.data.db.ArtistDaoImpl;
import app.data.db.PlaylistDao;
import app.data.db.PlaylistDaoImpl;
import app.data.db.SongDao;
import app.data.db.SongDaoImpl;

import f.s.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens the database with a callback that creates, drops and validates the four tables.
 */
public final class MusicPlayerRoomDB_Impl extends MusicPlayerRoomDB {
    public volatile SongDao songDao;

    public volatile AlbumDao albumDao;

    public volatile ArtistDao artistDao;

    public volatile PlaylistDao playlistDao;

    @Override
    public f.t.a.c a(f.s.a configuration) {
        // songTable is created before the tables its foreign keys reference. SQLite allows this
        // because foreign keys are only checked when rows are written. The identity hash inserted
        // below is the same literal passed after the callback.
        h_2 _openCallback = new h_2(configuration, new h_2.a(1) {
            @Override
            public void a(f.t.a.b_2 _db) {
                ((f.t.a.g.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `songTable` (`songId` INTEGER NOT NULL, `songName` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `artistName` TEXT NOT NULL, `albumArtPath` TEXT, `songPath` TEXT NOT NULL, `songTotalDuration` INTEGER NOT NULL, `currentPlaylistId` INTEGER NOT NULL, `currentPlaylistType` TEXT NOT NULL, PRIMARY KEY(`songId`), FOREIGN KEY(`albumId`) REFERENCES `albumTable`(`albumId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`artistId`) REFERENCES `artistTable`(`artistId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                f.t.a.g.a database = (f.t.a.g.a) _db;
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `albumTable` (`albumId` INTEGER NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumSongsCount` INTEGER NOT NULL, `albumArtPath` TEXT, PRIMARY KEY(`albumId`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `artistTable` (`artistId` INTEGER NOT NULL, `artistTitle` TEXT NOT NULL, `artistNoOfAlbum` INTEGER NOT NULL, `artistNoOfTrack` INTEGER NOT NULL, `artistKey` TEXT NOT NULL, `artistAlbumIDList` TEXT NOT NULL, PRIMARY KEY(`artistId`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `playlistTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `totalSongs` INTEGER NOT NULL, `songsIdList` TEXT NOT NULL)");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on id keeps a single row holding the current identity hash.
                database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6431a9efadce7d088f4ca68eeee01bbe\")");
            }

            // Drops the four entity tables but leaves room_master_table in place.
            @Override
            public void b(f.t.a.b_2 _db) {
                ((f.t.a.g.a)_db).e.execSQL("DROP TABLE IF EXISTS `songTable`");
                f.t.a.g.a database = (f.t.a.g.a) _db;
                database.e.execSQL("DROP TABLE IF EXISTS `albumTable`");
                database.e.execSQL("DROP TABLE IF EXISTS `artistTable`");
                database.e.execSQL("DROP TABLE IF EXISTS `playlistTable`");
            }

            @Override
            public void c(f.t.a.b_2 _db) {
            }

            // All trigger names are read and the cursor is closed before any DROP runs, so the
            // cursor is never read while the schema changes. Only triggers prefixed
            // room_fts_content_sync_ are removed.
            @Override
            public void d(f.t.a.b_2 _db) {
                List<String> _tableNames = new ArrayList<>();
                f.t.a.g.a database = (f.t.a.g.a) _db;
                Cursor _cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _tableNames.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String _tableName : _tableNames) {
                    if (_tableName.startsWith("room_fts_content_sync_")) {
                        String stringPlus = "DROP TRIGGER IF EXISTS ".concat(_tableName);
                        database.e.execSQL(stringPlus);
                    }
                }
            }

            // Compares each table's live schema with the expected columns, foreign keys and
            // indices. Any difference throws IllegalStateException with both descriptions. The
            // boolean must match the NOT NULL clauses in the CREATE statements, and the integer is
            // 1 only for primary-key columns.
            @Override
            public void e(f.t.a.b_2 _db) {
                // The map capacity equals the table's column count, which is 11 here.
                HashMap<String, f.s.l.b_2.a> _columnsSongTable = new HashMap<>(11);
                _columnsSongTable.put("songId", new f.s.l.b_2.a("songId", "INTEGER", true, 1));
                _columnsSongTable.put("songName", new f.s.l.b_2.a("songName", "TEXT", true, 0));
                _columnsSongTable.put("albumId", new f.s.l.b_2.a("albumId", "INTEGER", true, 0));
                _columnsSongTable.put("albumName", new f.s.l.b_2.a("albumName", "TEXT", true, 0));
                _columnsSongTable.put("artistId", new f.s.l.b_2.a("artistId", "INTEGER", true, 0));
                _columnsSongTable.put("artistName", new f.s.l.b_2.a("artistName", "TEXT", true, 0));
                // albumArtPath is the only column here declared without NOT NULL, so it is the
                // only one marked false.
                _columnsSongTable.put("albumArtPath", new f.s.l.b_2.a("albumArtPath", "TEXT", false, 0));
                _columnsSongTable.put("songPath", new f.s.l.b_2.a("songPath", "TEXT", true, 0));
                _columnsSongTable.put("songTotalDuration", new f.s.l.b_2.a("songTotalDuration", "INTEGER", true, 0));
                _columnsSongTable.put("currentPlaylistId", new f.s.l.b_2.a("currentPlaylistId", "INTEGER", true, 0));
                _columnsSongTable.put("currentPlaylistType", new f.s.l.b_2.a("currentPlaylistType", "TEXT", true, 0));
                HashSet<f.s.l.b_2.b_3> _foreignKeysSongTable = new HashSet<>(2);
                _foreignKeysSongTable.add(new f.s.l.b_2.b_3("albumTable", "NO ACTION", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("albumId")));
                _foreignKeysSongTable.add(new f.s.l.b_2.b_3("artistTable", "NO ACTION", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("artistId")));
                HashSet<f.s.l.b_2.d_2> _indicesSongTable = new HashSet<>(0);
                f.s.l.b_2 _infoSongTable = new f.s.l.b_2("songTable", _columnsSongTable, _foreignKeysSongTable, _indicesSongTable);
                f.s.l.b_2 _existingSongTable = f.s.l.b_2.a(_db, "songTable");
                if (!_infoSongTable.equals(_existingSongTable)) {
                    throw new IllegalStateException("Migration didn't properly handle songTable(com.nortavex.music.data.roomentity.SongRoomModel).\n Expected:\n" + _infoSongTable + "\n Found:\n" + _existingSongTable);
                }
                HashMap<String, f.s.l.b_2.a> _columnsAlbumTable = new HashMap<>(5);
                _columnsAlbumTable.put("albumId", new f.s.l.b_2.a("albumId", "INTEGER", true, 1));
                _columnsAlbumTable.put("albumTitle", new f.s.l.b_2.a("albumTitle", "TEXT", true, 0));
                _columnsAlbumTable.put("albumArtist", new f.s.l.b_2.a("albumArtist", "TEXT", true, 0));
                _columnsAlbumTable.put("albumSongsCount", new f.s.l.b_2.a("albumSongsCount", "INTEGER", true, 0));
                _columnsAlbumTable.put("albumArtPath", new f.s.l.b_2.a("albumArtPath", "TEXT", false, 0));
                HashSet<f.s.l.b_2.b_3> _foreignKeysAlbumTable = new HashSet<>(0);
                HashSet<f.s.l.b_2.d_2> _indicesAlbumTable = new HashSet<>(0);
                f.s.l.b_2 _infoAlbumTable = new f.s.l.b_2("albumTable", _columnsAlbumTable, _foreignKeysAlbumTable, _indicesAlbumTable);
                f.s.l.b_2 _existingAlbumTable = f.s.l.b_2.a(_db, "albumTable");
                if (!_infoAlbumTable.equals(_existingAlbumTable)) {
                    throw new IllegalStateException("Migration didn't properly handle albumTable(com.nortavex.music.data.roomentity.AlbumRoomModel).\n Expected:\n" + _infoAlbumTable + "\n Found:\n" + _existingAlbumTable);
                }
                HashMap<String, f.s.l.b_2.a> _columnsArtistTable = new HashMap<>(6);
                _columnsArtistTable.put("artistId", new f.s.l.b_2.a("artistId", "INTEGER", true, 1));
                _columnsArtistTable.put("artistTitle", new f.s.l.b_2.a("artistTitle", "TEXT", true, 0));
                _columnsArtistTable.put("artistNoOfAlbum", new f.s.l.b_2.a("artistNoOfAlbum", "INTEGER", true, 0));
                _columnsArtistTable.put("artistNoOfTrack", new f.s.l.b_2.a("artistNoOfTrack", "INTEGER", true, 0));
                _columnsArtistTable.put("artistKey", new f.s.l.b_2.a("artistKey", "TEXT", true, 0));
                _columnsArtistTable.put("artistAlbumIDList", new f.s.l.b_2.a("artistAlbumIDList", "TEXT", true, 0));
                HashSet<f.s.l.b_2.b_3> _foreignKeysArtistTable = new HashSet<>(0);
                HashSet<f.s.l.b_2.d_2> _indicesArtistTable = new HashSet<>(0);
                f.s.l.b_2 _infoArtistTable = new f.s.l.b_2("artistTable", _columnsArtistTable, _foreignKeysArtistTable, _indicesArtistTable);
                f.s.l.b_2 _existingArtistTable = f.s.l.b_2.a(_db, "artistTable");
                if (!_infoArtistTable.equals(_existingArtistTable)) {
                    throw new IllegalStateException("Migration didn't properly handle artistTable(com.nortavex.music.data.roomentity.ArtistRoomModel).\n Expected:\n" + _infoArtistTable + "\n Found:\n" + _existingArtistTable);
                }
                HashMap<String, f.s.l.b_2.a> _columnsPlaylistTable = new HashMap<>(4);
                // id is AUTOINCREMENT in the CREATE statement, but only its type, nullability and
                // primary-key position are compared here.
                _columnsPlaylistTable.put("id", new f.s.l.b_2.a("id", "INTEGER", true, 1));
                _columnsPlaylistTable.put("playlistName", new f.s.l.b_2.a("playlistName", "TEXT", true, 0));
                _columnsPlaylistTable.put("totalSongs", new f.s.l.b_2.a("totalSongs", "INTEGER", true, 0));
                _columnsPlaylistTable.put("songsIdList", new f.s.l.b_2.a("songsIdList", "TEXT", true, 0));
                HashSet<f.s.l.b_2.b_3> _foreignKeysPlaylistTable = new HashSet<>(0);
                HashSet<f.s.l.b_2.d_2> _indicesPlaylistTable = new HashSet<>(0);
                f.s.l.b_2 _infoPlaylistTable = new f.s.l.b_2("playlistTable", _columnsPlaylistTable, _foreignKeysPlaylistTable, _indicesPlaylistTable);
                f.s.l.b_2 _existingPlaylistTable = f.s.l.b_2.a(_db, "playlistTable");
                if (!_infoPlaylistTable.equals(_existingPlaylistTable)) {
                    throw new IllegalStateException("Migration didn't properly handle playlistTable(com.nortavex.music.data.roomentity.PlaylistRoomModel).\n Expected:\n" + _infoPlaylistTable + "\n Found:\n" + _existingPlaylistTable);
                }
            }
        }, "6431a9efadce7d088f4ca68eeee01bbe", "d3b6c43f7b000f134bac8b8f73588dfc");
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        f.t.a.c.b_2 _sqliteConfig = new f.t.a.c.b_2(context, name, _openCallback);
        // configuration.a must be an f.t.a.g.c, or the cast throws ClassCastException.
        return ((f.t.a.g.c) configuration.a).a(_sqliteConfig);
    }

    @Override
    public f.s.e_2 c() {
        // There are no shadow tables or views. Only the four entity tables are tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new f.s.e_2(this, _shadowTablesMap, _viewTables, "songTable", "albumTable", "artistTable", "playlistTable");
    }

    /**
     * Double-checked lazy creation builds each DAO at most once per database instance. The
     * volatile field lets the unsynchronised first read see a fully built DAO.
     */
    @Override
    public AlbumDao albumDao() {
        if (albumDao != null) {
            return albumDao;
        } else {
            synchronized(this) {
                if(albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }

    @Override
    public ArtistDao artistDao() {
        if (artistDao != null) {
            return artistDao;
        } else {
            synchronized(this) {
                if(artistDao == null) {
                    artistDao = new ArtistDaoImpl(this);
                }
                return artistDao;
            }
        }
    }

    @Override
    public PlaylistDao playlistDao() {
        if (playlistDao != null) {
            return playlistDao;
        } else {
            synchronized(this) {
                if(playlistDao == null) {
                    playlistDao = new PlaylistDaoImpl(this);
                }
                return playlistDao;
            }
        }
    }

    @Override
    public SongDao songDao() {
        if (songDao != null) {
            return songDao;
        } else {
            synchronized(this) {
                if(songDao == null) {
                    songDao = new SongDaoImpl(this);
                }
                return songDao;
            }
        }
    }

}
