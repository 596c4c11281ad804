/*
 * Starts playback of the tapped song within its album. On a click it reaches the
 * AlbumDetailPresenter of the fragment behind the adapter's callback and loads every song with the
 * same albumId from the song DAO. It finds the tapped song in that list by songId and asks the
 * attached view to open the list as a playlist. After that it records the album as the current
 * playlist in MusicLibrary.
 */
package app.song;

import android.view.View;

import app.converters.Constants;
import app.data.model.SongRoomModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Helper class for song recyclerview
 */
public final class SongClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final SongRoomModel song;

    public SongClickListener(final SongAdapter adapter, SongRoomModel song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View it) {
        SongClickCallback callback = adapter.songClickListener;
        long albumId = song.albumId;
        long songId = song.songId;
        // The callback must be an AlbumDetailFragment with its presenter set, or this cast or the
        // check below throws.
        AlbumDetailPresenter presenter = ((AlbumDetailFragment) callback).albumDetailPresenter;
        SongRoomModel selectedSong = null;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumDetailPresenter");
            throw null;
        }
        // The query runs on the click thread each time, and the returned list, not the adapter's
        // list, becomes the playlist.
        List<SongRoomModel> albumSongs = presenter.dataManager.dataSource.songDao.getSongsByAlbumId(albumId);
        Iterator<SongRoomModel> iterator = albumSongs.iterator();
        // Look up the clicked song in the album's song list
        while (iterator.hasNext()) {
            SongRoomModel candidate = iterator.next();
            // Matching is by id, not by reference, because the list comes from a fresh query. For
            // example, tapping song 102 in an album with songs 101, 102 and 103 selects the second
            // entry; if no id matches, selectedSong stays null.
            if (candidate.songId == songId) {
                selectedSong = candidate;
                break;
            }
        }
        presenter.checkViewAttached();
        AlbumDetailView albumDetailView = presenter.view;
        // Without an attached view, playback is skipped, but the playlist id and type below are
        // still stored.
        if (albumDetailView != null) {
            albumDetailView.openPlaylist(albumSongs, selectedSong, Constants.getPlaylistAlbumType(), albumId);
        }
        // Records the same album id and the same "PlaylistAlbum" type string that were passed to
        // openPlaylist.
        presenter.dataManager.setCurrentPlaylistId(albumId);
        presenter.dataManager.setCurrentPlaylistType(Constants.getPlaylistAlbumType());
    }
}
