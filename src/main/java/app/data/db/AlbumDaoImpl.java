/*
 * Reads and writes rows of albumTable on a Room database through hand-written SQL. The constructor
 * builds an insertion adapter that fills an INSERT OR REPLACE from an AlbumRoomModel. On a clash
 * with an existing row on a unique key, that statement overwrites the row instead of failing.
 * getAlbumById and getAllAlbums each take a pooled query, run it through DBUtil, map cursor
 * columns by name into AlbumRoomModel objects, and free the cursor and the query in a finally
 * block.
 */
package app.data.db;

import android.database.Cursor;

import app.data.model.AlbumRoomModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AlbumDaoImpl implements AlbumDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AlbumRoomModel> insertionAdapter;

    public AlbumDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind indexes are 1-based and follow the column order of the INSERT string in createQuery();
        // reordering either side shifts every value into the wrong column.
        this.insertionAdapter = new EntityInsertionAdapter<AlbumRoomModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AlbumRoomModel entity) {
                statement.bindLong(1, entity.albumId);
                String albumTitle = entity.albumTitle;
                // bindString does not take null, so a missing title is stored as SQL NULL instead.
                if(albumTitle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, albumTitle);
                }

                if(entity.getAlbumArtist() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAlbumArtist());
                }


                statement.bindLong(4, entity.albumSongsCount);
                String albumArtPath = entity.albumArtPath;
                if(albumArtPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, albumArtPath);
                }

            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `albumTable`(`albumId`,`albumTitle`,`albumArtist`,`albumSongsCount`,`albumArtPath`) VALUES (?,?,?,?,?)";
            }
        };
    }


    public AlbumRoomModel getAlbumById(long id) {
        // Room pools these query objects; acquire takes one with room for a single argument, and
        // it must be released afterwards so it can be reused.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from albumTable WHERE albumId = ?", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex,id);
        Cursor cursor = DBUtil.query(this.database, _sql, false);

        AlbumRoomModel album;

        try {
            // Columns are looked up by name because SELECT * fixes no order; getColumnIndexOrThrow
            // throws if a column is absent, so a schema change fails here instead of producing
            // wrong data.
            int albumIdCol = cursor.getColumnIndexOrThrow("albumId");

            int albumTitleCol = cursor.getColumnIndexOrThrow("albumTitle");

            int albumArtistCol = cursor.getColumnIndexOrThrow("albumArtist");
            int albumSongsCountCol = cursor.getColumnIndexOrThrow("albumSongsCount");
            int albumArtPathCol = cursor.getColumnIndexOrThrow("albumArtPath");

            // Only the first row is used; an id with no row yields null, which callers must check.
            if (cursor.moveToFirst()) {

                album = new AlbumRoomModel(
                        cursor.getLong(albumIdCol),
                        cursor.getString(albumTitleCol),
                        cursor.getString(albumArtistCol),
                        cursor.getInt(albumSongsCountCol),
                        cursor.getString(albumArtPathCol)
                );
            } else {
                album = null;
            }

        } finally {
            // This runs even when mapping throws, so the cursor is closed and the query goes back
            // to the pool before any exception leaves.
            cursor.close();
            _sql.release();
        }
        return album;
    }



    public List<AlbumRoomModel> getAllAlbums() {
        // With no ORDER BY, SQLite returns the rows in whatever order it chooses.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from albumTable", 0);
        Cursor cursor = DBUtil.query(this.database, _sql, false);

        List<AlbumRoomModel> albums;
        try {
            int albumIdCol =cursor.getColumnIndexOrThrow("albumId");
            int albumTitleCol =cursor.getColumnIndexOrThrow("albumTitle");
            int albumArtistCol =cursor.getColumnIndexOrThrow("albumArtist");
            int albumSongsCountCol =cursor.getColumnIndexOrThrow("albumSongsCount");
            int albumArtPathCol =cursor.getColumnIndexOrThrow("albumArtPath");


            // The list is sized to the row count up front; an empty table gives an empty list,
            // never null.
            List<AlbumRoomModel> list = new ArrayList<>(cursor.getCount());

            // A new cursor sits before the first row, so the first moveToNext lands on row one.
            while(cursor.moveToNext()) {



                AlbumRoomModel album = new AlbumRoomModel(
                        cursor.getLong(albumIdCol),
                        cursor.getString(albumTitleCol),
                        cursor.getString(albumArtistCol),
                        cursor.getInt(albumSongsCountCol),
                        cursor.getString(albumArtPathCol)
                );
                list.add(album);
            }

            albums = list;
        } finally {
            cursor.close();
            _sql.release();
        }

        return albums;
    }


}
