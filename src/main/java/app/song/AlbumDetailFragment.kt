/*
 * Shows the songs of one album with its art and title, plus a button that starts playing the
 * album. The album id comes from the fragment arguments. onViewCreated passes it to the presenter
 * as selectedId, loads the album's songs into the list, and takes the thumbnail and title from the
 * first song. findCachedView stores findViewById results in viewCache. onDestroyView clears that
 * cache so a later view hierarchy never gets views from a destroyed one. The button loads the
 * songs again for selectedId, passes them to MainActivity.setPlaylist through openPlaylist, and
 * records the album as the current playlist.
 */
package app.song

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.converters.Constants
import app.data.model.SongRoomModel
import app.data.viewmodel.MusicViewModel
import app.di.component.ConfigPersistentComponentImpl
import app.ui.base.BaseFragment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File

class AlbumDetailFragment : BaseFragment(), AlbumDetailView, SongClickCallback {
    override fun layoutId(): Int = R.layout.fragment_album_detail

    lateinit var albumDetailPresenter: AlbumDetailPresenter
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var albumId: Long = 0L
    lateinit var songAdapter: SongAdapter
    private var viewCache: HashMap<Int, View>? = null

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.hideActionBar()
        mainActivity.resetNavigationTranslation()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so a missing id loads the songs of
            // album 0.
            albumId =
                bundle.getLong(Constants.getAlbumIdKey()) // Use default value if albumId is missing
        }

        albumDetailPresenter = (fragmentComponent as ConfigPersistentComponentImpl.FragmentComponentImpl)
            .configPersistentComponent
            .albumDetailPresenterProvider.get()
        albumDetailPresenter.view = this
        val activityViewModel = ViewModelProviders.of(activity!!)[MusicViewModel::class.java]
        val context = context!!
        // Initialize the adapter with an empty list initially
        songAdapter = SongAdapter(context, emptyList(), this)
        // The adapter is attached once here; later updateUI calls only replace its song list.
        view.findViewById<RecyclerView>(R.id.allSongsListView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
        }
        // The click listener reads selectedId rather than albumId, so this must be set before the
        // button is tapped.
        albumDetailPresenter.selectedId = albumId
        albumDetailPresenter.attachView()
        val songs = albumDetailPresenter.dataManager.getSongsByAlbum(albumId)
        // For an empty album the list stays empty and the thumbnail and title keep their layout
        // defaults, since songs[0] would throw.
        if (songs.isNotEmpty()) {
            albumDetailPresenter.view?.updateUI(songs)
            // Art and title come from the first song alone, on the assumption that every song in
            // the list shares them.
            albumDetailPresenter.view?.updateThumbnail(songs[0].albumArtPath)
            albumDetailPresenter.view?.updateTitle(songs[0].albumName)
        }

        (findCachedView(R.id.floatingActionButton) as FloatingActionButton).setOnClickListener {
            // Songs are loaded again when the button is clicked. An album with no songs starts
            // nothing, because the first song is the track that starts.
            val presenter = albumDetailPresenter
            // The cast above throws if findCachedView returns null, so the layout must contain the
            // button.
            val albumSongs = presenter.dataManager.getSongsByAlbum(presenter.selectedId)
            val selectedTrack = albumSongs.firstOrNull() ?: return@setOnClickListener
            presenter.attachView()
            // openPlaylist is reached through presenter.view, so playback is not started when that
            // reference is null, though the playlist id and type below are still recorded.
            presenter.view?.openPlaylist(albumSongs, selectedTrack, Constants.getPlaylistAlbumType(), presenter.selectedId)
            // Remember the album and the playlist type as the current playlist
            presenter.dataManager.setCurrentPlaylistId(presenter.selectedId)
            presenter.dataManager.setCurrentPlaylistType(Constants.getPlaylistAlbumType())
        }


    }
    override fun updateUI(songs: List<SongRoomModel>) {
        // notifyDataSetChanged rebinds every row, because the whole list is replaced.
        songAdapter.songs = songs
        songAdapter.notifyDataSetChanged()
    }

    override fun updateThumbnail(artPath: String?) {
            // A null path loads the bundled default art; otherwise the path is loaded as a local
            // file URI.
            val requestBuilder = if (artPath == null || context == null) {
                Glide.with(context!!)
                    .load(R.drawable.default_album_art)
            } else {
                Glide.with(context!!)
                    .load(Uri.fromFile(File(artPath)))
            }

            requestBuilder
                .apply(RequestOptions.noAnimation())
                .placeholder(R.drawable.default_album_art)
                .into(findCachedView(
                    R.id.albumThumbnailImg) as ImageView)
    }

    override fun updateTitle(title: String) {
        (findCachedView(R.id.title) as TextView?)?.apply {
            text = title
        }

    }

    /**
     * Creates the map on first use, looks an id up in the current root view on a miss, and caches
     * only views that are found. It returns null when there is no root view or no matching id;
     * misses are not cached, so they are looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            view?.let { viewCache!![id] = it }
        }

        return view
    }

    override fun openPlaylist(currentPlaylist: MutableList<SongRoomModel>, selectedTrack: SongRoomModel?, playlistAlbum: String, albumId: Long) {
        // The playlist is handed over only while an activity is attached.
        if (activity  != null)
        (activity as MainActivity).setPlaylist(currentPlaylist, selectedTrack,playlistAlbum, albumId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        // Called from onDestroyView, so views from the old hierarchy are not returned after the
        // view is recreated.
        viewCache?.clear()
    }


}
