/*
 * Stores a checkbox change on the bound song's isSelected flag and passes the new state, the
 * song's album and its id to the adapter's selection listener. Checking and unchecking go through
 * the same two steps.
 */
package app.buildplaylist.ui;

import android.widget.CompoundButton;

public final class SongCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SongAdapter             adapter;
    public final LibraryPresenter.Song song;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            song.isSelected = isChecked;

            // The adapter's listener must be an AlbumFragment; any other implementation fails this
            // cast.
            ((AlbumFragment) adapter.selectionListener).selectSong(isChecked, song.album, song.id);

        } else {
            song.isSelected = isChecked;
            ((AlbumFragment) adapter.selectionListener).selectSong(isChecked, song.album, song.id);
        }
    }

    public SongCheckChangeListener(SongAdapter adapter, LibraryPresenter.Song song) {
        this.adapter = adapter;
        this.song = song;
    }
}
