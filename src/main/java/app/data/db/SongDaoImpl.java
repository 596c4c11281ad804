/*
 * Reads and writes SongRoomModel rows in songTable through Room. The constructor prepares an
 * insertion adapter, whose bind method maps each model field to a numbered placeholder, and a
 * statement that deletes one row by songId; both are kept in public final fields. The four getters
 * follow one pattern: acquire a pooled query, bind the id if there is one, open a cursor, resolve
 * all eleven column indexes by name, turn rows into models, and close the cursor and release the
 * query in a finally block. Nothing changes after construction, so the getters share only the
 * database.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.SongRoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for songTable. Inserts go through one reused prepared statement, and rows are
 * read back into SongRoomModel.
 */
public final class SongDaoImpl implements SongDao {
    /**
     * Every adapter, statement and query in this class works against this database.
     */
    public final RoomDatabase database;
    /**
     * Reusable statement for the single-row delete defined in the constructor; its one placeholder
     * takes a songId.
     */
    public final SharedSQLiteStatement deleteSongAdapter;
    /**
     * Writes SongRoomModel entities with the INSERT OR REPLACE statement and the bind mapping set
     * up in the constructor.
     */
    public final EntityInsertionAdapter<SongRoomModel> insertionAdapter;

    /**
     * Runs no SQL itself: it stores the database and defines the insert and delete statements.
     */
    public SongDaoImpl(final RoomDatabase database) {
        this.database = database;
        // One insert statement is reused for every song, and bind() fills its eleven placeholders
        // for each entity.
        this.insertionAdapter = new EntityInsertionAdapter<SongRoomModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SongRoomModel song) {
                // Bind indexes are 1-based and must follow the column order in createQuery. Moving
                // a column there without moving its bind puts values in the wrong columns.
                statement.bindLong(1, song.songId);
                String songName = song.songName;
                // A null string is bound as SQL NULL, but only albumArtPath can be read back as
                // null. A NULL in any other string column makes the SongRoomModel constructor
                // throw when the row is read.
                if (songName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, songName);
                }
                // Numeric fields are bound directly with no null branch, unlike the string fields
                // around them.
                statement.bindLong(3, song.albumId);
                String albumName = song.albumName;
                if (albumName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, albumName);
                }
                // artistId fills placeholder 5, between albumName and artistName, matching the
                // column list of the insert.
                statement.bindLong(5, song.artistId);
                String artistName = song.artistName;
                if (artistName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, artistName);
                }
                String albumArtPath = song.albumArtPath;
                if (albumArtPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, albumArtPath);
                }
                String songPath = song.songPath;
                if (songPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, songPath);
                }
                // The duration is the one field read through a getter; it fills placeholder 9,
                // songTotalDuration.
                statement.bindLong(9, song.getSongTotalDuration());
                // Placeholders 10 and 11 carry the playlist id and type, the last two columns of
                // the insert.
                statement.bindLong(10, song.currentPlaylistId);
                String playlistType = song.currentPlaylistType;
                if (playlistType == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, playlistType);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is deleted and
                // written again, instead of failing the insert.
                return "INSERT OR REPLACE INTO `songTable`(`songId`,`songName`,`albumId`,`albumName`,`artistId`,`artistName`,`albumArtPath`,`songPath`,`songTotalDuration`,`currentPlaylistId`,`currentPlaylistType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete-all statement is created but not kept in a field
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from songTable";
            }
        };
        // Deletes a single row; the one placeholder takes the songId.
        this.deleteSongAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from songTable WHERE songId = ?";
            }
        };
    }

    /**
     * Loads every row of songTable into a new list, in whatever order SQLite yields, since the
     * query has no ORDER BY.
     */
    @Override
    public List<SongRoomModel> getAllSongs() {
        // The second argument is the number of placeholders. The statement comes from Room's
        // shared pool and must be released after use.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM songTable", 0);
        // The cursor is opened before the try; once it exists, the finally block closes it and
        // releases the statement on every exit.
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Column positions are looked up once by name, so the loop does no lookups. A missing
            // column throws IllegalArgumentException before any row is read.
            int songIdCol = cursor.getColumnIndexOrThrow("songId");
            int songNameCol = cursor.getColumnIndexOrThrow("songName");
            int albumIdCol = cursor.getColumnIndexOrThrow("albumId");
            int albumNameCol = cursor.getColumnIndexOrThrow("albumName");
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");
            int artistNameCol = cursor.getColumnIndexOrThrow("artistName");
            int albumArtPathCol = cursor.getColumnIndexOrThrow("albumArtPath");
            int songPathCol = cursor.getColumnIndexOrThrow("songPath");
            int songTotalDurationCol = cursor.getColumnIndexOrThrow("songTotalDuration");
            int currentPlaylistIdCol = cursor.getColumnIndexOrThrow("currentPlaylistId");
            int currentPlaylistTypeCol = cursor.getColumnIndexOrThrow("currentPlaylistType");
            // Sized from the row count. With no rows the result is an empty list, never null.
            ArrayList<SongRoomModel> songs = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, and the
            // body never runs for an empty table.
            while (cursor.moveToNext()) {
                // Argument order must match the SongRoomModel constructor, which takes eleven
                // values in table column order.
                songs.add(new SongRoomModel(cursor.getLong(songIdCol), cursor.getString(songNameCol), cursor.getLong(albumIdCol), cursor.getString(albumNameCol), cursor.getLong(artistIdCol), cursor.getString(artistNameCol), cursor.getString(albumArtPathCol), cursor.getString(songPathCol), cursor.getLong(songTotalDurationCol), cursor.getLong(currentPlaylistIdCol), cursor.getString(currentPlaylistTypeCol)));
            }
            // Returned from inside the try, so the cleanup in finally still runs afterward.
            return songs;
        } finally {
            // Closes the cursor before returning the query to the pool. Both run even when reading
            // a row throws.
            cursor.close();
            // release returns the query to Room's pool, so the statement must not be used after
            // this point.
            statement.release();
        }
    }

    /**
     * Filters songTable on the albumId column; the id is bound as a parameter and never spliced
     * into the SQL text.
     */
    @Override
    public List<SongRoomModel> getSongsByAlbumId(long albumId) {
        // Returns every song with this albumId, in no guaranteed order, since the query has no
        // ORDER BY.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE albumId = ?", 1);
        // Placeholder indexes start at 1, so the single ? takes index 1.
        statement.bindLong(1, albumId);
        // Opened before the try, as in getAllSongs; the finally block below does the cleanup.
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // These are the same name-based column lookups as getAllSongs; SELECT * returns all
            // eleven table columns.
            int songIdCol = cursor.getColumnIndexOrThrow("songId");
            int songNameCol = cursor.getColumnIndexOrThrow("songName");
            int albumIdCol = cursor.getColumnIndexOrThrow("albumId");
            int albumNameCol = cursor.getColumnIndexOrThrow("albumName");
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");
            int artistNameCol = cursor.getColumnIndexOrThrow("artistName");
            int albumArtPathCol = cursor.getColumnIndexOrThrow("albumArtPath");
            int songPathCol = cursor.getColumnIndexOrThrow("songPath");
            int songTotalDurationCol = cursor.getColumnIndexOrThrow("songTotalDuration");
            int currentPlaylistIdCol = cursor.getColumnIndexOrThrow("currentPlaylistId");
            int currentPlaylistTypeCol = cursor.getColumnIndexOrThrow("currentPlaylistType");
            // Capacity comes from the match count, so the list is sized to the rows returned.
            ArrayList<SongRoomModel> songs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes a model in table column order, with the same mapping as
                // getAllSongs.
                songs.add(new SongRoomModel(cursor.getLong(songIdCol), cursor.getString(songNameCol), cursor.getLong(albumIdCol), cursor.getString(albumNameCol), cursor.getLong(artistIdCol), cursor.getString(artistNameCol), cursor.getString(albumArtPathCol), cursor.getString(songPathCol), cursor.getLong(songTotalDurationCol), cursor.getLong(currentPlaylistIdCol), cursor.getString(currentPlaylistTypeCol)));
            }
            // Returns an empty list, not null, when no song has this albumId.
            return songs;
        } finally {
            cursor.close();
            // Released last, after the cursor that was reading from it is closed.
            statement.release();
        }
    }

    @Override
    public List<SongRoomModel> getSongsByArtistId(long artistId) {
        // Same mapping as getSongsByAlbumId, filtered on artistId instead.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE artistId = ?", 1);
        // Example: artistId 12 is bound as the only parameter, so only rows whose artistId column
        // equals 12 come back.
        statement.bindLong(1, artistId);
        // The query runs only after the bind, so the parameter is set before the cursor opens.
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int songIdCol = cursor.getColumnIndexOrThrow("songId");
            int songNameCol = cursor.getColumnIndexOrThrow("songName");
            int albumIdCol = cursor.getColumnIndexOrThrow("albumId");
            int albumNameCol = cursor.getColumnIndexOrThrow("albumName");
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");
            int artistNameCol = cursor.getColumnIndexOrThrow("artistName");
            int albumArtPathCol = cursor.getColumnIndexOrThrow("albumArtPath");
            int songPathCol = cursor.getColumnIndexOrThrow("songPath");
            int songTotalDurationCol = cursor.getColumnIndexOrThrow("songTotalDuration");
            int currentPlaylistIdCol = cursor.getColumnIndexOrThrow("currentPlaylistId");
            int currentPlaylistTypeCol = cursor.getColumnIndexOrThrow("currentPlaylistType");
            // Sized from the number of matching rows.
            ArrayList<SongRoomModel> songs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                songs.add(new SongRoomModel(cursor.getLong(songIdCol), cursor.getString(songNameCol), cursor.getLong(albumIdCol), cursor.getString(albumNameCol), cursor.getLong(artistIdCol), cursor.getString(artistNameCol), cursor.getString(albumArtPathCol), cursor.getString(songPathCol), cursor.getLong(songTotalDurationCol), cursor.getLong(currentPlaylistIdCol), cursor.getString(currentPlaylistTypeCol)));
            }
            // Empty when no song has this artistId.
            return songs;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public SongRoomModel getSongById(long songId) {
        // Assigned on both branches below, so it always has a value at the return.
        SongRoomModel song;
        // Returns null when no row matches. If several rows matched, only the first would be used.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE songId = ?", 1);
        // Binds the id before running the query; an unknown id yields an empty cursor.
        statement.bindLong(1, songId);
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Column indexes are resolved even when no row matches, so a missing column throws
            // before the null result is reached.
            int songIdCol = cursor.getColumnIndexOrThrow("songId");
            int songNameCol = cursor.getColumnIndexOrThrow("songName");
            int albumIdCol = cursor.getColumnIndexOrThrow("albumId");
            int albumNameCol = cursor.getColumnIndexOrThrow("albumName");
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");
            int artistNameCol = cursor.getColumnIndexOrThrow("artistName");
            int albumArtPathCol = cursor.getColumnIndexOrThrow("albumArtPath");
            int songPathCol = cursor.getColumnIndexOrThrow("songPath");
            int songTotalDurationCol = cursor.getColumnIndexOrThrow("songTotalDuration");
            int currentPlaylistIdCol = cursor.getColumnIndexOrThrow("currentPlaylistId");
            int currentPlaylistTypeCol = cursor.getColumnIndexOrThrow("currentPlaylistType");
            // moveToFirst returns false on an empty cursor, which selects the null branch.
            if (cursor.moveToFirst()) {
                // Uses the same eleven-argument mapping as the list methods, done for one row
                // only.
                song = new SongRoomModel(cursor.getLong(songIdCol), cursor.getString(songNameCol), cursor.getLong(albumIdCol), cursor.getString(albumNameCol), cursor.getLong(artistIdCol), cursor.getString(artistNameCol), cursor.getString(albumArtPathCol), cursor.getString(songPathCol), cursor.getLong(songTotalDurationCol), cursor.getLong(currentPlaylistIdCol), cursor.getString(currentPlaylistTypeCol));
            } else {
                song = null;
            }
            // The finally block still closes the cursor and releases the query after this return.
            return song;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
