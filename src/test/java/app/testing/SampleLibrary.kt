/*
 * Prepares the Robolectric process for the screen tests and the start example. host() registers
 * the media-store provider with the sample files, gives Robolectric's media player info for each
 * file, and binds a created MusicService so the app's media browser connects to it in-process.
 * imported() then fills the app's own library from that provider. host() must come first, because
 * the import reads from the provider that host() registers.
 */
package app.testing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import app.data.MusicLibrary
import app.di.component.DataComponentImpl
import com.nortavex.music.MusicPlayerApplication
import com.nortavex.music.data.source.local.MusicPlayerRoomDB
import com.nortavex.music.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.media.MediaStoreStub

/**
 * Robolectric host part of the screen tests and the start example: the media-store stand-in with
 * the sample library, media info for its files, and the music service bound for MediaBrowserCompat.
 */
object SampleLibrary {
    fun host(app: Application): MusicService {
        // The app keeps one database per process, and the tests share the process.
        MusicPlayerRoomDB.instance = null
        // The provider is registered under its authority, so the app's content queries for that
        // authority reach it.
        val store = Robolectric.setupContentProvider(MediaStoreStub::class.java, MediaStoreStub.AUTHORITY)
        store.storageDir().walk().filter { it.isFile }.forEach {
            // Robolectric's media player rejects a data source that has no registered info. Each
            // sample file gets a 180 000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.absolutePath), ShadowMediaPlayer.MediaInfo(180_000, 0))
        }
        // The service is only created, not started. Its binder for the browser interface is what
        // bind requests receive.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Any bindService to this component gets the created service's binder, so the app never
        // starts its own instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        return service
    }

    /** The app's library, with the sample imported in the order the first start imports it. */
    fun imported(app: Application): MusicLibrary {
        // The library comes from the app's own data component, so it works on the same database
        // the screens read.
        val library = (MusicPlayerApplication.get(app).dataComponent as DataComponentImpl).musicLibraryProvider.get()
        // Songs are queried first but saved last, after albums and artists.
        val songs = library.querySongs()
        library.saveAlbums(library.queryAlbums())
        library.saveArtists(library.queryArtists())
        library.saveSongs(songs)
        return library
    }
}
