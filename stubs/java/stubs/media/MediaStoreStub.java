// Stand-in for the device's media store (MediaStore's content provider, authority "media"), a
// host part: tests and the start example register it with Robolectric.setupContentProvider; the
// app's manifest does not. It loads the sample library data file into an in-memory SQLite
// database, creates an empty file for each audio row under the app's files dir (the device's
// storage), and answers queries by projection, selection, arguments and sort order. As on a device,
// the albums and artists views hold music files only (is_music = 1).
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MediaStoreStub extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final String LIBRARY = "/stubs/media/sample_library.tsv";

    private SQLiteDatabase db;

    /** The folder that holds the sample audio files. */
    public File storageDir() {
        return new File(getContext().getFilesDir(), "Music");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist_id INTEGER, artist TEXT,"
                + " album_id INTEGER, album TEXT, duration INTEGER, _data TEXT, is_music INTEGER, album_art TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, album_art,"
                + " COUNT(*) AS numsongs FROM audio WHERE is_music = 1 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, lower(artist) AS artist_key,"
                + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio WHERE is_music = 1"
                + " GROUP BY artist_id");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MediaStoreStub.class.getResourceAsStream(LIBRARY), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                File file = new File(storageDir(), fields[7]);
                file.getParentFile().mkdirs();
                file.createNewFile();
                ContentValues row = new ContentValues();
                row.put("_id", Long.parseLong(fields[0]));
                row.put("title", fields[1]);
                row.put("artist_id", Long.parseLong(fields[2]));
                row.put("artist", fields[3]);
                row.put("album_id", Long.parseLong(fields[4]));
                row.put("album", fields[5]);
                row.put("duration", Long.parseLong(fields[6]));
                row.put("_data", file.getAbsolutePath());
                row.put("is_music", Integer.parseInt(fields[8]));
                db.insertOrThrow("audio", null, row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + LIBRARY, e);
        }
        return true;
    }

    /**
     * external/audio/media, external/audio/albums, external/audio/artists and
     * external/audio/artists/{id}/albums, as MediaStore names them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // The first segment, the volume name, is never checked, so every volume reads the same
        // tables. The real provider keeps the external and internal volumes apart.
        if (path.size() < 3 || !"audio".equals(path.get(1))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String table;
        if (path.size() == 3 && path.get(2).equals("media")) {
            table = "audio";
        } else if (path.size() == 3 && path.get(2).equals("albums")) {
            table = "albums";
        } else if (path.size() == 3 && path.get(2).equals("artists")) {
            table = "artists";
        } else if (path.size() == 5 && path.get(2).equals("artists") && path.get(4).equals("albums")) {
            table = "albums";
            selection = DatabaseUtils.concatenateWhere(selection, "artist_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{path.get(3)});
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, whereas the real provider returns the MIME type of the rows the URI
        // names.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Refused here, whereas the real media store accepts inserts, deletes and updates when
        // permissions allow.
        throw new UnsupportedOperationException("The sample library is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The sample library is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The sample library is read-only");
    }
}
