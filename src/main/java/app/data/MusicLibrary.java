/*
 * Bridges two stores of music data: the device's MediaStore, read through the context's
 * ContentResolver, and a local database reached through the repository's song, album and artist
 * DAOs. querySongs, queryAlbums and queryArtists scan MediaStore and build model lists. saveSongs,
 * saveAlbums and saveArtists write such lists to the database, each in one transaction.
 * getAllSongs, getSong, getAlbumById, getSongsByAlbum and the other record getters read back from
 * the database. The remaining methods read and write playback settings (colour, repeat and shuffle
 * mode, equalizer flag, current playlist) in the SharedPreferences held by the preferences helper,
 * and the class keeps no state beyond its three injected collaborators.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.data.db.AlbumDaoImpl;
import app.data.db.ArtistDaoImpl;
import app.data.db.SongDaoImpl;
import app.data.model.AlbumRoomModel;
import app.data.model.ArtistRoomModel;
import app.data.model.SongRoomModel;
import app.data.pref.EqualizerPreferences;
import app.data.pref.MusicRepository;
import app.converters.Constants.Analytics;

import java.util.ArrayList;
import java.util.List;

public final class MusicLibrary {
    /**
     * Used here only to reach the ContentResolver in the three query methods.
     */
    public final Context context;
    public final MusicRepository dataSource;
    /**
     * Its prefs field is the SharedPreferences store behind every settings getter and setter
     * below.
     */
    public final EqualizerPreferences preferencesHelper;

    public MusicLibrary(Context context, EqualizerPreferences equalizerPreferences, MusicRepository musicRepository) {
        this.context = context;
        this.preferencesHelper = equalizerPreferences;
        this.dataSource = musicRepository;
    }

    public final String getColorHex() {
        // The fallback colour is returned until a value has been stored under this key.
        return this.preferencesHelper.prefs.getString("KEY_COLOR_HEX_CODE", "#A3586D");
    }

    public final int getRepeatMode() {
        // Falls back to the Analytics default until setRepeatMode has stored a value. The stored
        // int is returned as is, with no range check.
        return this.preferencesHelper.prefs.getInt("KEY_REPEAT_MODE", Analytics.getDefaultRepeatMode());
    }

    public final int getShuffleMode() {
        // There is no matching setter in this class, so the value comes from writes made elsewhere
        // or from the Analytics default.
        return this.preferencesHelper.prefs.getInt("KEY_SHUFFLE_MODE", Analytics.getDefaultShuffleMode());
    }

    public final boolean isEqualizerEnabled() {
        // Reads false until setEqualizerEnabled has stored true.
        return this.preferencesHelper.prefs.getBoolean("KEY_EQUALIZER_ENABLED", false);
    }

    public final void setCurrentPlaylistId(long id) {
        // apply() persists in the background, but later reads through the same prefs object
        // already see the new id.
        this.preferencesHelper.prefs.edit().putLong("KEY_CURRENT_PLAYLIST_ID", id).apply();
    }

    public final void setEqualizerEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.preferencesHelper.prefs.edit();
        editor.putBoolean("KEY_EQUALIZER_ENABLED", enabled);
        editor.apply();
    }

    public final void setRepeatMode(int mode) {
        SharedPreferences.Editor editor = this.preferencesHelper.prefs.edit();
        editor.putInt("KEY_REPEAT_MODE", mode);
        editor.apply();
    }

    public final void setCurrentPlaylistType(String playlistType) {
        // Passing null removes the key, as documented for SharedPreferences.putString.
        this.preferencesHelper.prefs.edit().putString("KEY_CURRENT_PLAYLIST_TYPE", playlistType).apply();
    }

    public final List<SongRoomModel> getAllSongs() {
        // The album and artist reads cast to the concrete DAO classes, as their interfaces declare
        // no methods. Any other implementation throws ClassCastException.
        return this.dataSource.songDao.getAllSongs();
    }

    public final List<ArtistRoomModel> getAllArtists() {
        // Same cast pattern as the album reads. An artistDao of any other class throws
        // ClassCastException.
        return ((ArtistDaoImpl) this.dataSource.artistDao).getAllArtists();
    }

    public final SongRoomModel getSong(long id) {
        return this.dataSource.songDao.getSongById(id);
    }

    public final ArtistRoomModel getArtist(long id) {
        return ((ArtistDaoImpl) this.dataSource.artistDao).getArtistById(id);
    }

    public final AlbumRoomModel getAlbumById(long id) {
        return ((AlbumDaoImpl) this.dataSource.albumDao).getAlbumById(id);
    }

    public final List<SongRoomModel> getSongsByAlbum(long id) {
        return this.dataSource.songDao.getSongsByAlbumId(id);
    }

    public final List<SongRoomModel> getSongsByArtist(long id) {
        return this.dataSource.songDao.getSongsByArtistId(id);
    }

    public final List<AlbumRoomModel> getAllAlbums() {
        return ((AlbumDaoImpl) this.dataSource.albumDao).getAllAlbums();
    }

    /**
     * Inserts the whole list as one batch. If insert throws, the transaction ends without being
     * marked successful, so none of this batch's rows are kept.
     */
    public final void saveSongs(List<SongRoomModel> songs) {
        SongDaoImpl songDao = (SongDaoImpl) this.dataSource.songDao;
        // endTransaction() in the finally block runs whether or not the insert throws, while setTransactionSuccessful() is reached
        // only after a successful insert. saveAlbums and saveArtists follow the same order.
        songDao.database.beginTransaction();
        try {
            songDao.insertionAdapter.insert(songs);
            songDao.database.setTransactionSuccessful();
        } finally {
            songDao.database.endTransaction();
        }
    }

    /**
     * Same transaction shape as saveSongs, applied to the album table.
     */
    public final void saveAlbums(List<AlbumRoomModel> albums) {
        AlbumDaoImpl albumDao = (AlbumDaoImpl) this.dataSource.albumDao;
        albumDao.database.beginTransaction();
        try {
            albumDao.insertionAdapter.insert(albums);
            albumDao.database.setTransactionSuccessful();
        } finally {
            albumDao.database.endTransaction();
        }
    }

    /**
     * Same transaction shape as saveSongs, applied to the artist table.
     */
    public final void saveArtists(List<ArtistRoomModel> artists) {
        ArtistDaoImpl artistDao = (ArtistDaoImpl) this.dataSource.artistDao;
        artistDao.database.beginTransaction();
        try {
            artistDao.insertionAdapter.insert(artists);
            artistDao.database.setTransactionSuccessful();
        } finally {
            artistDao.database.endTransaction();
        }
    }

    /**
     * Scans MediaStore audio rows flagged as music, sorted by title, and runs one extra album
     * query per song to fill in the album title and art. A library of N songs therefore issues N+1
     * queries.
     */
    public final List<SongRoomModel> querySongs() {
        ArrayList<SongRoomModel> songs = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A null projection returns every column. The selection keeps only rows whose is_music
        // value is non-zero.
        Cursor cursor = this.context.getContentResolver().query(uri, null, "is_music!= 0", null, "title ASC");
        // moveToFirst returns false on an empty result, so the method then returns an empty list.
        if (cursor.moveToFirst()) {
            // Column indexes are resolved once, before the loop, and reused for every row.
            int idIndex = cursor.getColumnIndex("_id");
            int titleIndex = cursor.getColumnIndex("title");
            int artistIndex = cursor.getColumnIndex("artist");
            int albumIdIndex = cursor.getColumnIndex("album_id");
            int artistIdIndex = cursor.getColumnIndex("artist_id");
            int pathIndex = cursor.getColumnIndex("_data");
            int durationIndex = cursor.getColumnIndex("duration");
            do {
                long id = cursor.getLong(idIndex);
                String title = cursor.getString(titleIndex);
                String artist = cursor.getString(artistIndex);
                long albumId = cursor.getLong(albumIdIndex);
                long artistId = cursor.getLong(artistIdIndex);
                String path = cursor.getString(pathIndex);
                long duration = cursor.getLong(durationIndex);
                // Look up the song's album to get its title and cover art
                Cursor albumCursor = this.context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album_art", "album"}, "_id=?", new String[]{String.valueOf(albumId)}, null);
                // A song whose album id has no matching album row is skipped, not added with blank
                // album fields.
                if (albumCursor.moveToFirst()) {
                    String albumArt = albumCursor.getString(albumCursor.getColumnIndex("album_art"));
                    String album = albumCursor.getString(albumCursor.getColumnIndex("album"));
                    // The last two model fields are always 0L and "" for scanned songs.
                    songs.add(new SongRoomModel(id, title, albumId, album, artistId, artist, albumArt, path, duration, 0L, ""));
                }
                // Each per-song album cursor is closed inside the loop, so cursors do not pile up
                // across a large library.
                albumCursor.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
        return songs;
    }

    /**
     * Builds one AlbumRoomModel per MediaStore album row, sorted by album title, with the song
     * count taken from numsongs.
     */
    public final List<AlbumRoomModel> queryAlbums() {
        ArrayList<AlbumRoomModel> albums = new ArrayList<>();
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        // The projection is limited to exactly the five columns read below.
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"_id", "album", "artist", "album_art", "numsongs"}, null, null, "album ASC");
        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int albumTitleIndex = cursor.getColumnIndex("album");
            int albumArtistIndex = cursor.getColumnIndex("artist");
            int albumArtIndex = cursor.getColumnIndex("album_art");
            int songCountIndex = cursor.getColumnIndex("numsongs");
            do {
                long id = cursor.getLong(idIndex);
                String title = cursor.getString(albumTitleIndex);
                String artist = cursor.getString(albumArtistIndex);
                String albumArt = cursor.getString(albumArtIndex);
                int songCount = cursor.getInt(songCountIndex);
                albums.add(new AlbumRoomModel(id, title, artist, songCount, albumArt));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return albums;
    }

    /**
     * Builds one ArtistRoomModel per MediaStore artist row, sorted by name. For each artist it
     * runs a sub-query on that artist's albums to collect album ids, again one extra query per
     * row.
     */
    public final List<ArtistRoomModel> queryArtists() {
        ArrayList<ArtistRoomModel> artists = new ArrayList<>();
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{"_id", "artist", "number_of_albums", "number_of_tracks", "artist_key"}, null, null, "artist ASC");
        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int artistTitleIndex = cursor.getColumnIndex("artist");
            int albumCountIndex = cursor.getColumnIndex("number_of_albums");
            int trackCountIndex = cursor.getColumnIndex("number_of_tracks");
            int artistKeyIndex = cursor.getColumnIndex("artist_key");
            do {
                long id = cursor.getLong(idIndex);
                String title = cursor.getString(artistTitleIndex);
                int albumCount = cursor.getInt(albumCountIndex);
                int trackCount = cursor.getInt(trackCountIndex);
                String artistKey = cursor.getString(artistKeyIndex);
                String[] projection = {"_id"};
                // Collect the ids of all albums by this artist
                Uri contentUri = MediaStore.Audio.Artists.Albums.getContentUri("external", id);
                Cursor albumCursor = this.context.getContentResolver().query(contentUri, projection, null, null, "artist ASC");
                // An artist with no album rows gets an empty id list rather than null.
                ArrayList<Long> albumIds = new ArrayList<>();
                if (albumCursor.moveToFirst()) {
                    int albumIdIndex = albumCursor.getColumnIndex("_id");
                    do {
                        long albumId = albumCursor.getLong(albumIdIndex);
                        albumIds.add(albumId);
                    } while (albumCursor.moveToNext());
                }
                albumCursor.close();
                // albumCount comes from the artist row's own counter, while albumIds comes from
                // the sub-query, so the two are filled independently.
                artists.add(new ArtistRoomModel(id, title, albumCount, trackCount, artistKey, albumIds));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return artists;
    }
}
