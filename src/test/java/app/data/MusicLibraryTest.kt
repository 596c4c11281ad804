/*
 * Robolectric tests of MusicLibrary against MediaStoreStub, registered under the media store
 * authority. setUp resets the Room singleton, registers the stub and takes the library from the
 * application's data component. The tests then cover importing and reading back, closing every
 * query cursor, and playlist rows.
 */
package app.data

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import app.data.db.PlaylistDaoImpl
import app.data.model.PlaylistRoomModel
import app.di.component.DataComponentImpl
import com.nortavex.music.MusicPlayerApplication
import com.nortavex.music.data.source.local.MusicPlayerRoomDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.media.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicLibraryTest {
    private lateinit var library: MusicLibrary

    @Before
    fun setUp() {
        // The database is one per process; each test's application gets a fresh one.
        MusicPlayerRoomDB.instance = null
        // From here on, queries to MediaStoreStub.AUTHORITY go to the stub.
        Robolectric.setupContentProvider(MediaStoreStub::class.java, MediaStoreStub.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // DataComponent declares nothing, so only the cast to DataComponentImpl reaches
        // musicLibraryProvider.
        library = (MusicPlayerApplication.get(app).dataComponent as DataComponentImpl).musicLibraryProvider.get()
    }

    @Test
    fun importSavesAndReadsBackTheMediaStore() {
        // Parents first, as the import does: songTable's foreign keys point at albums and artists.
        val songs = library.querySongs()
        library.saveAlbums(library.queryAlbums())
        library.saveArtists(library.queryArtists())
        library.saveSongs(songs)

        // The non-music row and its album and artist are left out; songs come sorted by title.
        assertEquals(8, library.getAllSongs().size)
        assertEquals("Cold Coffee", songs[0].songName)
        val song = library.getSong(3)
        assertEquals("Lantern", song.songName)
        assertEquals("Quiet Rooms", song.albumName)
        assertEquals("Ada Vale", song.artistName)
        assertEquals(243000L, song.songTotalDuration)
        // songPath must name a file that exists on disk.
        assertTrue(File(song.songPath).exists())
        // The ids are sorted first because only membership is asserted, not the order the library
        // returns.
        assertEquals(listOf(1L, 2L), library.getSongsByAlbum(100).map { it.songId }.sorted())
        assertEquals(3, library.getSongsByArtist(11).size)

        val albums = library.getAllAlbums()
        assertEquals(listOf("Blue Static", "Harbour Lights", "Northbound", "Quiet Rooms"), albums.map { it.albumTitle }.sorted())
        assertEquals(3, library.getAlbumById(102).albumSongsCount)
        val artist = library.getArtist(10)
        assertEquals("Ada Vale", artist.artistTitle)
        // Artist 10 owns albums 100 and 101, hence 2 albums, with 3 tracks between them.
        assertEquals(2, artist.artistNoOfAlbum)
        assertEquals(3, artist.artistNoOfTrack)
        assertEquals(listOf(100L, 101L), artist.artistAlbumIDList.sorted())
    }

    @Test
    fun scanningClosesEveryMediaStoreCursor() {
        // Kept so the wrapper below can delegate to it; registering the wrapper under the same
        // authority then routes later queries through the wrapper.
        val store = Robolectric.setupContentProvider(MediaStoreStub::class.java, MediaStoreStub.AUTHORITY)
        val cursors = mutableListOf<Cursor>()
        ShadowContentResolver.registerProviderInternal(MediaStoreStub.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
                store.query(uri, projection, selection, args, sort).also { cursors += it }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        library.querySongs()
        library.queryAlbums()
        library.queryArtists()
        // The songs, each song's album, the albums, the artists and each artist's albums
        assertEquals(1 + 8 + 1 + 1 + 3, cursors.size)
        // Every cursor, the per-row album lookups included, must be closed after the three scans.
        assertTrue(cursors.all { it.isClosed })
    }

    @Test
    fun playlistInsertsWithNewIdAndMissingRowsReadAsNull() {
        val dao = library.dataSource.playlistDao as PlaylistDaoImpl
        // The playlist is inserted with id 0, and the stored row is expected to carry a positive
        // generated id.
        dao.insertionAdapter.insert(PlaylistRoomModel(0, "Road trip", 2, listOf(4L, 7L)))
        // single() throws unless exactly one playlist exists, which relies on the fresh database
        // from setUp.
        val stored = dao.getAllPlaylists().single()
        assertTrue(stored.playlistId > 0)
        // The song-id list must come back in its stored order.
        assertEquals(listOf(4L, 7L), dao.getPlaylistById(stored.playlistId).songsIdList)

        // Only one row exists, so the next id is absent and reads as null.
        assertNull(dao.getPlaylistById(stored.playlistId + 1))
        // The library also reads unknown ids as null rather than throwing.
        assertNull(library.getSong(99))
        assertNull(library.getArtist(99))
        assertNull(library.getAlbumById(99))
    }
}
