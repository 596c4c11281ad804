/*
 * Shows the songs of one playlist. On view creation it gets a presenter from the fragment
 * component and reads the playlist id from the arguments. It loads that playlist's stored song
 * ids, fetches each song from the data manager, turns them into unselected Song rows and binds
 * them to a SongListAdapter. On each resume it adjusts the toolbar margins and sets the title from
 * the playlistName argument.
 */
package app.playlist.song

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.buildplaylist.ui.LibraryPresenter.Song
import app.data.db.PlaylistDaoImpl
import app.data.model.SongRoomModel
import app.di.component.ConfigPersistentComponentImpl.FragmentComponentImpl
import app.ui.base.BaseFragment
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity

class PlaylistDetailFragment : BaseFragment(), SongListView {

    private lateinit var adapter: SongListAdapter

    private lateinit var playlistDetailsPresenter: SongListPresenter

    override fun layoutId(): Int
        = R.layout.fragment_playlist_detail


    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateToolbarMargins(true)
        (activity as MainActivity).supportActionBar!!.setTitle(arguments!!.getString("playlistName"))


    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        playlistDetailsPresenter = (fragmentComponent as FragmentComponentImpl).configPersistentComponent.songListPresenterProvider.get()
        playlistDetailsPresenter.view = this


        val playlistId = arguments!!.getLong("playlistID")
        arguments!!.getString("playlistName")


        val songsListView = requireView().findViewById<RecyclerView>(R.id.allSongsListView)
        songsListView.layoutManager = LinearLayoutManager(context)
        // playlistId holds the playlist id; it is the id passed to getPlaylistById below.
        playlistDetailsPresenter.playlistId = playlistId


        // This is never reassigned, so every row built below starts unselected.
        var selected = false
        val roomSongs: ArrayList<SongRoomModel> = ArrayList()

        // resolve every song id stored in the playlist to its database entry
        (playlistDetailsPresenter.dataManager.dataSource.playlistDao as PlaylistDaoImpl).getPlaylistById(playlistDetailsPresenter.playlistId).songsIdList.forEach {
            // Songs are fetched one at a time in the order of the stored id list, so roomSongs
            // keeps the playlist's order and any repeated ids.
            val song = playlistDetailsPresenter.dataManager.getSong(it)
            roomSongs.add(song)
        }

        val songsList = ArrayList<Song>()

        roomSongs.forEach {
            it.run {
                // The values are passed by position, so their order must match the Song
                // constructor's parameter order.
                songsList.add(Song(songId, songName, albumId, albumName, artistName, albumArtPath, songPath, artistId, selected))
            }

        }


        (playlistDetailsPresenter.view as PlaylistDetailFragment?)?.apply {
            adapter = SongListAdapter(context!!, songsList)
            requireView().findViewById<RecyclerView>(R.id.allSongsListView).adapter = adapter
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
