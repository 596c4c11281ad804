package app.playlist.artist

import android.widget.CompoundButton
import app.buildplaylist.ui.LibraryPresenter.Song
import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity

class AlbumCheckListener internal constructor(private val owner: ArtistSongAdapter, private val holder: ArtistSongViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only checking is forwarded; unchecking neither clears selected nor notifies the
        // activity.
        if (isChecked) {
            (holder.song as Song).selected = isChecked
            // This cast throws if artistClickListener is not a PlaylistArtistFragment.
            val listener = owner.artistClickListener as PlaylistArtistFragment
            val albumName = (holder.song as Song).album
            val albumId = (holder.song as Song).id
            // Skipped while the fragment is detached.
            if (listener.activity != null) {
                (listener.activity as BuildPlaylistActivity).updateSongSelection(isChecked, albumName, albumId)
            }
        }
    }
}
