/*
 * Robolectric tests of the launcher path. With storage access granted, the splash screen imports
 * the sample library in the background and starts the main screen; the tests then use that started
 * intent to build MainActivity. Each test first hosts the music service through SampleLibrary.host
 * and reads the library through the app's data component. The import and rescans run off the main
 * thread, so awaitStarted and the rescan test poll against real time, idling the main looper
 * between sleeps. Playback is driven through the screen's media controller, and the queue is read
 * from QueueCache.
 */
package com.nortavex.music.features.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.MusicLibrary
import app.data.db.SongDaoImpl
import app.data.model.SongRoomModel
import app.di.component.DataComponentImpl
import app.music.core.media.queue.QueueCache
import app.testing.SampleLibrary
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.main.PlaybackProgressTask
import app.ui.ids.ViewIds
import com.nortavex.music.MusicPlayerApplication
import com.nortavex.music.features.nowplaying.NowPlayingActivity
import com.nortavex.music.features.splash.SplashActivity
import com.nortavex.music.service.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Jobs 1 to 3 from the launcher: import, main screen, home list and the collapsed player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class])
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Manifest.permission.READ_EXTERNAL_STORAGE
    private lateinit var service: MusicService

    @Before
    fun host() {
        // Kept so tests can read the repeat and shuffle modes the service received.
        service = SampleLibrary.host(app)
    }

    private fun library(): MusicLibrary =
        (MusicPlayerApplication.get(app).dataComponent as DataComponentImpl).musicLibraryProvider.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next screen the app starts, once the background import has opened it. */
    private fun awaitStarted(): Intent {
        // Allows up to 20 s of real time, idling the main looper on each pass so work the import
        // posts back can run. nextStartedActivity removes the intent it returns, so each start is
        // seen only once.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            // check throws once the deadline has passed, failing the test with this message.
            check(System.currentTimeMillis() < deadline) { "no screen was started" }
            Thread.sleep(10)
        }
    }

    /**
     * Builds the main screen from the intent the splash started, runs it to resumed and visible,
     * and idles.
     */
    private fun open(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Collects the text of every TextView under root, depth first. Any other leaf view adds
     * nothing.
     */
    private fun texts(root: View): List<String> = when {
        root is TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstStartImportsTheLibraryAndTheHomeTabListsIt() {
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val library = library()
        assertEquals(8, library.getAllSongs().size)
        assertEquals(3, library.getAllArtists().size)

        // A stored song whose file is gone is dropped when the main screen is created.
        val gone = SongRoomModel(99, "Gone", 100, "Harbour Lights", 10, "Ada Vale", null,
            File(app.filesDir, "gone.mp3").path, 1000, 0, "")
        // The song points at a file under filesDir that this test never writes, so the file is
        // missing on disk.
        library.saveSongs(listOf(gone))
        val main = open(next)
        // Creating the main screen removed the song from the library.
        assertNull(library.getSong(99))

        val list = main.findViewById<RecyclerView>(ViewIds.allSongsListView)
        assertEquals(8, list.adapter!!.itemCount)
        // Only the title, album and artist of the first three songs are looked for among the
        // list's texts.
        assertTrue(texts(list).containsAll(library.getAllSongs().take(3).flatMap { listOf(it.songName, it.albumName, it.artistName) }))
        assertEquals("Home", main.supportActionBar!!.title)
        // Nothing is playing yet, so the collapsed player stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(ViewIds.collapsedPlayerControl).visibility)
    }

    @Test
    fun theMainScreenRescansTheMediaStore() {
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = awaitStarted()
        (library().dataSource.songDao as SongDaoImpl).database.openHelper.writableDatabase
            .execSQL("DELETE FROM songTable WHERE songId = 3")
        // Song 3 was deleted straight from the table, bypassing the library. Opening the main
        // screen must rescan and add it back; that happens off the main thread, hence the polling
        // with a 20 s deadline.
        open(next)
        val deadline = System.currentTimeMillis() + 20_000
        while (library().getSong(3) == null) {
            check(System.currentTimeMillis() < deadline) { "the song was not scanned again" }
            Thread.sleep(10)
        }
    }

    @Test
    fun tappingASongPlaysItWithAllSongsQueuedAndTheCollapsedPlayerShowsIt() {
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = open(awaitStarted())
        val list = main.findViewById<RecyclerView>(ViewIds.allSongsListView)
        val song = library().getAllSongs()[1]

        // Row 1 is taken to be the second entry of getAllSongs.
        list.getChildAt(1).performClick()
        idle()

        // The whole library is queued. The expected ids are compared as strings, in string order.
        assertEquals(library().getAllSongs().map { it.songId.toString() }.sorted(), QueueCache.metadata.keys.toList())
        assertEquals(song.songId.toString(), main.mediaController.metadata.description.mediaId)
        assertTrue(main.isPlaying)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.collapsedPlayerControl).visibility)
        assertEquals(song.songName, main.findViewById<TextView>(ViewIds.textViewSongTitles).text.toString())
        assertEquals(song.artistName, main.findViewById<TextView>(ViewIds.textViewSongAlbums).text.toString())
        val toggle = main.findViewById<CheckBox>(ViewIds.playPauseToggles)
        assertFalse(toggle.isChecked)

        // A touch on the toggle pauses (checked = paused); a tap on the player opens now playing.
        toggle.isPressed = true
        // The click is made while the toggle is pressed, as a finger's would be, and the pressed
        // state is cleared straight after.
        toggle.performClick()
        toggle.isPressed = false
        idle()
        assertFalse(main.isPlaying)
        assertTrue(toggle.isChecked)
        main.findViewById<View>(ViewIds.collapsedPlayerControl).performClick()
        // The tap on the collapsed player starts the now playing screen.
        assertEquals(NowPlayingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapOnThePlayerBeforeTheServiceConnectsOpensNothing() {
        shadowOf(app).grantPermissions(storage)
        // Only create() is run, so the screen is never started. The tap therefore comes before any
        // connection, and nothing is started.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        main.findViewById<View>(ViewIds.collapsedPlayerControl).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun progressTicksRunOnceWhilePlayingAndStopWithTheScreen() {
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val screen = Robolectric.buildActivity(MainActivity::class.java, awaitStarted()).setup()
        idle()
        val main = screen.get()
        main.findViewById<RecyclerView>(ViewIds.allSongsListView).getChildAt(1).performClick()
        idle()
        val controls = main.mediaController.transportControls
        // A song of no known length shows no progress at its start
        val other = library().getAllSongs()[2].songId.toString()
        // The queued metadata of the song at index 2 gets a duration of 0 before it is played, so
        // the tick run next has no length to measure against.
        QueueCache.metadata[other] = MediaMetadataCompat.Builder(QueueCache.metadata[other]).putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0).build()
        controls.playFromMediaId(other, Bundle())
        idle()
        // One tick is run by hand, rather than waiting for the screen's own.
        PlaybackProgressTask(main).run()
        idle()
        assertEquals(0, main.findViewById<ProgressBar>(ViewIds.progressBar).progress)

        // Paused first so the play below is a fresh change to playing.
        controls.pause()
        idle()
        val ticks = AtomicInteger()
        // The counter replaces the tick before play, so scheduled ticks are counted instead of
        // updating the screen.
        main.progressUpdater = Runnable { ticks.incrementAndGet() }
        controls.play()
        // A seek while playing reports playing once more
        controls.seekTo(1000)
        idle()
        // Waits in real time for the first tick, then 300 ms more. A count of 1 means the seek's
        // second playing report did not start another run.
        while (ticks.get() == 0) Thread.sleep(10)
        Thread.sleep(300)
        assertEquals(1, ticks.get())

        screen.stop()
        // Stopping the screen drops its executor. Starting again while playing makes a new one,
        // and the last stop ends the test with the screen stopped.
        assertNull(main.progressExecutor)
        screen.start()
        idle()
        assertNotNull(main.progressExecutor)
        screen.stop()
    }

    @Test
    fun connectingSendsTheSavedRepeatAndShuffleModes() {
        // commit() writes synchronously, so the splash and main screen see both modes. After
        // connecting, the service holds them.
        library().preferencesHelper.prefs.edit().putInt("KEY_REPEAT_MODE", 2).putInt("KEY_SHUFFLE_MODE", 1).commit()
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(awaitStarted())
        assertEquals(2, service.repeatMode)
        assertEquals(1, service.shuffleMode)
    }

    @Test
    fun backOnATabWithOneScreenFinishes() {
        shadowOf(app).grantPermissions(storage)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = open(awaitStarted())
        // The home tab has only one screen, so back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Access granted through the dialog: the grant callback, the rerun and the resume import once. */
    @Test
    fun accessGrantedThroughTheDialogOpensTheMainScreenOnce() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Without the grant, the splash first asks for storage access.
        assertEquals(storage, shadowOf(splash.get()).lastRequestedPermission.requestedPermissions[0])
        // Drains every queued start, including the permission dialog, so awaitStarted below sees
        // only later starts.
        while (shadowOf(app).nextStartedActivity != null) continue // the permission dialog
        // Paused as if the dialog covered the splash, then granted and resumed, so both the result
        // callback and the resume may lead to an import.
        splash.pause()
        shadowOf(app).grantPermissions(storage)
        splash.get().onRequestPermissionsResult(144, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_GRANTED))
        splash.resume()
        assertEquals(MainActivity::class.java.name, awaitStarted().component!!.className)
        Thread.sleep(500)
        idle()
        // After a further 500 ms and an idle, no second start is queued, so the main screen opened
        // only once.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
