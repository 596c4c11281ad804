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
public final class SongDao2 implements SongDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteSongAdapter;
    public final EntityInsertionAdapter<SongRoomModel> insertionAdapter;

    public SongDao2(final RoomDatabase database) {
        this.database = database;
        // One insert statement is reused for every song, and bind() fills its eleven placeholders
        // for each entity.
        this.insertionAdapter = new EntityInsertionAdapter<SongRoomModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement bindfrom, SongRoomModel song) {
                // Bind indexes are 1-based and must follow the column order in createQuery. Moving
                // a column there without moving its bind puts values in the wrong columns.
                bindfrom.bindLong(1, song.songId);
                String songName = song.songName;
                // A null string is bound as SQL NULL, but only albumArtPath can be read back as
                // null. A NULL in any other string column makes the SongRoomModel constructor
                // throw when the row is read.
                if (songName == null) {
                    bindfrom.bindNull(2);
                } else {
                    bindfrom.bindString(2, songName);
                }
                bindfrom.bindLong(3, song.albumId);
                String albumName = song.albumName;
                if (albumName == null) {
                    bindfrom.bindNull(4);
                } else {
                    bindfrom.bindString(4, albumName);
                }
                bindfrom.bindLong(5, song.artistId);
                String artistName = song.artistName;
                if (artistName == null) {
                    bindfrom.bindNull(6);
                } else {
                    bindfrom.bindString(6, artistName);
                }
                String albumArtPath = song.albumArtPath;
                if (albumArtPath == null) {
                    bindfrom.bindNull(7);
                } else {
                    bindfrom.bindString(7, albumArtPath);
                }
                String songPath = song.songPath;
                if (songPath == null) {
                    bindfrom.bindNull(8);
                } else {
                    bindfrom.bindString(8, songPath);
                }
                bindfrom.bindLong(9, song.getSongTotalDuration());
                bindfrom.bindLong(10, song.currentPlaylistId);
                String playlistType = song.currentPlaylistType;
                if (playlistType == null) {
                    bindfrom.bindNull(11);
                } else {
                    bindfrom.bindString(11, playlistType);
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

    @Override
    public List<SongRoomModel> getAllSongs() {
        // The second argument is the number of placeholders. The statement comes from Room's
        // shared pool and must be released after use.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM songTable", 0);
        Cursor query = DBUtil.query(this.database, statement, false);
        try {
            // Column positions are looked up once by name, so the loop does no lookups. A missing
            // column throws IllegalArgumentException before any row is read.
            int indexOrThrow = query.getColumnIndexOrThrow("songId");
            int indexOrThrow2 = query.getColumnIndexOrThrow("songName");
            int indexOrThrow3 = query.getColumnIndexOrThrow("albumId");
            int indexOrThrow4 = query.getColumnIndexOrThrow("albumName");
            int indexOrThrow5 = query.getColumnIndexOrThrow("artistId");
            int indexOrThrow6 = query.getColumnIndexOrThrow("artistName");
            int indexOrThrow7 = query.getColumnIndexOrThrow("albumArtPath");
            int indexOrThrow8 = query.getColumnIndexOrThrow("songPath");
            int indexOrThrow9 = query.getColumnIndexOrThrow("songTotalDuration");
            int indexOrThrow10 = query.getColumnIndexOrThrow("currentPlaylistId");
            int indexOrThrow11 = query.getColumnIndexOrThrow("currentPlaylistType");
            // Sized from the row count. With no rows the result is an empty list, never null.
            ArrayList<SongRoomModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Argument order must match the SongRoomModel constructor, which takes eleven
                // values in table column order.
                arrayList.add(new SongRoomModel(query.getLong(indexOrThrow), query.getString(indexOrThrow2), query.getLong(indexOrThrow3), query.getString(indexOrThrow4), query.getLong(indexOrThrow5), query.getString(indexOrThrow6), query.getString(indexOrThrow7), query.getString(indexOrThrow8), query.getLong(indexOrThrow9), query.getLong(indexOrThrow10), query.getString(indexOrThrow11)));
            }
            return arrayList;
        } finally {
            // Closes the cursor before returning the query to the pool. Both run even when reading
            // a row throws.
            query.close();
            statement.release();
        }
    }

    @Override
    public List<SongRoomModel> getSongsByAlbumId(long albumId) {
        // Returns every song with this albumId, in no guaranteed order, since the query has no
        // ORDER BY.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE albumId = ?", 1);
        statement.bindLong(1, albumId);
        Cursor query = DBUtil.query(this.database, statement, false);
        try {
            int indexOrThrow = query.getColumnIndexOrThrow("songId");
            int indexOrThrow2 = query.getColumnIndexOrThrow("songName");
            int indexOrThrow3 = query.getColumnIndexOrThrow("albumId");
            int indexOrThrow4 = query.getColumnIndexOrThrow("albumName");
            int indexOrThrow5 = query.getColumnIndexOrThrow("artistId");
            int indexOrThrow6 = query.getColumnIndexOrThrow("artistName");
            int indexOrThrow7 = query.getColumnIndexOrThrow("albumArtPath");
            int indexOrThrow8 = query.getColumnIndexOrThrow("songPath");
            int indexOrThrow9 = query.getColumnIndexOrThrow("songTotalDuration");
            int indexOrThrow10 = query.getColumnIndexOrThrow("currentPlaylistId");
            int indexOrThrow11 = query.getColumnIndexOrThrow("currentPlaylistType");
            ArrayList<SongRoomModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new SongRoomModel(query.getLong(indexOrThrow), query.getString(indexOrThrow2), query.getLong(indexOrThrow3), query.getString(indexOrThrow4), query.getLong(indexOrThrow5), query.getString(indexOrThrow6), query.getString(indexOrThrow7), query.getString(indexOrThrow8), query.getLong(indexOrThrow9), query.getLong(indexOrThrow10), query.getString(indexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public List<SongRoomModel> getSongsByArtistId(long artistId) {
        // Same mapping as getSongsByAlbumId, filtered on artistId instead.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE artistId = ?", 1);
        statement.bindLong(1, artistId);
        Cursor query = DBUtil.query(this.database, statement, false);
        try {
            int indexOrThrow = query.getColumnIndexOrThrow("songId");
            int indexOrThrow2 = query.getColumnIndexOrThrow("songName");
            int indexOrThrow3 = query.getColumnIndexOrThrow("albumId");
            int indexOrThrow4 = query.getColumnIndexOrThrow("albumName");
            int indexOrThrow5 = query.getColumnIndexOrThrow("artistId");
            int indexOrThrow6 = query.getColumnIndexOrThrow("artistName");
            int indexOrThrow7 = query.getColumnIndexOrThrow("albumArtPath");
            int indexOrThrow8 = query.getColumnIndexOrThrow("songPath");
            int indexOrThrow9 = query.getColumnIndexOrThrow("songTotalDuration");
            int indexOrThrow10 = query.getColumnIndexOrThrow("currentPlaylistId");
            int indexOrThrow11 = query.getColumnIndexOrThrow("currentPlaylistType");
            ArrayList<SongRoomModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new SongRoomModel(query.getLong(indexOrThrow), query.getString(indexOrThrow2), query.getLong(indexOrThrow3), query.getString(indexOrThrow4), query.getLong(indexOrThrow5), query.getString(indexOrThrow6), query.getString(indexOrThrow7), query.getString(indexOrThrow8), query.getLong(indexOrThrow9), query.getLong(indexOrThrow10), query.getString(indexOrThrow11)));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override
    public SongRoomModel getSongById(long songId) {
        SongRoomModel songRoomModel;
        // Returns null when no row matches. If several rows matched, only the first would be used.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from songTable WHERE songId = ?", 1);
        statement.bindLong(1, songId);
        Cursor query = DBUtil.query(this.database, statement, false);
        try {
            int indexOrThrow = query.getColumnIndexOrThrow("songId");
            int indexOrThrow2 = query.getColumnIndexOrThrow("songName");
            int indexOrThrow3 = query.getColumnIndexOrThrow("albumId");
            int indexOrThrow4 = query.getColumnIndexOrThrow("albumName");
            int indexOrThrow5 = query.getColumnIndexOrThrow("artistId");
            int indexOrThrow6 = query.getColumnIndexOrThrow("artistName");
            int indexOrThrow7 = query.getColumnIndexOrThrow("albumArtPath");
            int indexOrThrow8 = query.getColumnIndexOrThrow("songPath");
            int indexOrThrow9 = query.getColumnIndexOrThrow("songTotalDuration");
            int indexOrThrow10 = query.getColumnIndexOrThrow("currentPlaylistId");
            int indexOrThrow11 = query.getColumnIndexOrThrow("currentPlaylistType");
            if (query.moveToFirst()) {
                songRoomModel = new SongRoomModel(query.getLong(indexOrThrow), query.getString(indexOrThrow2), query.getLong(indexOrThrow3), query.getString(indexOrThrow4), query.getLong(indexOrThrow5), query.getString(indexOrThrow6), query.getString(indexOrThrow7), query.getString(indexOrThrow8), query.getLong(indexOrThrow9), query.getLong(indexOrThrow10), query.getString(indexOrThrow11));
            } else {
                songRoomModel = null;
            }
            return songRoomModel;
        } finally {
            query.close();
            statement.release();
        }
    }
}
