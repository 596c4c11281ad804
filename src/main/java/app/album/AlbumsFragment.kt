/*
 * Shows every album from the data manager in a three-column grid and opens an album's detail
 * screen when one is tapped. On view creation it takes a presenter from the fragment's injected
 * component, sets itself as that presenter's view, attaches it, and then passes the album list to
 * updateUI. updateUI builds a new adapter and grid layout on each call. onResume sets the title
 * and adjusts the toolbar and navigation of the host, which must be MainActivity.
 */
package app.album

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.converters.GridSpacingDecoration
import app.converters.Constants
import app.data.model.AlbumRoomModel
import app.di.component.ConfigPersistentComponentImpl
import app.ui.base.BaseFragment
import app.song.AlbumDetailFragment
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity

class AlbumsFragment : BaseFragment(), AlbumsView, AlbumClickCallback {

    override fun layoutId(): Int = R.layout.fragment_album
    lateinit var albumPresenter: AlbumPresenter
    private var cachedViews: HashMap<Int, View>? = null

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if another activity hosts this fragment.
        val mainActivity = activity as MainActivity
        mainActivity.updateToolbarMargins(true)
        mainActivity.supportActionBar!!.setTitle(getString(R.string.title_albums))
        mainActivity.resetNavigationTranslation()
        mainActivity.showActionBar()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires BaseFragment's fragmentComponent to be a FragmentComponentImpl.
        albumPresenter = (fragmentComponent as ConfigPersistentComponentImpl.FragmentComponentImpl)
            .configPersistentComponent
            .albumPresenterProvider.get()
        albumPresenter.view = this
        albumPresenter.attachView()
        // The albums reach updateUI through presenter.view, so nothing is shown if that reference
        // is null after attachView.
        albumPresenter.view?.updateUI(albumPresenter.dataManager.getAllAlbums())
    }

    override fun updateUI(albums: List<AlbumRoomModel>) {
        // Both context!! and view!! throw unless the fragment is attached and its view exists, so
        // updateUI is only valid between onViewCreated and onDestroyView.
        val context = context!!
        val albumAdapter = AlbumAdapter(context, albums, this@AlbumsFragment)
        view!!.findViewById<RecyclerView>(R.id.albumGridList).apply {
            layoutManager = GridLayoutManager(context, 3) // 3 columns per row
            // This must equal the column count of the layout manager above, or the decoration
            // spaces the wrong cells.
            val spanCount = 3 // Number of columns
            // Spacing in pixels
            val spacing = (this@AlbumsFragment.resources.getDimension(R.dimen.dp_0).toInt() *
                    this@AlbumsFragment.resources.displayMetrics.density).toInt()
            addItemDecoration(GridSpacingDecoration(spanCount, spacing, false))
            adapter = albumAdapter // Assign the adapter
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }


    override fun onAlbumSelected(albumId: Long) {
        val fragment = AlbumDetailFragment() // Create an instance of the fragment
        val bundle = Bundle()
        // AlbumDetailFragment reads the id back under this key and falls back to 0 when the key is
        // absent.
        bundle.putLong(Constants.getAlbumIdKey(), albumId)
        fragment.arguments = bundle

        activity!!.supportFragmentManager.findFragmentByTag(Constants.getMainFragmentTag())
        // The detail screen is only shown while the fragment is attached to an activity.
        if (activity != null ) {
            (activity as MainActivity).showFragment(Constants.getTabRepoKey(),fragment, true, "", false)
        }

    }
}
