/*
 * Drives BuildPlaylistActivity, opened directly with a playlist name, over the imported sample
 * library. The pager has three pages: by album, by artist and all songs. page() switches to a page
 * and returns the view of that page's fragment. checkBoxOf finds a song's checkbox by the title
 * its row shows, and tap() sends a real down/up touch pair. The picked-songs counter is shared
 * across all pages, so each count builds on the one before. Saving writes one playlist through the
 * DAO, which playlists() reads back to check.
 */
package com.nortavex.music.features.buildplaylist

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.MusicLibrary
import app.data.db.PlaylistDaoImpl
import app.data.model.ArtistRoomModel
import app.data.model.SongRoomModel
import app.testing.SampleLibrary
import app.ui.ids.ViewIds
import com.nortavex.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BuildPlaylistActivityTest {
    private lateinit var library: MusicLibrary

    @Before
    fun importLibrary() {
        val app = RuntimeEnvironment.getApplication()
        SampleLibrary.host(app)
        // No storage permission is granted here; the activity is started directly rather than
        // through the main screen.
        library = SampleLibrary.imported(app)
    }

    private fun open(): BuildPlaylistActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BuildPlaylistActivity::class.java)
            .putExtra("playlistName", "Road trip")
        return Robolectric.buildActivity(BuildPlaylistActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(activity: BuildPlaylistActivity, index: Int): View {
        val pager = activity.findViewById<ViewPager>(ViewIds.viewpager)
        // Setting the item and idling lets the pager create that page's fragment. requireView
        // throws if the fragment has no view yet.
        pager.currentItem = index
        idle()
        val adapter = pager.adapter as BuildPlaylistActivity.PlaylistPagerAdapter
        return adapter.mFragmentList[index].requireView()
    }

    /**
     * The search is depth-first and returns the first exact match, or null when nothing matches.
     */
    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row's checkbox, found through the title it shows. */
    private fun checkBoxOf(page: View, title: String): CheckBox {
        // The search climbs from the title's parent until an ancestor contains a checkbox, then
        // returns the first checkbox in that ancestor. If no ancestor has one, the climb ends in a
        // ClassCastException once the parent is no longer a View.
        var row = find(page, title)!!.parent as View
        while (row.findViewById<View>(ViewIds.optionCheckbox) == null) row = row.parent as View
        return row.findViewById(ViewIds.optionCheckbox)
    }

    /** A finger tap: down and up on the view, so it is pressed when its click runs. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        // Both events share one down time and hit the view's centre. The 50 ms gap is well under
        // the long-press timeout, so the up event produces a click.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun count(activity: BuildPlaylistActivity) =
        activity.findViewById<TextView>(ViewIds.songsCountTxtView).text.toString()

    private fun playlists() = (library.dataSource.playlistDao as PlaylistDaoImpl).getAllPlaylists()

    @Test
    fun songsPickedOnEachPageAreCountedAndSaveStoresThem() {
        // An artist with no songs has nothing to pick
        library.saveArtists(listOf(ArtistRoomModel(20, "Quiet Voice", 0, 0, "quiet voice", emptyList())))
        val activity = open()
        assertEquals("Road trip", activity.findViewById<TextView>(ViewIds.playlistNameTxt).text.toString())

        val albums = page(activity, 0)
        tap(checkBoxOf(albums, "Lantern"))
        tap(checkBoxOf(albums, "Velvet Hour"))
        // Lantern plus Velvet Hour gives 2; unticking Velvet Hour leaves 1.
        assertEquals("2", count(activity))
        tap(checkBoxOf(albums, "Velvet Hour"))
        assertEquals("1", count(activity))

        val artists = page(activity, 1)
        tap(checkBoxOf(artists, "Paper Birds"))
        tap(checkBoxOf(artists, "Cold Coffee"))
        // The count carries over from the albums page: 1 plus Paper Birds plus Cold Coffee gives
        // 3, and unticking Cold Coffee leaves 2.
        assertEquals("3", count(activity))
        tap(checkBoxOf(artists, "Cold Coffee"))
        assertEquals("2", count(activity))

        val all = page(activity, 2)
        tap(checkBoxOf(all, "Dial Tone"))
        tap(checkBoxOf(all, "Salt Road"))
        // Dial Tone and Salt Road bring the count to 4; unticking Salt Road leaves 3.
        assertEquals("4", count(activity))
        tap(checkBoxOf(all, "Salt Road"))
        assertEquals("3", count(activity))

        tap(activity.findViewById(ViewIds.saveBtn))
        assertTrue(activity.isFinishing)
        val saved = playlists().single()
        assertEquals("Road trip", saved.playlistName)
        assertEquals(3, saved.totalSongs)
        // The ids are sorted, so only the set is checked: Lantern is 3, Paper Birds 4 and Dial
        // Tone 8.
        assertEquals(listOf(3L, 4L, 8L), saved.songsIdList.sorted())
    }

    @Test
    fun closeAsksFirstAndDiscardFinishesWithoutStoring() {
        val activity = open()
        tap(checkBoxOf(page(activity, 0), "Lantern"))

        tap(activity.findViewById(ViewIds.closeBtn))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.discard_playlist_msg),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button closes only the dialog, so the activity keeps running with its pick.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)

        tap(activity.findViewById(ViewIds.closeBtn))
        // Every close tap builds a new dialog, so the latest one is fetched again.
        val second = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Discarding finishes the activity without writing anything through the DAO.
        assertTrue(playlists().isEmpty())
    }

    @Test
    @Config(qualifiers = "w200dp-h1400dp")
    fun aRecycledSongRowKeepsTheEarlierSongPicked() {
        // Northbound and its artist get three more songs, so that their rows, scrolled to the end
        // in a narrow window, bind later songs to the recycled rows of the first ones.
        val path = library.getSong(4).songPath
        // Songs 20 to 22 are added to album 102 and artist 11, giving Northbound six songs in all.
        library.saveSongs((20L..22L).map { SongRoomModel(it, "Extra $it", 102, "Northbound", 11, "Bram Okoro", null, path, 1000, 0, "") })
        val activity = open()
        val albums = page(activity, 0)
        val songs = (find(albums, "Northbound")!!.parent as View).findViewById<RecyclerView>(ViewIds.albumSongsRView)
        tap(songs.getChildAt(0).findViewById(ViewIds.optionCheckbox))
        repeat(6) {
            // Each scroll moves by one row width. Six of them push the first rows off screen, so
            // their views are recycled and bound to later songs. The count must stay at 1.
            songs.scrollBy(songs.getChildAt(0).width, 0)
            idle()
        }
        assertEquals("1", count(activity))

        val artistSongs = (find(page(activity, 1), "Bram Okoro")!!.parent as View).findViewById<RecyclerView>(ViewIds.artistSongsRView)
        tap(artistSongs.getChildAt(0).findViewById(ViewIds.optionCheckbox))
        // The count after this tap is kept as the baseline, so only the effect of scrolling is
        // checked.
        val picked = count(activity)
        repeat(6) {
            artistSongs.scrollBy(artistSongs.getChildAt(0).width, 0)
            idle()
        }
        assertEquals(picked, count(activity))
    }
}
