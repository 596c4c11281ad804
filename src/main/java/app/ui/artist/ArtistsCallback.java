/*
 * One-method callback that passes on the id of a tapped artist.
 */
package app.ui.artist;

/**
 * Receives the id of a tapped artist row.
 */
public interface ArtistsCallback {
    void showArtistDetail(long artistId);
}
