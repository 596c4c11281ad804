/*
 * Drives the main screen's library tab with the sample library imported, as a user would: each
 * test taps views, drains the main looper and then reads the texts shown in the RecyclerView rows.
 * host() must run before every test: it binds the music service, grants storage read, imports the
 * sample, starts MainActivity and switches to the library tab. Rows are found by the text they
 * show, so only rows laid out in the tall window can be reached. assertPlays checks a play request
 * in three places at once: the shared QueueCache, the controller's current metadata and the
 * playlist type kept in the app's preferences.
 */
package app.library.ui

import android.Manifest
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.MusicLibrary
import app.data.model.AlbumRoomModel
import app.music.core.media.queue.QueueCache
import app.testing.SampleLibrary
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.ids.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4 from the library tab: albums and artists, their detail screens, and the play requests. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class], qualifiers = "w360dp-h1400dp")
class LibraryTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var library: MusicLibrary
    private lateinit var main: MainActivity

    @Before
    fun host() {
        // This must come before the import and the activity: it clears the database singleton,
        // registers the content provider the import queries, and binds the service MainActivity
        // connects to.
        SampleLibrary.host(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        library = SampleLibrary.imported(app)

        // setup() takes the activity through create, start and resume. The idle that follows lets
        // posted work, such as the service connection and list loads, finish before the tab is
        // switched.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId runs the navigation listener as a tap on the item would. The next
        // idle lets the resulting fragment change commit.
        main.findViewById<BottomNavigationView>(ViewIds.navigation).selectedItemId = R.id.navigation_repo
        idle()
    }

    /**
     * This runs every task queued on the main looper whose time has come. Without it, posted
     * clicks, fragment transactions and service callbacks would not be visible to the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * The walk is depth-first in child order and drops empty texts. For example, an album card
     * yields ["Northbound", "3 Songs"], and image views add nothing.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The list is looked up again on each call because opening a detail screen brings in other
     * RecyclerViews.
     */
    private fun list(id: Int) = main.findViewById<RecyclerView>(id)

    /**
     * This searches only attached children. first() throws NoSuchElementException when no laid-out
     * row shows the text.
     */
    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /** The play request: the queue holds these songs and the service plays the named one. */
    private fun assertPlays(queue: List<Long>, title: String, type: String) {
        // The service handles the request through posted callbacks, so the looper is drained
        // before anything is read.
        idle()
        // The queue is compared as sorted media-id strings, so only which songs are queued is
        // checked, not their order.
        assertEquals(queue.map { it.toString() }.sorted(), QueueCache.metadata.keys.sorted())
        // The controller reaches the service's session through ShadowLinkedMediaSession, so this
        // is the metadata the session last set.
        val playing = main.mediaBrowserHelper.controller.metadata
        assertEquals(title, playing.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        // This key holds the type of the playlist the app last started; it is null if nothing was
        // played.
        assertEquals(type, library.preferencesHelper.prefs.getString("KEY_CURRENT_PLAYLIST_TYPE", null))
    }

    @Test
    fun albumsListTheirSongCountsAndAnAlbumPlays() {
        assertEquals("Library", main.supportActionBar!!.title)
        tap(main.findViewById(ViewIds.textViewAlbum))
        assertEquals("Albums", main.supportActionBar!!.title)
        val albums = list(R.id.albumGridList)
        // Rows are sorted by their first text (the title) and then flattened, so each title is
        // followed by its count. For example, "1 Song" is singular while "3 Songs" is plural.
        assertEquals(
            listOf("Blue Static", "2 Songs", "Harbour Lights", "2 Songs", "Northbound", "3 Songs", "Quiet Rooms", "1 Song"),
            (0 until albums.childCount).map { texts(albums.getChildAt(it)) }.sortedBy { it[0] }.flatten())

        // The click listener sits on the card view inside the row, not on the row root.
        tap(row(albums, "Northbound").findViewById(R.id.albumCardView))
        assertEquals("Northbound", main.findViewById<TextView>(R.id.title).text.toString())
        val songs = list(R.id.allSongsListView)
        assertEquals(listOf("Cold Coffee", "Iron Bridge", "Paper Birds"),
            (0 until songs.childCount).map { texts(songs.getChildAt(it))[0] }.sorted())

        // A song's art plays the album from that song; the button plays it from its first song.
        tap(row(songs, "Iron Bridge").findViewById(R.id.imageViewSong))
        // The queue is the whole album (songs 4, 5 and 6) even though the middle song was tapped;
        // the song that plays is the tapped one.
        assertPlays(listOf(4, 5, 6), "Iron Bridge", "PlaylistAlbum")
        tap(main.findViewById(R.id.floatingActionButton))
        // The expected title is read from the library as the first song of album 102, the album
        // whose songs 4 to 6 form the queue.
        assertPlays(listOf(4, 5, 6), library.getSongsByAlbum(102)[0].songName, "PlaylistAlbum")
    }

    @Test
    fun anAlbumWithNoSongsPlaysNothing() {
        // The empty album is saved after the activity has started but before the albums screen
        // opens, so that screen's list loads it.
        library.saveAlbums(listOf(AlbumRoomModel(200, "Empty Shelf", "Ada Vale", 0, null)))
        tap(main.findViewById(ViewIds.textViewAlbum))
        tap(row(list(R.id.albumGridList), "Empty Shelf").findViewById(R.id.albumCardView))
        tap(main.findViewById(R.id.floatingActionButton))
        // The shadow session's metadata stays null until setMetadata is called, so null shows the
        // service never started a song.
        assertNull(main.mediaBrowserHelper.controller.metadata)
    }

    @Test
    fun artistsListTheirCountsAndAnArtistPlays() {
        tap(main.findViewById(ViewIds.textViewArtist))
        assertEquals("Artists", main.supportActionBar!!.title)
        val artists = list(R.id.artistListView)
        // An artist row shows an initial letter, then the name, then the song and album counts.
        assertEquals(listOf("A", "Ada Vale", "3 Songs", "2 Albums"), texts(row(artists, "Ada Vale")))
        assertEquals(listOf("Ada Vale", "Bram Okoro", "Cleo Marsh"),
            (0 until artists.childCount).map { texts(artists.getChildAt(it))[1] }.sorted())

        // Here the whole artist row takes the click, unlike album rows.
        tap(row(artists, "Ada Vale"))
        assertEquals("Ada Vale", main.supportActionBar!!.title)
        val albums = list(R.id.albumRView)
        assertEquals(listOf("Harbour Lights", "Quiet Rooms"),
            (0 until albums.childCount).map { texts(albums.getChildAt(it))[0] }.sorted())
        val songs = list(R.id.songsRView)
        assertEquals(listOf("Lantern", "Morning Tide", "Salt Road"),
            (0 until songs.childCount).map { texts(songs.getChildAt(it))[0] }.sorted())

        // A song plays the artist's songs from that song; an album plays that album.
        tap(row(songs, "Salt Road").findViewById(R.id.imageViewSong))
        assertPlays(listOf(1, 2, 3), "Salt Road", "PlaylistArtist")
        tap(row(albums, "Quiet Rooms").findViewById(R.id.albumCardView))
        // Tapping an album replaces the artist queue with that album's single song (id 3) and
        // switches the type to PlaylistAlbum.
        assertPlays(listOf(3), "Lantern", "PlaylistAlbum")
    }
}
