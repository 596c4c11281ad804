/*
 * Empty marker; SongClickListener casts it to AlbumDetailFragment to reach the presenter.
 */
package app.song;

public interface SongClickCallback {
}
