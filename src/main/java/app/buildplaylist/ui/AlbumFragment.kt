/*
 * Builds the album list for the playlist-building screen. When the view is created, the fragment
 * gets its dependencies injected and registers itself as the presenter's view. It then reads every
 * album and that album's songs through the presenter's data manager, turns each song into an
 * unselected Song inside an Album, and appends these to presenter.albums. The RecyclerView then
 * gets an AlbumAdapter over that same list, with this fragment as the selection listener, so song
 * toggles come back through selectSong to the host BuildPlaylistActivity.
 */
package app.buildplaylist.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.ui.base.BaseFragment
import app.buildplaylist.ui.LibraryPresenter.Album
import app.buildplaylist.ui.LibraryPresenter.Song
import com.nortavex.music.R
import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity
import javax.inject.Inject

class AlbumFragment : BaseFragment(), SongsView, SongSelectionListener {

    @Inject
    lateinit var presenter: LibraryPresenter

    override fun layoutId(): Int {
        return R.layout.fragment_playlist_album
    }


    /**
     * Passes a song toggle on to the host activity, and does nothing while the fragment is
     * detached and activity is null; the cast assumes the host is a BuildPlaylistActivity.
     */
    override fun selectSong(isSelected: Boolean, albumName: String, songId: Long) {
        if (activity != null)
            (activity as BuildPlaylistActivity).updateSongSelection(
                isSelected,
                albumName,
                songId
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to come first, because presenter is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        fragmentComponent().inject(this)
        presenter.view = this
        val layoutManager = LinearLayoutManager(context)
        val allAlbumRV = requireView().findViewById<RecyclerView>(ViewIds.allAlbumListView)
        allAlbumRV.layoutManager = layoutManager
        //Fetch all albums with their songs
        val allAlbums = presenter.dataManager.getAllAlbums()
        allAlbums.forEach { eachAlbum ->
            val allSongs = presenter.dataManager.getSongsByAlbum(eachAlbum.albumId)
            val songs = mutableListOf<Song>()
            allSongs.forEach {
                // Every song starts unselected: the trailing false is its selection flag.
                songs.add(
                    Song(
                        it.songId,
                        it.songName,
                        it.albumId,
                        it.albumName,
                        it.artistName,
                        it.albumArtPath,
                        it.songPath,
                        it.artistId, false
                    )
                )
            }
            // This is the same list handed to AlbumAdapter below.
            presenter.albums.add(
                Album(
                    eachAlbum.albumId, eachAlbum.albumTitle, eachAlbum.albumArtPath,
                    songs
                )
            )
        }

        presenter.checkViewAttached()
        if (presenter.view != null) {
            // context!! throws if the fragment is not attached to a context.
            val adapter = AlbumAdapter(context!!, presenter.albums, this)
            allAlbumRV.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
