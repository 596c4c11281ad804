/*
 * Implements the Room database: the open helper creates four tables plus Room's master table on a
 * fresh file, checks the live schema against the expected one after migrations, and turns on
 * foreign keys each time a connection opens. The invalidation tracker watches the same four
 * tables, clearAllTables empties them in one transaction, and each DAO accessor lazily creates and
 * caches a single implementation bound to this database. createAllTables, validateMigration and
 * the identity hash passed to RoomOpenHelper must agree with one another, or opening the database
 * fails.
 */
package com.nortavex.music.data.source.local;

import android.database.Cursor;

import app.data.db.AlbumDao;
import app.data.db.AlbumDaoImpl;
import app.data.db.ArtistDao;
import app.data.db.ArtistDaoImpl;
import app.data.db.PlaylistDao;
import app.data.db.PlaylistDaoImpl;
import app.data.db.SongDao;
import app.data.db.SongDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MusicPlayerRoomDB_Impl extends MusicPlayerRoomDB {
    /**
     * Each DAO field is volatile so that the double-checked creation in its accessor publishes a
     * fully constructed object to threads that skip the lock.
     */
    public volatile SongDao songDao;

    public volatile AlbumDao albumDao;

    public volatile ArtistDao artistDao;

    public volatile PlaylistDao playlistDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version. RoomOpenHelper calls createAllTables for a new file,
        // validateMigration after migrations, and onOpen on each open, and it compares the
        // identity hash with the one stored in room_master_table to detect a schema mismatch.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // songTable references albumTable and artistTable, so once foreign keys are on, an
                // album or artist row must exist before a song points to it, and cannot be deleted
                // while a song still does. SQLite allows the references to be declared before
                // those tables are created.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `songTable` (`songId` INTEGER NOT NULL, `songName` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `artistName` TEXT NOT NULL, `albumArtPath` TEXT, `songPath` TEXT NOT NULL, `songTotalDuration` INTEGER NOT NULL, `currentPlaylistId` INTEGER NOT NULL, `currentPlaylistType` TEXT NOT NULL, PRIMARY KEY(`songId`), FOREIGN KEY(`albumId`) REFERENCES `albumTable`(`albumId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`artistId`) REFERENCES `artistTable`(`artistId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `albumTable` (`albumId` INTEGER NOT NULL, `albumTitle` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `albumSongsCount` INTEGER NOT NULL, `albumArtPath` TEXT, PRIMARY KEY(`albumId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `artistTable` (`artistId` INTEGER NOT NULL, `artistTitle` TEXT NOT NULL, `artistNoOfAlbum` INTEGER NOT NULL, `artistNoOfTrack` INTEGER NOT NULL, `artistKey` TEXT NOT NULL, `artistAlbumIDList` TEXT NOT NULL, PRIMARY KEY(`artistId`))");
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted playlist. The song
                // ids are held together as a single text value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `playlistTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `totalSongs` INTEGER NOT NULL, `songsIdList` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a single row with a fixed id, which RoomOpenHelper
                // reads back on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6431a9efadce7d088f4ca68eeee01bbe\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables, leaving room_master_table in place; Room uses
                // this when a destructive migration replaces the schema.
                _db.execSQL("DROP TABLE IF EXISTS `songTable`");
                _db.execSQL("DROP TABLE IF EXISTS `albumTable`");
                _db.execSQL("DROP TABLE IF EXISTS `artistTable`");
                _db.execSQL("DROP TABLE IF EXISTS `playlistTable`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // SQLite's foreign_keys setting applies per connection, so it is issued on every
                // open; without it, the references on songTable would not be enforced.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection so that observers of the four tables
                // are told about writes.
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Trigger names are collected and the cursor closed before any DROP runs, so that
                // the schema does not change while the query is still being read.
                List<String> _triggerNames = new ArrayList<>();
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggerNames.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String _triggerName : _triggerNames) {
                    // Only triggers with Room's FTS sync prefix are removed; any other trigger
                    // survives the migration.
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS ".concat(_triggerName));
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column gives a name, a type, a not-null flag and a primary-key position,
                // where 1 marks the first key column and 0 a column outside the key. Any
                // difference from the table read back from the database throws and stops the
                // database from opening.
                HashMap<String, TableInfo.Column> _columnsSongTable = new HashMap<>(11);
                _columnsSongTable.put("songId", new TableInfo.Column("songId", "INTEGER", true, 1));
                _columnsSongTable.put("songName", new TableInfo.Column("songName", "TEXT", true, 0));
                _columnsSongTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsSongTable.put("albumName", new TableInfo.Column("albumName", "TEXT", true, 0));
                _columnsSongTable.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0));
                _columnsSongTable.put("artistName", new TableInfo.Column("artistName", "TEXT", true, 0));
                // The false flag marks albumArtPath as nullable, matching its missing NOT NULL in
                // the CREATE statement; it is the only nullable column in songTable.
                _columnsSongTable.put("albumArtPath", new TableInfo.Column("albumArtPath", "TEXT", false, 0));
                _columnsSongTable.put("songPath", new TableInfo.Column("songPath", "TEXT", true, 0));
                _columnsSongTable.put("songTotalDuration", new TableInfo.Column("songTotalDuration", "INTEGER", true, 0));
                _columnsSongTable.put("currentPlaylistId", new TableInfo.Column("currentPlaylistId", "INTEGER", true, 0));
                _columnsSongTable.put("currentPlaylistType", new TableInfo.Column("currentPlaylistType", "TEXT", true, 0));
                // Both foreign keys, including their NO ACTION rules, must match the constraints
                // in the live table exactly.
                HashSet<TableInfo.ForeignKey> _foreignKeysSongTable = new HashSet<>(2);
                _foreignKeysSongTable.add(new TableInfo.ForeignKey("albumTable", "NO ACTION", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("albumId")));
                _foreignKeysSongTable.add(new TableInfo.ForeignKey("artistTable", "NO ACTION", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("artistId")));
                // No indices are expected, so an index found on songTable in the database would
                // make the comparison fail.
                HashSet<TableInfo.Index> _indicesSongTable = new HashSet<>(0);
                TableInfo _infoSongTable = new TableInfo("songTable", _columnsSongTable, _foreignKeysSongTable, _indicesSongTable);
                TableInfo _existingSongTable = TableInfo.read(_db, "songTable");
                if (!_infoSongTable.equals(_existingSongTable)) {
                    throw new IllegalStateException("Migration didn't properly handle songTable(com.nortavex.music.data.roomentity.SongRoomModel).\n Expected:\n" + _infoSongTable + "\n Found:\n" + _existingSongTable);
                }
                HashMap<String, TableInfo.Column> _columnsAlbumTable = new HashMap<>(5);
                _columnsAlbumTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1));
                _columnsAlbumTable.put("albumTitle", new TableInfo.Column("albumTitle", "TEXT", true, 0));
                _columnsAlbumTable.put("albumArtist", new TableInfo.Column("albumArtist", "TEXT", true, 0));
                _columnsAlbumTable.put("albumSongsCount", new TableInfo.Column("albumSongsCount", "INTEGER", true, 0));
                // As in songTable, albumArtPath is the only nullable column in albumTable.
                _columnsAlbumTable.put("albumArtPath", new TableInfo.Column("albumArtPath", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysAlbumTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAlbumTable = new HashSet<>(0);
                TableInfo _infoAlbumTable = new TableInfo("albumTable", _columnsAlbumTable, _foreignKeysAlbumTable, _indicesAlbumTable);
                TableInfo _existingAlbumTable = TableInfo.read(_db, "albumTable");
                if (!_infoAlbumTable.equals(_existingAlbumTable)) {
                    throw new IllegalStateException("Migration didn't properly handle albumTable(com.nortavex.music.data.roomentity.AlbumRoomModel).\n Expected:\n" + _infoAlbumTable + "\n Found:\n" + _existingAlbumTable);
                }
                HashMap<String, TableInfo.Column> _columnsArtistTable = new HashMap<>(6);
                _columnsArtistTable.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1));
                _columnsArtistTable.put("artistTitle", new TableInfo.Column("artistTitle", "TEXT", true, 0));
                _columnsArtistTable.put("artistNoOfAlbum", new TableInfo.Column("artistNoOfAlbum", "INTEGER", true, 0));
                _columnsArtistTable.put("artistNoOfTrack", new TableInfo.Column("artistNoOfTrack", "INTEGER", true, 0));
                _columnsArtistTable.put("artistKey", new TableInfo.Column("artistKey", "TEXT", true, 0));
                _columnsArtistTable.put("artistAlbumIDList", new TableInfo.Column("artistAlbumIDList", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysArtistTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesArtistTable = new HashSet<>(0);
                TableInfo _infoArtistTable = new TableInfo("artistTable", _columnsArtistTable, _foreignKeysArtistTable, _indicesArtistTable);
                TableInfo _existingArtistTable = TableInfo.read(_db, "artistTable");
                if (!_infoArtistTable.equals(_existingArtistTable)) {
                    throw new IllegalStateException("Migration didn't properly handle artistTable(com.nortavex.music.data.roomentity.ArtistRoomModel).\n Expected:\n" + _infoArtistTable + "\n Found:\n" + _existingArtistTable);
                }
                HashMap<String, TableInfo.Column> _columnsPlaylistTable = new HashMap<>(4);
                // The id column is position 1 in the primary key; the AUTOINCREMENT keyword itself
                // is not part of what is compared.
                _columnsPlaylistTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPlaylistTable.put("playlistName", new TableInfo.Column("playlistName", "TEXT", true, 0));
                _columnsPlaylistTable.put("totalSongs", new TableInfo.Column("totalSongs", "INTEGER", true, 0));
                _columnsPlaylistTable.put("songsIdList", new TableInfo.Column("songsIdList", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlaylistTable = new HashSet<>(0);
                TableInfo _infoPlaylistTable = new TableInfo("playlistTable", _columnsPlaylistTable, _foreignKeysPlaylistTable, _indicesPlaylistTable);
                TableInfo _existingPlaylistTable = TableInfo.read(_db, "playlistTable");
                if (!_infoPlaylistTable.equals(_existingPlaylistTable)) {
                    throw new IllegalStateException("Migration didn't properly handle playlistTable(com.nortavex.music.data.roomentity.PlaylistRoomModel).\n Expected:\n" + _infoPlaylistTable + "\n Found:\n" + _existingPlaylistTable);
                }
            }
        }, "6431a9efadce7d088f4ca68eeee01bbe", "d3b6c43f7b000f134bac8b8f73588dfc");
        // The helper is given the configured database name and the callback above, and the
        // configuration's factory creates the concrete helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "songTable", "albumTable", "artistTable", "playlistTable");
    }

    @Override
    public void clearAllTables() {
        // The writable database is obtained before the transaction starts.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // songTable is emptied first because it references albumTable and artistTable;
            // deleting albums or artists while songs still point to them would fail with foreign
            // keys on.
            _db.execSQL("DELETE FROM `songTable`");
            _db.execSQL("DELETE FROM `albumTable`");
            _db.execSQL("DELETE FROM `artistTable`");
            _db.execSQL("DELETE FROM `playlistTable`");
            setTransactionSuccessful();
        } finally {
            // If any DELETE throws, setTransactionSuccessful is never reached and endTransaction
            // rolls back, so the four tables are emptied together or not at all.
            endTransaction();
        }
    }

    @Override
    public AlbumDao albumDao() {
        // Once the DAO exists, it is returned without locking. Otherwise it is created under the
        // database's lock and checked again there, so concurrent first callers share one instance.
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
        // Follows the same locked, check-twice creation as the album accessor, caching a single
        // ArtistDaoImpl.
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
        // Caches a single PlaylistDaoImpl, created under the database's lock on first use.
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
        // Caches a single SongDaoImpl, created under the database's lock on first use.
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
