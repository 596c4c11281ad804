/*
 * Reloads the music library and stores the shuffle setting. rescanMusic starts the song, album and
 * artist queries together in GlobalScope, then awaits and saves albums, artists and songs in that
 * order. setShuffleMode writes the mode to preferences under a fixed key.
 */
package app.ui.main

import app.data.MusicLibrary
import app.ui.base.BasePresenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class MainPresenter constructor(
    @JvmField val dataManager: MusicLibrary
) : BasePresenter<PlayerView>() {


    suspend fun rescanMusic() {
        val allSongsDeferred = GlobalScope.async { dataManager.querySongs() }
        val allAlbumsDeferred = GlobalScope.async { dataManager.queryAlbums() }
        val allArtistsDeferred = GlobalScope.async { dataManager.queryArtists() }

        val albums = allAlbumsDeferred.await()
        dataManager.saveAlbums(albums)

        val artists = allArtistsDeferred.await()
        dataManager.saveArtists(artists)

        val songList = allSongsDeferred.await()

        dataManager.saveSongs(songList)
    }

    fun setShuffleMode(shuffleMode: Int) {
        dataManager.preferencesHelper.prefs.edit()
            .putInt("KEY_SHUFFLE_MODE", shuffleMode)
            .apply()
    }

}
