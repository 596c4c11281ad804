/*
 * Click handler for one song row. It reports the position and song id captured at bind time to the
 * adapter's SongClickListener through onSongClick, which fails if song is null.
 */
package app.ui.home;

import android.view.View;

import app.data.model.SongRoomModel;

public final class SongItemClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;
    public final SongRoomModel song;

    @Override
    public final void onClick(View view) {
        adapter.songClickListener.onSongClick(position, song.songId);
    }

    public SongItemClickListener(SongAdapter adapter, int position, SongRoomModel song) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }
}
