/*
 * Callback that takes a playlist's id and name and opens that playlist.
 */
package app.playlist.create;

/**
 * Opens a playlist's details; PlaylistAdapter calls it for a row tap or its play button.
 */
public interface PlaylistClickListener {
    void showPlaylistDetails(long playlistId, String playlistName);
}
