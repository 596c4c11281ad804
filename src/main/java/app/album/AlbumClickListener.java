/*
 * Forwards a tap on one album card to the adapter's AlbumClickCallback, passing the albumId of the
 * album captured when the card was bound.
 */
package app.album;

import android.view.View;

import app.data.model.AlbumRoomModel;

/**
 * Click listener for an album card
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final AlbumRoomModel album;


    public AlbumClickListener(final AlbumAdapter adapter, AlbumRoomModel album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    final public void onClick(View view) {
        adapter.albumClickListener.onAlbumSelected(album.albumId);
    }
}
