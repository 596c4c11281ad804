package app.ui.home;

/**
 * Row click callbacks: onSongClick receives the row position and the song id, onSongIdClick
 * the song id and its parent (artist) id.
 */
public interface SongClickListener {
    void onSongClick(int position, long songId);

    void onSongIdClick(long songId, long parentId);
}
