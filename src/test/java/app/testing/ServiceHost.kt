// Robolectric host part for the playback tests: media info for the songs' files and the bound
// service, and the queue as MainActivity.setPlaylist hands it over.
package app.testing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.os.Bundle
import androidx.media.MediaBrowserServiceCompat
import app.music.core.media.queue.QueueCache
import app.playback.MusicServiceConnector
import app.playback.MusicServiceListener
import com.nortavex.music.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * Playback tests call start() first, then connect(), then playNewPlaylist(). start() fills
 * QueueCache directly with the three songs, so no screen is needed to build a queue.
 */
object ServiceHost {
    /** id to title; every song lasts 10 s. */
    val songs = listOf("1" to "Birch", "2" to "Cedar", "3" to "Amber")
    const val DURATION_MS = 10_000L

    /**
     * For example, "2" gives "/music/2.mp3". The same string is registered with the media player
     * and stored in the queue, so the service's player finds the info for it.
     */
    fun path(id: String) = "/music/$id.mp3"

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** QueueCache is static: a queue left behind would reach the next test's service. */
    fun reset() {
        QueueCache.metadata.clear()
        QueueCache.mediaUris.clear()
    }

    fun start(app: Application): MusicService {
        reset() // a queue the main-screen tests leave behind
        for ((id, title) in songs) {
            // Each file gets a 10 000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(id)), ShadowMediaPlayer.MediaInfo(DURATION_MS.toInt(), 0))
            // As MainActivity.setPlaylist fills it (the duration is taken as seconds there)
            QueueCache.metadata[id] = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Artist $id")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.MILLISECONDS.convert(DURATION_MS, TimeUnit.SECONDS))
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, path(id))
                .build()
            QueueCache.mediaUris[id] = path(id)
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(ComponentName(app, MusicService::class.java))
        // The binding is matched on this exact intent: the browser-service action together with
        // the component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        return service
    }

    /** A connector as the screens hold one; it records the playback states it sees. */
    fun connect(app: Application, states: MutableList<Int> = mutableListOf()) =
        MusicServiceConnector(app, MusicService::class.java).apply {
            // Only playback states are recorded, in the order they arrive; the other callbacks do
            // nothing.
            listener = object : MusicServiceListener {
                override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) {}
                override fun onControllerConnected(controller: MediaControllerCompat) {}
                override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
                // Null states are skipped, so the list holds only PlaybackStateCompat state codes.
                override fun onPlaybackStateChanged(state: PlaybackStateCompat?) { state?.let { states += it.state } }
                override fun onQueueChanged(info: MediaControllerCompat.PlaybackInfo?) {}
            }
            start(false)
            // Idling lets the connection callbacks run before the connector is handed back to the
            // caller.
            idle()
        }

    /** The play request MainActivity.setPlaylist sends for a new playlist. */
    fun playNewPlaylist(connector: MusicServiceConnector, id: String) {
        // The subscription uses the connector's own children callback, the same pairing the
        // screens use before a play request.
        connector.browser.subscribe("7", connector.childrenCallback)
        // The bundle flag marks the request as a new playlist. The id names the song in the
        // already filled QueueCache to play.
        connector.transportControls.playFromMediaId(id, Bundle().apply { putBoolean("QUEUE_NEW_PLAYLIST", true) })
        idle()
    }
}
