/*
 * Empty callback type; the artist fragment implements it and the adapters pass it down.
 */
package app.playlist.artist;

public interface ArtistClickListener {
}
