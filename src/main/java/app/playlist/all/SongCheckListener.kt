/*
 * Handles a checkbox toggle on one row of the song list. When the user presses it, the new
 * selection is stored on that row's song, and the song's title and id are passed to the hosting
 * build-playlist screen.
 */
package app.playlist.all

import android.widget.CompoundButton
import com.nortavex.music.features.buildplaylist.BuildPlaylistActivity

class SongCheckListener internal constructor(private val owner: SongListAdapter, private val position: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // only react to user taps, not to programmatic state changes
        if (buttonView.isPressed) {
            owner.songs[position].isSelected = isChecked
            // The cast throws if the adapter's listener is not a PlaylistAllFragment. The activity
            // null check below skips forwarding while the fragment is detached.
            val listener = owner.listener as PlaylistAllFragment
            val songName = owner.songs[position].title
            val songId = owner.songs[position].id
            if (listener.activity != null) {
                (listener.activity as BuildPlaylistActivity).updateSongSelection(isChecked, songName, songId)
            }
        }
    }
}
