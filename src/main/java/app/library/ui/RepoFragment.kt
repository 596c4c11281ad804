/*
 * Implements the library tab as a fragment with two text entries, one for albums and one for
 * artists. Each tap builds a new `AlbumsFragment` or `ArtistsFragment` and asks
 * `MainActivity.showFragment` to display it under the "tab_repo" tag. `onStart` resets the toolbar
 * margins, sets the library title and resets the navigation translation.
 */
package app.library.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.album.AlbumsFragment
import app.ui.artist.ArtistsFragment
import app.ui.base.BaseFragment
import app.ui.ids.ViewIds
import app.converters.Constants
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import javax.inject.Inject

class RepoFragment : BaseFragment(), RepoView {

    @Inject
    lateinit var repoPresenter: RepoPresenter

    override fun layoutId(): Int
        = R.layout.fragment_repo

    /**
     * `index` 0 opens albums, 1 opens artists, and any other value throws `IllegalStateException`
     * on click.
     */
    class RepoClickListener(
        val index:Int,
        private val fragment: RepoFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {

                0 -> {

                    val albumsFragment=AlbumsFragment()

                    // When the fragment is detached `activity` is null and the tap does nothing.
                    // Otherwise it is cast to `MainActivity`.
                    if (fragment.activity != null) {
                        val activity = fragment.activity as MainActivity
                        Constants.Analytics.getInstance()
                        // The album and artist branches call `showFragment` with the same tag and
                        // flags and differ only in the fragment passed.
                        activity.showFragment(
                            "tab_repo",
                            albumsFragment,
                            true,
                            "",
                            false
                        )
                    }

                }

                1 -> {


                    val artistsFragment=ArtistsFragment()
                    if (fragment.activity != null) {
                        val activity = fragment.activity as MainActivity
                        Constants.Analytics.getInstance()
                        activity.showFragment(
                            "tab_repo",
                            artistsFragment,
                            true,
                            "",
                            false
                        )
                    }


                }


                else -> {
                    throw IllegalStateException()
                }

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentComponent().inject(this)
        // Runs after injection, because `repoPresenter` is `lateinit` and the access throws until
        // `inject` has set it.
        repoPresenter.view = this


        requireView().findViewById<TextView>(ViewIds.textViewAlbum).setOnClickListener(RepoClickListener( 0,this))
        requireView().findViewById<TextView>(ViewIds.textViewArtist).setOnClickListener(RepoClickListener(1,this))


    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).updateToolbarMargins(false)

        // `supportActionBar!!` throws if the hosting `MainActivity` has no action bar set.
        val actionBar = (activity as MainActivity).supportActionBar!!

        actionBar.title = resources.getString(R.string.title_lib)

        (activity as MainActivity).resetNavigationTranslation()
    }
}
