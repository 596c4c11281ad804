/*
 * Forwards a tap on an artist row to the adapter's ArtistsCallback, asking it to show the detail
 * for the artist captured at construction.
 */
package app.ui.artist;

import android.view.View;

import app.data.model.ArtistRoomModel;

public final class ArtistClickHandler implements View.OnClickListener {

    public final ArtistAdapter adapter;
    public final ArtistRoomModel artist;

    public ArtistClickHandler(ArtistAdapter adapter, ArtistRoomModel artist) {
        this.adapter = adapter;
        this.artist = artist;
    }

    @Override
    public final void onClick(View v) {
        adapter.artistClickListener.showArtistDetail(artist.artistId);
    }
}
