/*
 * Shows the user's playlists and the dialog for creating a new one. In onViewCreated the fragment
 * injects its presenter, registers as the presenter's view, gets the activity-scoped
 * MusicViewModel and asks the presenter to show playlists. It also wires the create button to a
 * name dialog tinted with the color hex stored in the data manager. onStart requests the playlists
 * again, and onResume sets up the MainActivity toolbar. showPlaylistDetails, the
 * PlaylistClickListener callback, pushes a PlaylistDetailFragment carrying the playlist id and
 * name. A small id-to-view cache is kept and cleared in onDestroyView.
 */
package app.playlist.create

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ui.ids.ViewIds
import app.data.viewmodel.MusicViewModel
import app.ui.base.BaseFragment
import app.playlist.song.PlaylistDetailFragment
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject

class PlaylistFragment : BaseFragment(), PlaylistView, PlaylistClickListener {

    @Inject
    lateinit var presenter: PlaylistPresenter

    override fun layoutId(): Int {
        return R.layout.fragment_playlist
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is asked for again when the fragment comes back into
        // view.
        presenter.showPlaylists()
    }

    override fun onResume() {
        // Toolbar state is reapplied on every resume; the casts assume a MainActivity host, and
        // supportActionBar!! throws if it has no action bar.
        super.onResume()
        (activity as MainActivity).updateToolbarMargins(false)
        (activity as MainActivity).supportActionBar!!.setTitle(resources.getString(R.string.title_playlist))
        (activity as MainActivity).resetNavigationTranslation()
        (activity as MainActivity).showActionBar()
    }

    override fun showPlaylistDetails(playlistId: Long, playlistName: String) {
        val playlistDetailFragment: Fragment = PlaylistDetailFragment()
        // The id and name travel in the arguments Bundle under the keys "playlistID" and
        // "playlistName".
        val args = Bundle()
        args.putLong("playlistID", playlistId)
        args.putString("playlistName", playlistName)
        playlistDetailFragment.arguments = args
        // When the fragment is detached, the detail fragment is built but never shown.
        if (activity != null) {
            (activity as MainActivity).showFragment(
                "tab_playlist",
                playlistDetailFragment,
                true,
                "playlistDetailsFragment",
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before presenter is touched, since it is lateinit.
        fragmentComponent().inject(this)
        presenter.view = this

        //Activity-scoped view model
        ViewModelProviders.of(activity!!).get(MusicViewModel::class.java)

        //Call presenter
        presenter.showPlaylists()


        //Handling UI work
        requireView().findViewById<ImageView>(ViewIds.createPlaylistBtn).setOnClickListener {
                presenter.checkViewAttached()
                if (presenter.view != null) {
                    // !! throws if no color is stored, and Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    val btnColor = presenter.dataManager.getColorHex()!!
                    //Open Dialog for creating the playlist
                    val btnColors = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_focused),
                            intArrayOf(android.R.attr.state_pressed)
                        ), intArrayOf(
                            Color.parseColor(btnColor),
                            Color.parseColor(btnColor),
                            Color.parseColor(btnColor),
                            Color.parseColor(btnColor),
                            Color.parseColor(btnColor)
                        )
                    )
                    val builder = AlertDialog.Builder(context!!)
                    val inflater = layoutInflater
                    // Inflated with a null root because the dialog supplies the parent through
                    // setView.
                    val dialogView = inflater.inflate(R.layout.layout_playlist_name, null)
                    builder.setView(dialogView)
                    val playlistName =
                        dialogView.findViewById<EditText>(ViewIds.playlistNameEditTxt)
                    // Every state in btnColors maps to the same parsed color, so the field's
                    // background tint does not change with state.
                    playlistName.backgroundTintList = btnColors
                    val errorMsgTxt = dialogView.findViewById<TextView>(ViewIds.errorMsgTxt)

                    // The OK button is registered with no listener; the dialog, the name field and
                    // the error text go to CreatePlaylistShowListener, which runs once the dialog
                    // is shown.
                    builder.setPositiveButton(getString(R.string.ok_text), null)
                    builder.setNegativeButton(
                        getString(R.string.cancel_text),
                        HideKeyboardClickListener(this, playlistName)
                    )
                    val alertDialog = builder.create()
                    // The focus listener gets the built dialog, so it has to be attached after
                    // create().
                    playlistName.onFocusChangeListener =
                        ShowKeyboardFocusListener(alertDialog)
                    alertDialog.setOnShowListener(
                        CreatePlaylistShowListener(
                            this,
                            alertDialog,
                            playlistName,
                            errorMsgTxt
                        )
                    )
                    alertDialog.show()
                    // AlertDialog creates its buttons during show(), so getButton would return
                    // null before that, and the colors can only be set here.
                    val rightOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    rightOk.setTextColor(Color.parseColor(btnColor))
                    val rightCancel =
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    rightCancel.setTextColor(Color.parseColor(btnColor))
                }
            }

    }

    /**
     * Created lazily on the first lookup, and cleared but not dropped in clearFindViewByIdCache.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks views up by id once and keeps them until clearFindViewByIdCache; null while there is no
     * view.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache!![viewId]
        // A null result is stored too, and since a stored null counts as a miss, that id is looked
        // up again on the next call.
        if (cachedView == null) {
            // Returns null while the fragment has no view, without caching anything.
            val view: View = view ?: return null
            cachedView = view.findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }

    fun clearFindViewByIdCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from the destroyed hierarchy being handed out after the view
        // is recreated.
        clearFindViewByIdCache()
    }
}
