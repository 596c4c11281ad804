/*
 * Robolectric tests of the now playing screen against a music service hosted by ServiceHost.
 * Set-up starts and connects to the service, plays a new playlist beginning with song 2, and opens
 * the screen with an art path extra; ServiceHost is reset after every test. press() clicks a view
 * the way a touch would and then idles, so the service's answer reaches the screen before the
 * asserts. Progress is either ticked by hand on the test clock or counted by a replacement
 * runnable.
 */
package com.nortavex.music.features.nowplaying

import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.music.core.media.queue.QueueCache
import app.nowplaying.PlaybackProgressTask
import app.player.MusicPlayer
import app.testing.ServiceHost
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.ids.ViewIds
import com.nortavex.music.R
import com.nortavex.music.service.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class])
class NowPlayingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: MusicService
    private lateinit var screen: ActivityController<NowPlayingActivity>
    private lateinit var activity: NowPlayingActivity

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The view is pressed around the click, as a finger's would be, and the idle lets the
     * service's reply reach the screen.
     */
    private fun press(id: Int) = activity.findViewById<View>(id).run {
        isPressed = true
        performClick()
        isPressed = false
        ServiceHost.idle()
    }

    @After
    fun tearDown() = ServiceHost.reset()

    @Before
    fun setUp() {
        service = ServiceHost.start(app)
        // Song 2 (Cedar, by Artist 2) is the one playing when the screen opens.
        ServiceHost.playNewPlaylist(ServiceHost.connect(app), "2")
        // The collapsed player's tap opens the screen with the song's art path
        val intent = Intent(app, NowPlayingActivity::class.java).putExtra("IMAGE_URL_KEY", "/art/2.jpg")
        screen = Robolectric.buildActivity(NowPlayingActivity::class.java, intent).setup()
        activity = screen.get()
        ServiceHost.idle()
    }

    @Test
    fun showsThePlayingSongAndItsControlsReachTheService() {
        assertEquals("Cedar", text(ViewIds.songNameTxtView))
        assertEquals("Artist 2", text(ViewIds.songArtistTxtView))
        val toggle = activity.findViewById<CheckBox>(ViewIds.playPauseToggle)
        assertFalse(toggle.isChecked)

        press(ViewIds.playPauseToggle)
        assertFalse(service.player.isPlaying)
        assertTrue(toggle.isChecked)
        press(ViewIds.playPauseToggle)
        assertTrue(service.player.isPlaying)
        // Shuffle off (stored) sorts the queue by title: Amber, Birch, Cedar
        press(ViewIds.skipNextBtn)
        // Cedar is the last of the three titles, so next wraps round to Amber and previous comes
        // back to Cedar.
        assertEquals("Amber", text(ViewIds.songNameTxtView))
        press(ViewIds.skipPrevBtn)
        assertEquals("Cedar", text(ViewIds.songNameTxtView))
    }

    @Test
    fun repeatCyclesAndShuffleToggleAreStoredAndSent() {
        val library = activity.presenter.dataManager
        val repeat = activity.findViewById<ImageView>(ViewIds.repeatBtn)
        // Repeat starts at 0, and each press moves it on: 2, then 1, then back to 0. Each mode has
        // its own icon, checked by the resource the drawable was made from.
        for ((mode, icon) in listOf(2 to R.drawable.ic_repeat, 1 to R.drawable.ic_repeat_once, 0 to R.drawable.ic_repeat_off)) {
            press(ViewIds.repeatBtn)
            assertEquals(mode, library.repeatMode)
            assertEquals(mode, service.repeatMode)
            assertEquals(icon, shadowOf(repeat.drawable).createdFromResId)
        }
        // Shuffle, stored as off, toggles on and then off again.
        for (mode in listOf(1, 0)) {
            press(ViewIds.shuffleToggle)
            assertEquals(mode, library.shuffleMode)
            assertEquals(mode, service.shuffleMode)
        }
    }

    @Test
    fun progressShowsMinutesAndSecondsAndTheSeekBarSeeksToItsShare() {
        val seekBar = activity.findViewById<SeekBar>(ViewIds.seekBar)
        // The screen's own ticks run on a real-time thread; one tick is taken here on the test clock
        activity.scheduler.shutdownNow()
        activity.scheduler.awaitTermination(5, TimeUnit.SECONDS)
        activity.scheduler = null
        ServiceHost.idle()
        // Three seconds on the main looper's clock put the player three seconds into the song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        PlaybackProgressTask(activity).run()
        ServiceHost.idle()
        assertEquals("00:03", text(ViewIds.textViewCurrentPos))
        assertEquals("00:10", text(ViewIds.textViewTotalDuration))
        // 3 s of a 10 s song gives 30 percent.
        assertEquals(30, seekBar.progress)
        // 3725 s is 62 min 5 s, so minutes are not carried into hours.
        assertEquals("62:05", activity.formatTime(3725))

        // Half of a 10 s song: the player lands within 100 ms of 5000 ms.
        seekBar.progress = 50
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        ServiceHost.idle()
        // Playback goes on from there
        assertEquals(5000.0, (service.player as MusicPlayer).mediaPlayer.currentPosition.toDouble(), 100.0)

        // A track longer than 35:47 carries a duration past an int's range (ms taken as seconds)
        QueueCache.metadata["3"] = MediaMetadataCompat.Builder(QueueCache.metadata["3"])
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.MILLISECONDS.convert(2_460_000, TimeUnit.SECONDS)).build()
        // From Cedar, next wraps to Amber, whose queue entry is keyed 3.
        press(ViewIds.skipNextBtn)
        PlaybackProgressTask(activity).run()
        ServiceHost.idle()
        assertEquals("Amber", text(ViewIds.songNameTxtView))
        assertEquals("41:00", text(ViewIds.textViewTotalDuration))

        // A song of no known length shows no progress at its start
        QueueCache.metadata["1"] = MediaMetadataCompat.Builder(QueueCache.metadata["1"])
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0).build()
        // Next from Amber is Birch, keyed 1, now carrying a duration of 0.
        press(ViewIds.skipNextBtn)
        PlaybackProgressTask(activity).run()
        ServiceHost.idle()
        assertEquals("Birch", text(ViewIds.songNameTxtView))
        assertEquals(0, seekBar.progress)
    }

    @Test
    fun progressTicksRunOnceWhilePlayingAndStopWithTheScreen() {
        // Paused first, then the counter is swapped in and play is pressed, so every tick after
        // the change to playing is counted.
        press(ViewIds.playPauseToggle)
        val ticks = AtomicInteger()
        activity.progressTask = Runnable { ticks.incrementAndGet() }
        press(ViewIds.playPauseToggle)
        // A seek while playing reports playing once more
        activity.mediaController.transportControls.seekTo(1000)
        ServiceHost.idle()
        // Waits in real time for the first tick, then 300 ms more. A count still at 1 means the
        // seek's second playing report did not start another schedule.
        while (ticks.get() == 0) Thread.sleep(10)
        Thread.sleep(300)
        assertEquals(1, ticks.get())

        screen.stop()
        // Stopping drops the scheduler, and starting again while playing makes a new one. The last
        // stop ends the test with the screen stopped.
        assertNull(activity.scheduler)
        screen.start()
        ServiceHost.idle()
        assertNotNull(activity.scheduler)
        screen.stop()
    }
}
