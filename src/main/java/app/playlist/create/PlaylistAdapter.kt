/*
 * Binds a list of playlist rows, any of which may be null, to item_playlist views. Each row shows
 * the playlist name, a one-letter cover and a song count. Tapping the row or its play button calls
 * clickListener.showPlaylistDetails with that playlist's id and name. A null entry still takes up
 * a position, but only its text is blanked.
 */
package app.playlist.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.model.PlaylistRoomModel
import com.nortavex.music.R
import java.util.Locale

class PlaylistAdapter(
    val context: Context,
    val playlists: List<PlaylistRoomModel?>,
    val clickListener: PlaylistClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        return PlaylistViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as PlaylistViewHolder
        val playlistRoomModel = playlists[pos]
        // A null entry clears the title and count so a recycled holder does not keep the previous
        // row's text; the cover text and click listeners are left as they were.
        if (playlistRoomModel == null) {
            viewHolder.titleView.text = null
            viewHolder.songsCountView.text = null
        } else {
            // The name also feeds the cover letter below, and an empty name makes first() throw
            // NoSuchElementException.
            viewHolder.titleView.text = playlistRoomModel.playlistName
            // coverView is a TextView, so the cover shows the first letter of the name,
            // uppercased in the device locale.
            viewHolder.coverView.text = playlistRoomModel.playlistName.first().toString().uppercase(Locale.getDefault())
            // For example, totalSongs 12 gives "12 Songs".
            viewHolder.songsCountView.text = "" + playlistRoomModel.totalSongs + " " + "Songs"
            // Listeners are set again on every bind so that each lambda captures the model now at
            // this position.
            viewHolder.motionLayout.setOnClickListener { clickListener.showPlaylistDetails(playlistRoomModel.playlistId, playlistRoomModel.playlistName) }
            viewHolder.playButton.setOnClickListener { clickListener.showPlaylistDetails(playlistRoomModel.playlistId, playlistRoomModel.playlistName) }

        }
    }

    override fun getItemCount(): Int {
        // Null entries are counted too.
        return playlists.size
    }

    /**
     * Looks up the five child views once per inflated row, so binding does no findViewById calls;
     * coverView is typed as a TextView.
     */
    class PlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val songsCountView: TextView = itemView.findViewById(R.id.textViewSongsCount)
        val titleView: TextView = itemView.findViewById(R.id.textViewPlaylistTitle)
        val coverView: TextView = itemView.findViewById(R.id.imageViewPlaylist)
        val motionLayout: ConstraintLayout = itemView.findViewById(R.id.motionLayout)
        val playButton : ImageView = itemView.findViewById(R.id.playPlaylistBtn)
    }

}
