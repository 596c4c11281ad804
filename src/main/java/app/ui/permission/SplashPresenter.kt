/*
 * Runs the first-start import of the media library. If a preference flag shows the import was
 * already done, it opens the main screen at once. Otherwise it queries songs, albums and artists
 * concurrently, saves them, sets the flag and then opens the main screen.
 */
package app.ui.permission

import app.data.MusicLibrary
import app.ui.base.BasePresenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class SplashPresenter internal constructor(private val dataManager: MusicLibrary) : BasePresenter<SplashView>() {

    suspend fun importLibrary() {
        // the media library was already imported on an earlier start
        if (dataManager.preferencesHelper.prefs.getBoolean("KEY_SPLASH_SHOWN", false)) {
            checkViewAttached()
            view?.openMainScreen()
            return
        }

        val songs = GlobalScope.async { dataManager.querySongs() }
        val albums = GlobalScope.async { dataManager.queryAlbums() }
        val artists = GlobalScope.async { dataManager.queryArtists() }


        // All three queries are already running in parallel. Awaiting them in this order only
        // fixes the save order: albums, then artists, then songs.
        dataManager.saveAlbums(albums.await())
        dataManager.saveArtists(artists.await())
        dataManager.saveSongs(songs.await())

        // remember that the import has been done
        dataManager.preferencesHelper.prefs.edit().putBoolean("KEY_SPLASH_SHOWN", true).apply()
        checkViewAttached()
        view?.openMainScreen()
    }

}
