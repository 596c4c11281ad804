package app.playlist.all;

/**
 * Empty marker interface; SongListAdapter only stores it and SongCheckListener casts it back to
 * PlaylistAllFragment.
 */
public interface PlaylistAllClickListener {
}
