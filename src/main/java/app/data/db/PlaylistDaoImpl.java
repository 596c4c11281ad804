package app.data.db;

import android.database.Cursor;

import app.converters.GenreIdConverter;
import app.data.model.PlaylistRoomModel;

import f.s.b_2;
import f.s.g_2;
import f.s.i_2;
import f.t.a.f_2;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDaoImpl implements PlaylistDao {


    public final GenreIdConverter converter = new GenreIdConverter();

    public final g_2 database;

    public final b_2 insertionAdapter;

    public PlaylistDaoImpl(g_2 database) {
        this.database = database;
        // Indexes 1 to 4 follow the column order in the INSERT string in c(); both must change
        // together.
        this.insertionAdapter = new b_2(database) {
            @Override
            public void a(f_2 statement, Object item) {
                PlaylistRoomModel entity = (PlaylistRoomModel)item;
                statement.a(1, entity.playlistId);
                String playlistName = entity.playlistName;
                if(playlistName == null) {
                    statement.a(2);
                } else {
                    statement.a(2, playlistName);
                }

                statement.a(3, entity.getTotalSongs());

                // Song ids are stored as one text column; a null joined result takes the
                // single-argument call.
                String convertedSongsIdList = converter.joinGenreIds(entity.songsIdList);
                if(convertedSongsIdList == null) {
                    statement.a(4);
                } else {
                    statement.a(4, convertedSongsIdList);
                }
            }

            @Override
            public String c() {
                // nullif(?, 0) turns a playlistId of 0 into SQL NULL, so 0 is never stored as
                // given; any other id is written as is, and a key conflict replaces that row.
                return "INSERT OR REPLACE INTO `playlistTable`(`id`,`playlistName`,`totalSongs`,`songsIdList`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }





    /**
     * Returns null when no row has this id; only the first matching row is read.
     */
    public PlaylistRoomModel getPlaylistById(long id) {
        i_2 _sql = i_2.a("SELECT * from playlistTable WHERE id = ?", 1);
        int _argIndex = 1;
        _sql.a(_argIndex,id);
        Cursor cursor = f.s.l.a.a(this.database, _sql, false);

        PlaylistRoomModel playlist;

        try {
            int playlistIdCol = cursor.getColumnIndexOrThrow("id");

            int playlistNameCol = cursor.getColumnIndexOrThrow("playlistName");

            int totalSongsCol = cursor.getColumnIndexOrThrow("totalSongs");
            int songsIdListCol = cursor.getColumnIndexOrThrow("songsIdList");

            if (cursor.moveToFirst()) {

                playlist = new PlaylistRoomModel(
                        cursor.getLong(playlistIdCol),
                        cursor.getString(playlistNameCol),
                        cursor.getInt(totalSongsCol),
                        converter.parseGenreIds(cursor.getString(songsIdListCol))
                );

            } else {
                playlist = null;
            }

        } finally {
            // Runs on every path, including when a column lookup or parsing throws.
            cursor.close();
            _sql.b();
        }
        return playlist;
    }




    public List<PlaylistRoomModel> getAllPlaylists() {
        i_2 _sql = i_2.a("SELECT * from playlistTable", 0);
        Cursor cursor = f.s.l.a.a(this.database, _sql, false);

        List<PlaylistRoomModel> playlists;
        try {
            int playlistIdCol = cursor.getColumnIndexOrThrow("id");
            int playlistNameCol = cursor.getColumnIndexOrThrow("playlistName");
            int totalSongsCol = cursor.getColumnIndexOrThrow("totalSongs");
            int songsIdListCol = cursor.getColumnIndexOrThrow("songsIdList");


            // An empty table gives an empty list, never null.
            List<PlaylistRoomModel> list = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {



                PlaylistRoomModel playlist = new PlaylistRoomModel(
                        cursor.getLong(playlistIdCol),
                        cursor.getString(playlistNameCol),
                        cursor.getInt(totalSongsCol),
                        converter.parseGenreIds(cursor.getString(songsIdListCol))
                );
                list.add(playlist);
            }

            playlists = list;
        } finally {
            cursor.close();
            _sql.b();
        }

        return playlists;
    }

}
