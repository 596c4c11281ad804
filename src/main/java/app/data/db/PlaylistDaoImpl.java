/*
 * Saves and loads playlists in playlistTable on a Room database. The insertion adapter built in
 * the constructor binds a PlaylistRoomModel into an INSERT OR REPLACE, and getPlaylistById and
 * getAllPlaylists map rows back by column name. The shared IdListConverter turns the song id list
 * into a string column on write and back into a list on read. Each read closes its cursor and
 * releases its pooled query in a finally block.
 */
package app.data.db;

import android.database.Cursor;

import app.converters.IdListConverter;
import app.data.model.PlaylistRoomModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDaoImpl implements PlaylistDao {


    public final IdListConverter converter = new IdListConverter();

    public final RoomDatabase database;

    public final EntityInsertionAdapter<PlaylistRoomModel> insertionAdapter;

    public PlaylistDaoImpl(RoomDatabase database) {
        this.database = database;
        // Indexes 1 to 4 follow the column order in the INSERT string in createQuery(); both must change
        // together.
        this.insertionAdapter = new EntityInsertionAdapter<PlaylistRoomModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistRoomModel entity) {
                // playlistId goes into the id column; the nullif in createQuery decides how a
                // value of 0 is stored.
                statement.bindLong(1, entity.playlistId);
                String playlistName = entity.playlistName;
                if(playlistName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, playlistName);
                }

                // totalSongs comes from getTotalSongs() and is not derived from songsIdList in
                // this class.
                statement.bindLong(3, entity.getTotalSongs());

                // The joinIds output becomes the songsIdList text; a null result is stored as
                // NULL.
                String convertedSongsIdList = converter.joinIds(entity.songsIdList);
                if(convertedSongsIdList == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, convertedSongsIdList);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so 0 means no id yet; if id is an
                // INTEGER PRIMARY KEY, SQLite then assigns a fresh one. A nonzero id, say 5, is
                // written as 5 and, through OR REPLACE, overwrites a clashing row.
                return "INSERT OR REPLACE INTO `playlistTable`(`id`,`playlistName`,`totalSongs`,`songsIdList`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }





    public PlaylistRoomModel getPlaylistById(long id) {
        // This matches the id column, the same column the insert writes playlistId into.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from playlistTable WHERE id = ?", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex,id);
        Cursor cursor = DBUtil.query(this.database, _sql, false);

        PlaylistRoomModel playlist;

        try {
            int playlistIdCol = cursor.getColumnIndexOrThrow("id");

            int playlistNameCol = cursor.getColumnIndexOrThrow("playlistName");

            int totalSongsCol = cursor.getColumnIndexOrThrow("totalSongs");
            int songsIdListCol = cursor.getColumnIndexOrThrow("songsIdList");

            // Only the first row is mapped; an unknown id returns null.
            if (cursor.moveToFirst()) {

                playlist = new PlaylistRoomModel(
                        cursor.getLong(playlistIdCol),
                        cursor.getString(playlistNameCol),
                        cursor.getInt(totalSongsCol),
                        converter.parseIds(cursor.getString(songsIdListCol))
                );

            } else {
                playlist = null;
            }

        } finally {
            // Closes the cursor and frees the pooled query even if mapping threw.
            cursor.close();
            _sql.release();
        }
        return playlist;
    }




    public List<PlaylistRoomModel> getAllPlaylists() {
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from playlistTable", 0);
        Cursor cursor = DBUtil.query(this.database, _sql, false);

        List<PlaylistRoomModel> playlists;
        try {
            int playlistIdCol = cursor.getColumnIndexOrThrow("id");
            int playlistNameCol = cursor.getColumnIndexOrThrow("playlistName");
            int totalSongsCol = cursor.getColumnIndexOrThrow("totalSongs");
            int songsIdListCol = cursor.getColumnIndexOrThrow("songsIdList");


            // Sized to the row count, so no rows gives an empty list.
            List<PlaylistRoomModel> list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {



                PlaylistRoomModel playlist = new PlaylistRoomModel(
                        cursor.getLong(playlistIdCol),
                        cursor.getString(playlistNameCol),
                        cursor.getInt(totalSongsCol),
                        converter.parseIds(cursor.getString(songsIdListCol))
                );
                list.add(playlist);
            }

            playlists = list;
        } finally {
            cursor.close();
            _sql.release();
        }

        return playlists;
    }

}
