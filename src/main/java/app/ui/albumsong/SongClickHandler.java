/*
 * Forwards a tap on a song's image to the adapter's SongClickListener, passing the song id and
 * artist id captured at bind time.
 */
package app.ui.albumsong;

import android.view.View;

import app.data.model.SongRoomModel;

public final class SongClickHandler implements View.OnClickListener {

    public final SongAdapter adapter;
    public final SongRoomModel song;

    public SongClickHandler(SongAdapter adapter, SongRoomModel song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        adapter.songClickListener.onSongIdClick(song.songId, song.artistId);
    }
}
