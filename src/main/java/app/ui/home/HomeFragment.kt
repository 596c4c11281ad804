/*
 * Lists every song from the data manager and turns a tap on one into an all-songs playlist for
 * MainActivity. onViewCreated takes a presenter from the fragment component and an activity-scoped
 * MusicViewModel, fills the list through setSongs and registers two observers, which onDestroyView
 * removes again. Taps go through onSongClick and setPlaylist to the activity, and a checkable
 * button's changes go through onCheckedChanged to togglePlayback. View lookups go through an id
 * cache that is emptied when the view is destroyed.
 */
package app.ui.home

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.SongRoomModel
import app.data.viewmodel.MusicViewModel
import app.ui.base.BaseFragment
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity

class HomeFragment : BaseFragment(), SongsView,
    SongClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var homePresenter: SongsPresenter
    private lateinit var viewModel: MusicViewModel

    private lateinit var songDataObserver: Observer<SongRoomModel>
    private lateinit var isPlayingObserver: Observer<Boolean>

    override fun layoutId(): Int =
        R.layout.fragment_home
    private val LOG_TAG = "HomeFragmentLog"

    /**
     * Casts the host to MainActivity, so this fragment works only inside it; the toolbar margins
     * and title are reset each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateToolbarMargins(false)
        (activity as MainActivity).supportActionBar!!.title = resources.getString(R.string.title_home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.homePresenter = fragmentComponent()
            .songsPresenter()

        // The presenter's view must be set before the view?.setSongs call below, or that call does
        // nothing.
        homePresenter.view = this
        // Scoped to the activity, so the same MusicViewModel instance is shared with the activity
        // and its other fragments; activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(MusicViewModel::class.java)

        homePresenter.checkViewAttached()
        homePresenter.view?.setSongs(homePresenter.dataManager.getAllSongs())

        songDataObserver = SongDataObserver()
        viewModel.getRoomSong().observe(this, songDataObserver)

        isPlayingObserver = PlayingObserver()
        // This observer's lifecycle owner is the activity, so it would outlive this view;
        // onDestroyView removes it explicitly.
        viewModel.getPlaying().observe(this.activity!!, isPlayingObserver)

    }

    /**
     * Each call builds a new adapter and sets a divider and layout manager on the cached
     * RecyclerView; the view must already exist, since findCachedView otherwise returns null and
     * the !! throws.
     */
    override fun setSongs(songs: List<SongRoomModel>) {
        val songsListAdapter = SongAdapter(context!!, songs, this)
        (findCachedView(R.id.allSongsListView)!! as RecyclerView).addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        (findCachedView(R.id.allSongsListView)!! as RecyclerView).layoutManager =
            LinearLayoutManager(context)
        (findCachedView(R.id.allSongsListView)!! as RecyclerView).adapter = songsListAdapter
    }

    override fun setPlaylist(
        currentPlaylist: List<SongRoomModel>,
        song: SongRoomModel,
        playlistType: String,
        id: Long
    ) {
        if (activity != null) {
            (activity as MainActivity).setPlaylist(currentPlaylist, song, playlistType, id)
        }
    }

    override fun onSongClick(position: Int, id: Long) {
        homePresenter.checkViewAttached()

        val songsListModel = homePresenter.dataManager.getAllSongs()

        // Looks up the tapped song by id in a fresh list; if no song has that id, the !! throws.
        val song = homePresenter.dataManager.getAllSongs()
            .find { candidate -> candidate.songId == id }!!


        homePresenter.view?.setPlaylist(
            songsListModel,
            song,
            "PlaylistAllSongs",
            id
        )

        homePresenter.dataManager.setCurrentPlaylistId(id)
        homePresenter.dataManager.setCurrentPlaylistType("PlaylistAllSongs")

    }

    override fun onSongIdClick(songId: Long, parentId: Long) {
    }


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (activity != null) {
            // isPressed limits this to user touches, so setChecked calls made in code are ignored;
            // a checked state calls togglePlayback(false) and an unchecked state calls
            // togglePlayback(true).
            if (isChecked && buttonView!!.isPressed) {
                Log.e(LOG_TAG, "CheckedChanged Pausing")
                (activity as MainActivity).togglePlayback(false)
            } else if (!isChecked && buttonView!!.isPressed) {
                Log.e(LOG_TAG, "CheckedChanged Playing")
                (activity as MainActivity).togglePlayback(true)
            }
        }
    }

    class SongDataObserver : Observer<SongRoomModel> {
        override fun onChanged(t: SongRoomModel?) {
        }

    }

    class PlayingObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
        }

    }


    //Cache
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Finds view from fragment
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache!![viewId]
        // A missing entry and a cached null both trigger a new findViewById; while the fragment
        // has no view, nothing is cached and null is returned.
        if (cachedView == null) {
            val view: View = view ?: return null
            cachedView = view.findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }


    /**
     * Empties view cache
     */
    override fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    /**
     * Make sure to clean up any views when fragment is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getRoomSong().removeObserver(songDataObserver)
        viewModel.getPlaying().removeObserver(isPlayingObserver)
        // Clearing the cache stops later lookups from returning views of the destroyed layout.
        clearViewCache()
    }


}
