/*
 * Checkbox listener for a song row in the artist list: it records the new checked state on the
 * song and forwards it, with the song's album and id, to BuildPlaylistActivity.
 */
package app.playlist.artist

import android.widget.CompoundButton
import app.buildplaylist.ui.LibraryPresenter.Song
import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity
import kotlin.jvm.internal.Ref

/**
 * songRef is a mutable box, so the song used is whatever the box holds at the moment of the
 * change, not at creation.
 */
class ArtistSongCheckListener internal constructor(private val owner: ArtistSongAdapter, private val songRef: Ref.ObjectRef<Song>) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking and unchecking both set selected and notify the activity.
        run {
            songRef.element.isSelected = isChecked
            // This cast throws if artistClickListener is not a PlaylistArtistFragment.
            val listener = owner.artistClickListener as PlaylistArtistFragment
            val albumName = songRef.element.album
            val songId = songRef.element.id
            // Skipped while the fragment is detached.
            if (listener.activity != null) {
                (listener.activity as BuildPlaylistActivity).updateSongSelection(isChecked, albumName, songId)
            }
        }
    }
}
