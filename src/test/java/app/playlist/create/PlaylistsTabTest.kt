/*
 * Drives the playlists tab: the dialog that names a new playlist, the list of stored playlists,
 * and one playlist opened. The sample library is imported in @Before, but each test starts
 * MainActivity itself through playlistsTab(). That way a test can store a playlist first and have
 * it loaded when the tab opens. Dialogs are reached through ShadowDialog, and started activities
 * through the application shadow's queue of intents.
 */
package app.playlist.create

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.MusicLibrary
import app.data.db.PlaylistDaoImpl
import app.data.model.PlaylistRoomModel
import app.playlist.song.PlaylistDetailFragment
import app.testing.SampleLibrary
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.ids.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nortavex.music.R
import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity
import com.nortavex.music.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 5 from the playlists tab: naming a new playlist, the stored playlists, one opened. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class], qualifiers = "w360dp-h1400dp")
class PlaylistsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var library: MusicLibrary

    @Before
    fun host() {
        // This must run before the import: it resets the database singleton, registers the
        // media-store provider and binds the music service.
        SampleLibrary.host(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        library = SampleLibrary.imported(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun playlistsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // This is the navigation item that shows the playlists tab; idling afterwards commits the
        // fragment change.
        main.findViewById<BottomNavigationView>(ViewIds.navigation).selectedItemId = R.id.navigation_recent
        idle()
        return main
    }

    /**
     * Unlike LibraryTabTest, empty texts are kept here, so callers filter them out themselves.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anEmptyNameShowsTheErrorAndANameOpensTheBuilder() {
        val main = playlistsTab()
        main.findViewById<View>(ViewIds.createPlaylistBtn).performClick()
        idle()
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // With the name field left empty, the positive click shows the error but keeps the dialog
        // open. The same button is reused for the second attempt.
        ok.performClick()
        idle()
        val error = dialog.findViewById<TextView>(ViewIds.errorMsgTxt)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Please enter a valid playlist name", error.text.toString())
        assertTrue(dialog.isShowing)
        // nextStartedActivity removes the intent it returns. Null here means nothing was started,
        // and it leaves the later call to see only the builder's intent.
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.findViewById<EditText>(ViewIds.playlistNameEditTxt)!!.setText("Road trip")
        ok.performClick()
        idle()
        assertFalse(dialog.isShowing)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BuildPlaylistActivity::class.java.name, started.component!!.className)
        // "playlistName" is the same extra that BuildPlaylistActivityTest passes when it opens the
        // builder.
        assertEquals("Road trip", started.getStringExtra("playlistName"))
    }

    @Test
    fun aStoredPlaylistIsListedAndOpensWithItsSongs() {
        (library.dataSource.playlistDao as PlaylistDaoImpl).insertionAdapter.insert(PlaylistRoomModel(0, "road trip", 2, listOf(8L, 3L)))
        val main = playlistsTab()
        val list = main.findViewById<RecyclerView>(ViewIds.playlistRView)
        // The row shows the name's initial letter, the name and the song count. Empty texts and
        // the row's "Open" text are filtered out.
        assertEquals(listOf("R", "road trip", "2 Songs"), texts(list).filter { it.isNotEmpty() && it != "Open" })

        list.getChildAt(0).performClick()
        idle()
        assertEquals("road trip", main.supportActionBar!!.title)
        // single() also checks that exactly one detail fragment is attached.
        val detail = main.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
        val songs = detail.requireView().findViewById<RecyclerView>(ViewIds.allSongsListView)
        // Filtering keeps on-screen order, so the expected order follows the stored ids 8 then 3,
        // not title order. In the sample, Dial Tone is song 8 and Lantern is song 3.
        assertEquals(listOf("Dial Tone", "Lantern"), texts(songs).filter { it == "Dial Tone" || it == "Lantern" })
    }
}
