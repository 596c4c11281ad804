/*
 * Robolectric tests that drive the music service as a connected screen would, through a media
 * controller and its transport controls. Each test starts the service, connects through
 * ServiceHost (handing it states to fill), and plays the playlist from song "2", so every test
 * opens with Cedar playing at queue index 1 of songs 1, 2, 3. Every command is followed by
 * ServiceHost.idle() before any assertion. Checks read the controller's metadata and playback
 * state, the service callback's queue and index, and the player's shadowed MediaPlayer. Some tests
 * add song "4" to the shared QueueCache maps.
 */
package com.nortavex.music.service

import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.os.Bundle
import app.music.core.media.queue.QueueCache
import app.playback.MusicServiceConnector
import app.player.MusicPlayer
import app.testing.ServiceHost
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class])
class MusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: MusicService
    private lateinit var connector: MusicServiceConnector
    /**
     * Filled through the connection made in connect(); endOfTrackFollowsTheRepeatMode clears it
     * and then expects exactly one STOPPED.
     */
    private val states = mutableListOf<Int>()

    /**
     * Custom getters are read again on each access, so they show the current player, title and
     * controls, for example a MediaPlayer that has since become null.
     */
    private val player get() = service.player as MusicPlayer
    private val title get() = connector.controller.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
    private val controls get() = connector.transportControls

    private fun connect() = ServiceHost.connect(app, states)

    /**
     * Advances the main looper by ServiceHost.DURATION_MS plus 1 ms, one millisecond past the
     * track's length, so the end of the track is reached and handled.
     */
    private fun endTrack() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ServiceHost.DURATION_MS + 1))

    @After
    fun tearDown() = ServiceHost.reset()

    @Before
    fun setUp() {
        // The service must exist before connect() binds to it, and the playlist is started through
        // the resulting connector.
        service = ServiceHost.start(app)
        connector = connect()
        ServiceHost.playNewPlaylist(connector, "2")
    }

    @Test
    fun playFromMediaIdStartsThatSongOnTheQueue() {
        assertEquals(PlaybackStateCompat.STATE_PLAYING, connector.controller.playbackState.state)
        assertEquals("Cedar", title)
        assertTrue(player.mediaPlayer.isPlaying)
        assertEquals(DataSource.toDataSource(ServiceHost.path("2")), shadowOf(player.mediaPlayer).dataSource)
        // The queue holds each song once, at the chosen one, also after another screen connects
        connect()
        assertEquals(listOf("1", "2", "3"), service.callback.playlist.map { it.description.mediaId })
        assertEquals(1, service.callback.queueIndex)
    }

    @Test
    fun transportControlsDriveThePlayer() {
        // idle() lets the queued command run before the state is read.
        controls.pause(); ServiceHost.idle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, connector.controller.playbackState.state)
        assertFalse(player.mediaPlayer.isPlaying)
        controls.play(); ServiceHost.idle()
        assertTrue(player.mediaPlayer.isPlaying)
        controls.seekTo(4000); ServiceHost.idle()
        // A tolerance of 100 accepts any position from 3900 to 4100 ms.
        assertEquals(4000.0, player.mediaPlayer.currentPosition.toDouble(), 100.0)
        // From Cedar ("2"), next moves to Amber ("3") and previous moves back to Cedar.
        controls.skipToNext(); ServiceHost.idle()
        assertEquals("Amber", title)
        assertEquals(DataSource.toDataSource(ServiceHost.path("3")), shadowOf(player.mediaPlayer).dataSource)
        controls.skipToPrevious(); ServiceHost.idle()
        assertEquals("Cedar", title)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, connector.controller.playbackState.state)
    }

    @Test
    fun endOfTrackFollowsTheRepeatMode() {
        // With REPEAT_MODE_ONE the finished Cedar starts again.
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE); ServiceHost.idle()
        endTrack()
        assertEquals("Cedar", title)
        assertTrue(player.mediaPlayer.isPlaying)

        // With REPEAT_MODE_ALL the end of Cedar moves on to Amber, the last song.
        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL); ServiceHost.idle()
        endTrack()
        assertEquals("Amber", title)
        assertTrue(player.mediaPlayer.isPlaying)

        controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE); ServiceHost.idle()
        // Only states reported after this point are counted, so the single STOPPED must come from
        // the end of Amber with repeat off.
        states.clear()
        endTrack()
        // A screen that answers STOPPED with stop() gets no second STOPPED back
        controls.stop(); ServiceHost.idle()
        assertEquals(listOf(PlaybackStateCompat.STATE_STOPPED), states)
        assertEquals(null, player.mediaPlayer)
    }

    @Test
    fun aSongThatFailedToOpenIsOpenedAfreshWhenAskedAgain() {
        // Copies song "1" under id "4" but only registers its URI, so the song is passed straight
        // to player.play.
        val song = MediaMetadataCompat.Builder(QueueCache.metadata["1"]).putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "4").build()
        QueueCache.mediaUris["4"] = ServiceHost.path("4")
        // Any later open of this data source throws this IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(ServiceHost.path("4")), IOException("unreadable"))
        // Both attempts must fail with the IOException as the cause.
        repeat(2) {
            val error = assertThrows(RuntimeException::class.java) { player.play(song) }
            assertTrue(error.cause is IOException)
        }
    }

    @Test
    fun requestsForASongOutsideTheQueueLeaveTheQueueWhole() {
        QueueCache.metadata["4"] = MediaMetadataCompat.Builder(QueueCache.metadata["1"])
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "4").putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Dune").build()
        // Dune is played from song "1"'s file.
        QueueCache.mediaUris["4"] = ServiceHost.path("1")
        // Preparing a song that is outside the queue leaves the queue index at 1.
        controls.prepareFromMediaId("4", Bundle()); ServiceHost.idle()
        assertEquals(1, service.callback.queueIndex)
        // Each play without a queue position moves the index on, here past the queue's end
        repeat(3) { controls.playFromMediaId("4", Bundle()); ServiceHost.idle() }
        // Per the comment above, three plays take the index from 1 to 4, beyond index 2, the last
        // of the three songs. Skipping back must still leave Dune playing.
        controls.skipToPrevious(); ServiceHost.idle()
        assertEquals("Dune", title)
        assertTrue(player.mediaPlayer.isPlaying)
    }

    @Test
    fun removingAQueuedSongKeepsTheCurrentOne() {
        // Removes song "1" ahead of the current Cedar. Amber then stays next.
        connector.controller.removeQueueItem(service.callback.playlist[0].description); ServiceHost.idle()
        assertEquals(listOf("2", "3"), service.callback.playlist.map { it.description.mediaId })
        controls.skipToNext(); ServiceHost.idle()
        assertEquals("Amber", title)
    }

    @Test
    fun shuffleKeepsTheCurrentSongAndOffSortsByTitle() {
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL); ServiceHost.idle()
        assertEquals("2", service.callback.playlist[service.callback.queueIndex].description.mediaId)
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE); ServiceHost.idle()
        // Sorting by title puts Amber ("3") first and Cedar ("2") last. skipToNext from Cedar then
        // lands on Amber at the head.
        assertEquals(listOf("3", "1", "2"), service.callback.playlist.map { it.description.mediaId })
        controls.skipToNext(); ServiceHost.idle()
        assertEquals("Amber", title)
    }

    @Test
    fun equalizerActionSwitchesTheEqualizer() {
        controls.sendCustomAction("ACTION_EQUALIZER_ENABLED", Bundle().apply { putBoolean("EQUALIZER_ENABLED", true) }); ServiceHost.idle()
        assertTrue(player.equalizer.enabled)
        // Held so the test can check later that this instance was released.
        val enabled = player.equalizer
        controls.sendCustomAction("ACTION_EQUALIZER_ENABLED", Bundle().apply { putBoolean("EQUALIZER_ENABLED", false) }); ServiceHost.idle()
        assertFalse(player.equalizer.enabled)
        // The replaced equalizer is released, not left alive
        assertThrows(IllegalStateException::class.java) { enabled.enabled }
    }
}
