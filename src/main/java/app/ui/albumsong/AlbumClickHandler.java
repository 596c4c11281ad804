package app.ui.albumsong;

import android.view.View;

import app.data.model.AlbumRoomModel;

/**
 * Handles clicks on an album row and passes the album id to the click callback.
 */
public final class AlbumClickHandler implements View.OnClickListener {

    public final AlbumAdapter adapter;
    /**
     * The album is fixed when the handler is made. A rebind installs a new handler rather than
     * updating this one.
     */
    public final AlbumRoomModel album;

    public AlbumClickHandler(AlbumAdapter adapter, AlbumRoomModel album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        adapter.albumClickListener.onAlbumSelected(album.albumId);
    }
}
