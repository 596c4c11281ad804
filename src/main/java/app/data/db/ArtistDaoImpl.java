/*
 * Stores and loads artists in artistTable on a Room database. Writes go through an insertion
 * adapter, built in the constructor, that binds an ArtistRoomModel into an INSERT OR REPLACE;
 * getArtistById and getAllArtists read rows back by column name. One IdListConverter instance
 * serves all three paths. joinIds flattens the artist's album id list into a string for storage,
 * and parseIds turns that column back into a list on read. Each read frees its cursor and its
 * pooled query in a finally block.
 */
package app.data.db;

import android.database.Cursor;

import app.converters.IdListConverter;
import app.data.model.ArtistRoomModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ArtistDaoImpl implements ArtistDao {

    /**
     * joinIds and parseIds must undo each other, or a saved album id list reads back changed.
     */
    public final IdListConverter converter = new IdListConverter();

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ArtistRoomModel> insertionAdapter;

    public ArtistDaoImpl(RoomDatabase database) {
        this.database = database;
        // Indexes 1 to 6 follow the column order in the INSERT string in createQuery(); both must change
        // together.
        this.insertionAdapter = new EntityInsertionAdapter<ArtistRoomModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ArtistRoomModel entity) {
                statement.bindLong(1, entity.artistId);
                String artistTitle = entity.artistTitle;
                if(artistTitle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, artistTitle);
                }

                statement.bindLong(3, entity.getArtistNoOfAlbum());
                statement.bindLong(4, entity.getArtistNoOfTrack());

                if(entity.getArtistKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getArtistKey());
                }

                // The id list has no SQL type of its own, so it is stored as the converter's
                // string; a null from joinIds is bound as NULL.
                String convertedArtistAlbumIdList = converter.joinIds(entity.getArtistAlbumIDList());
                if(convertedArtistAlbumIdList == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, convertedArtistAlbumIdList);
                }

            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a re-saved artist overwrite a row that clashes on a unique key
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `artistTable`(`artistId`,`artistTitle`,`artistNoOfAlbum`,`artistNoOfTrack`,`artistKey`,`artistAlbumIDList`) VALUES (?,?,?,?,?,?)";
            }
        };
    }



    public ArtistRoomModel getArtistById(long id) {
        // There is one bound argument, the artist id; the pooled query must be released after use,
        // which the finally block does.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from artistTable WHERE artistId = ?", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex,id);
        Cursor cursor = DBUtil.query(this.database, _sql, false);


        ArtistRoomModel artist;

        try {
            // Columns are found by name since SELECT * fixes no order; a missing column throws
            // here.
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");

            int artistTitleCol = cursor.getColumnIndexOrThrow("artistTitle");

            int artistNoOfAlbumCol = cursor.getColumnIndexOrThrow("artistNoOfAlbum");
            int artistNoOfTrackCol = cursor.getColumnIndexOrThrow("artistNoOfTrack");
            int artistKeyCol = cursor.getColumnIndexOrThrow("artistKey");
            int artistAlbumIdCol = cursor.getColumnIndexOrThrow("artistAlbumIDList");


            // A missing row leaves the result null.
            if (cursor.moveToFirst()) {

                // parseIds rebuilds the album id list from the stored string, reversing what bind
                // wrote.
                artist = new ArtistRoomModel(
                        cursor.getLong(artistIdCol),
                        cursor.getString(artistTitleCol),
                        cursor.getInt(artistNoOfAlbumCol),
                        cursor.getInt(artistNoOfTrackCol),
                        cursor.getString(artistKeyCol),
                        converter.parseIds(cursor.getString(artistAlbumIdCol))
                );


            } else {
                artist = null;
            }

        } finally {
            // Cleanup runs on every exit, closing the cursor and returning the query to Room's
            // pool.
            cursor.close();
            _sql.release();
        }
        return artist;
    }



    public List<ArtistRoomModel> getAllArtists() {
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from artistTable", 0);
        Cursor cursor = DBUtil.query(this.database, _sql, false);

        List<ArtistRoomModel> artists;
        try {
            int artistIdCol = cursor.getColumnIndexOrThrow("artistId");
            int artistTitleCol = cursor.getColumnIndexOrThrow("artistTitle");
            int artistNoOfAlbumCol = cursor.getColumnIndexOrThrow("artistNoOfAlbum");
            int artistNoOfTrackCol = cursor.getColumnIndexOrThrow("artistNoOfTrack");
            int artistKeyCol = cursor.getColumnIndexOrThrow("artistKey");
            int artistAlbumIdCol = cursor.getColumnIndexOrThrow("artistAlbumIDList");




            // The list is presized to the row count; an empty table returns an empty list.
            List<ArtistRoomModel> list = new ArrayList<>(cursor.getCount());
            // Each pass maps one row and calls parseIds once per artist.
            while(cursor.moveToNext()) {



                ArtistRoomModel artist = new ArtistRoomModel(
                        cursor.getLong(artistIdCol),
                        cursor.getString(artistTitleCol),
                        cursor.getInt(artistNoOfAlbumCol),
                        cursor.getInt(artistNoOfTrackCol),
                        cursor.getString(artistKeyCol),
                        converter.parseIds(cursor.getString(artistAlbumIdCol))
                );
                list.add(artist);
            }

            artists = list;
        } finally {
            cursor.close();
            _sql.release();
        }

        return artists;
    }





}
