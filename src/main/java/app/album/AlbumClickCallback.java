/*
 * Receives the albumId of an album card the user tapped.
 */
package app.album;

public interface AlbumClickCallback {
    void onAlbumSelected(long albumId);
}
