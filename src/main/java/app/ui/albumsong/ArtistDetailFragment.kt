/*
 * Shows one artist's albums in a horizontal list and songs in a vertical list, and starts playback
 * when an item in either list is tapped. When the view is created, it injects and attaches the
 * presenter and reads the artist id from the arguments. It then stores the id on the presenter and
 * loads the artist, its albums and its songs through the presenter's data manager, handing each
 * result back through the presenter's view. Taps arrive through the song and album callbacks,
 * which build a playlist, pass it to the hosting MainActivity and record its id and type in the
 * data manager.
 */
package app.ui.albumsong

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumClickCallback
import app.data.model.AlbumRoomModel
import app.data.model.SongRoomModel
import app.data.viewmodel.MusicViewModel
import app.ui.base.BaseFragment
import app.ui.home.SongClickListener
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import javax.inject.Inject

class ArtistDetailFragment : BaseFragment(), ArtistDetailView, SongClickListener, AlbumClickCallback {

    @Inject
    lateinit var artistDetailPresenter: ArtistDetailPresenter

    /**
     * Stays 0 when the fragment has no arguments bundle; Bundle.getLong also yields 0 when the
     * "artistID" key is absent.
     */
    private var artistId: Long = 0

    /**
     * Looked up again on every access; view!! throws if read before onCreateView has returned a
     * view or after that view is destroyed.
     */
    private val albumRView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.albumRView)!!
    private val songsRView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.songsRView)!!

    override fun layoutId(): Int {
        return R.layout.fragment_artist_detail
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the presenter is touched, since artistDetailPresenter is lateinit and is
        // filled only by this injection, using the component built in BaseFragment.onCreate.
        fragmentComponent().inject(this)
        artistDetailPresenter.onAttach(this)
        val mViewModel = ViewModelProviders.of(activity!!).get(MusicViewModel::class.java)

        val args = arguments
        if (args != null) {
            artistId = args.getLong("artistID")
        }

        // The presenter's artistId field holds the artist id on this screen; the lookups below read
        // it back.
        artistDetailPresenter.artistId = artistId

        val artist = artistDetailPresenter.dataManager.getArtist(artistDetailPresenter.artistId)
        artistDetailPresenter.checkViewAttached()

        artistDetailPresenter.view?.setActionBarTitle(artist.artistTitle)

        val albumList: MutableList<AlbumRoomModel> = ArrayList()
        // Each album id on the artist is resolved one at a time, so the adapter shows albums in
        // the artist's own order.
        for (id in artist.artistAlbumIDList) {
            albumList.add(artistDetailPresenter.dataManager.getAlbumById(id))
        }
        artistDetailPresenter.checkViewAttached()

        artistDetailPresenter.view?.setAdapterAlbum(albumList)

        // Capture all songs by the artist
        val artistSongs = artistDetailPresenter.dataManager.getSongsByArtist(artistDetailPresenter.artistId)

        artistDetailPresenter.view?.setAdapterSong(artistSongs)



    }

    override fun onSongClick(position: Int, songId: Long) {

    }

    /**
     * songListId is passed to getSongsByArtist, so it is used as an artist id and also becomes the
     * stored playlist id; if no song matches songId, currentSong stays null and is passed on as
     * null.
     */
    override fun onSongIdClick(songId:Long, songListId: Long){
        val artistSongs = artistDetailPresenter.dataManager.getSongsByArtist(songListId)

        var currentSong: SongRoomModel? = null
        for(song in artistSongs) {
            if (song.songId == songId) {
                currentSong = song
                break
            }
        }

        artistDetailPresenter.checkViewAttached()
        // The same type string and id go both to the activity and to the data manager, so the two
        // agree on the current playlist.
        artistDetailPresenter.view?.startPlaylist(artistSongs, currentSong, "PlaylistArtist", songListId)
        artistDetailPresenter.dataManager.setCurrentPlaylistId(songListId)
        artistDetailPresenter.dataManager.setCurrentPlaylistType("PlaylistArtist")
    }

    override fun onAlbumSelected(albumId: Long) {
        val albumSongs = artistDetailPresenter.dataManager.getSongsByAlbum(albumId)
        artistDetailPresenter.checkViewAttached()

        // Playback starts at the album's first song, so the album must hold at least one song; an
        // empty list throws here.
        val currentSong = albumSongs[0]
        artistDetailPresenter.checkViewAttached()
        artistDetailPresenter.view?.startPlaylist(albumSongs, currentSong, "PlaylistAlbum", albumId)
        artistDetailPresenter.dataManager.setCurrentPlaylistId(albumId)
        artistDetailPresenter.dataManager.setCurrentPlaylistType(
            "PlaylistAlbum"
        )
    }

    override fun setAdapterAlbum(albumList: List<AlbumRoomModel>) {
        // A null context means the fragment is detached, and the list is then left without an
        // adapter.
        if (context != null) {
            val adapter = AlbumAdapter(context!!, albumList, this)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            albumRView.layoutManager = layoutManager
            albumRView.setAdapter(adapter)
        }
    }

    override fun setAdapterSong(artistSongs: List<SongRoomModel>) {
        if (context != null) {
            // Unlike the album list, this one keeps LinearLayoutManager's default vertical
            // orientation.
            val adapter = SongAdapter(context!!, artistSongs, this)
            val layoutManager = LinearLayoutManager(context)
            songsRView.layoutManager = layoutManager
            songsRView.setAdapter(adapter)
        }
    }

    override fun onResume() {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        super.onResume()
        (activity as MainActivity).updateToolbarMargins(true)
    }

    override fun startPlaylist(
        currentPlaylist: List<SongRoomModel?>, currentSong: SongRoomModel?,
        playlistType: String, playlistId: Long
    ) {
        // Skipped while detached, so a tap arriving then starts nothing.
        if (activity != null) {
            (activity as MainActivity).setPlaylist(currentPlaylist, currentSong, playlistType, playlistId)
        }
    }

    override fun setActionBarTitle(artistTitle: String) {
        (activity as MainActivity).supportActionBar!!.title = artistTitle
    }

}
