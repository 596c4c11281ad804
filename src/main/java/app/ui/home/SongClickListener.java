package app.ui.home;

/**
 * Row click callbacks. Each one receives the row position and the song id.
 */
public interface SongClickListener {
    void onSongClick(int position, long songId);

    void onSongIdClick(long songId, long parentId);
}
