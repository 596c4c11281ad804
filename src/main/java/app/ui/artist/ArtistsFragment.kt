/*
 * Lists artists vertically and opens an artist's detail screen when one is tapped. On view
 * creation it gets a presenter from the injected component, sets itself as the presenter's view
 * and attaches it. It then loads each artist from getAllArtists again by artistId, keeps the first
 * record for each id, and passes the result to updateUI. onResume sets the title and adjusts the
 * toolbar and navigation of the host, which must be MainActivity.
 */
package app.ui.artist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.converters.Constants
import app.data.model.ArtistRoomModel
import app.di.component.ConfigPersistentComponentImpl
import app.ui.albumsong.ArtistDetailFragment
import app.ui.base.BaseFragment
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity

class ArtistsFragment : BaseFragment(), ArtistView, ArtistsCallback {


    override fun layoutId(): Int = R.layout.fragment_artist
    lateinit var artistPresenter: ArtistPresenter
    private var cachedViews: HashMap<Int, View>? = null

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.updateToolbarMargins(true)
        // supportActionBar!! throws if the host activity has no action bar set.
        mainActivity.supportActionBar!!.setTitle(getString(R.string.title_artists))
        mainActivity.resetNavigationTranslation()
        mainActivity.showActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        artistPresenter = (fragmentComponent as ConfigPersistentComponentImpl.FragmentComponentImpl)
            .configPersistentComponent
            .artistPresenterProvider.get()
        artistPresenter.view = this
        artistPresenter.attachView()
        // Load every artist again by its id
        val artists = ArrayList<ArtistRoomModel>()
        // The loop makes one getArtist call per entry. For example, ids 4, 7, 4 give three
        // lookups, and distinctBy then keeps 4 and 7 in the order they first appear.
        for (artist in artistPresenter.dataManager.getAllArtists()) {
            artists.add(artistPresenter.dataManager.getArtist(artist.artistId))
        }
        // Show each artist only once
        artistPresenter.view?.updateUI(artists.distinctBy { it.artistId }.toMutableList())
    }


    override fun updateUI(artists: List<ArtistRoomModel>) {
        // Both context!! and view!! throw outside the span between onViewCreated and
        // onDestroyView.
        val context = context!!
        // A new adapter and layout manager replace the old ones on each call.
        val artistAdapter = ArtistAdapter(context, artists, this)
        view!!.findViewById<RecyclerView>(R.id.artistListView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = artistAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun showArtistDetail(artistId: Long) {
        val fragment = ArtistDetailFragment() // Create an instance of the fragment
        val bundle = Bundle()
        // ArtistDetailFragment reads the id back from its arguments under this key.
        bundle.putLong(Constants.getArtistIdKey(), artistId)
        fragment.arguments = bundle

        // Nothing happens if the fragment is detached when an artist is tapped.
        if (activity != null ) {
            (activity as MainActivity).showFragment(Constants.getTabRepoKey(),fragment, true, "", false)
        }

    }
}
