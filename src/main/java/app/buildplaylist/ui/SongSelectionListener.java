/*
 * With one abstract method, the interface can be implemented by a lambda.
 */
package app.buildplaylist.ui;

/**
 * Receives a song's checkbox change from the album page, with the song's album name and id.
 */
public interface SongSelectionListener {
    void selectSong(boolean isSelected, String albumName, long songId);
}
