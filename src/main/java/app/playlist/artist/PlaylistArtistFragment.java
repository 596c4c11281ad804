/*
 * Shows every artist from the music library that has at least one song, each with its songs, for
 * selection. onViewCreated takes the presenter from the fragment component and points its view at
 * this fragment, sets a vertical layout on the artist list, fills the presenter's artist list from
 * the library, then gives that list to an ArtistListAdapter with this fragment as the click
 * listener. getCachedView keeps found views in a map that onDestroyView empties.
 */
package app.playlist.artist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.buildplaylist.ui.LibraryPresenter;
import app.data.model.ArtistRoomModel;
import app.data.model.SongRoomModel;
import app.di.component.ConfigPersistentComponentImpl;
import app.ui.base.BaseFragment;
import app.ui.ids.ViewIds;

import com.nortavex.music.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistArtistFragment extends BaseFragment implements PlaylistArtistView, ArtistClickListener {

    /**
     * Null until onViewCreated fills it from the fragment component.
     */
    public PlaylistArtistPresenter playlistArtistPresenter;

    @Override
    public int layoutId() {
        return R.layout.fragment_playlist_artist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        //Setup injection
        playlistArtistPresenter = ((ConfigPersistentComponentImpl.FragmentComponentImpl)getFragmentComponent()).getPlaylistArtistPresenter();
        // Set before the checkViewAttached call further down and before presenter.view is read to
        // build the adapter.
        playlistArtistPresenter.view = this;

        Context context =  getContext();
        // Default orientation is vertical, giving one artist row under another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        RecyclerView mArtistListRView = (RecyclerView) getCachedView(ViewIds.playlistArtistList);
        // Throws if the fragment has no view or no view with that id, since getCachedView then
        // returns null.
        Intrinsics.checkExpressionValueIsNotNull(mArtistListRView, "playlistArtistList");
        mArtistListRView.setLayoutManager(layoutManager);

        PlaylistArtistPresenter presenter = playlistArtistPresenter;
        // Entries are appended to the presenter's existing list, never cleared first, so artists
        // it already holds stay ahead of these.
        for (ArtistRoomModel artist : presenter.dataManager.getAllArtists()) {
            List<SongRoomModel> artistSongs = presenter.dataManager.getSongsByArtist(artist.artistId);
            List<LibraryPresenter.Song> songs = new ArrayList<>();
            for (SongRoomModel song : artistSongs) {
                // Each library row is copied field by field into a Song, with the same trailing
                // false passed for every song built here.
                songs.add(new LibraryPresenter.Song(song.songId, song.songName, song.albumId, song.albumName,
                        song.artistName, song.albumArtPath, song.songPath, song.artistId, false));
            }
            // An artist with no music files has no songs to pick, so it gets no row.
            if (songs.isEmpty()) continue;
            // the artist shows the album art of its first song
            presenter.artistList.add(new LibraryPresenter.Artist(artist.artistId, artist.artistTitle, songs.get(0).albumArtPath, songs));
        }
        presenter.checkViewAttached();
        PlaylistArtistView artistView = presenter.view;
        if (artistView != null) {
            List<LibraryPresenter.Artist> artists = presenter.artistList;
            // The cast holds because presenter.view was set to this fragment above.
            PlaylistArtistFragment fragment = (PlaylistArtistFragment) artistView;
            Context fragmentContext = fragment.getContext();
            // A detached fragment has no context; throwNpe then throws a NullPointerException.
            if (fragmentContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ArtistListAdapter artistAdapter = new ArtistListAdapter(fragmentContext, artists, fragment);
            RecyclerView artistListView = (RecyclerView) fragment.getCachedView(ViewIds.playlistArtistList);
            artistListView.setAdapter(artistAdapter);
        }
    }


    /**
     * Keyed by view id boxed to Integer; created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Creates the map lazily and caches lookups by id. A cached null counts as a miss, so that id
     * is searched again; with no view it returns null.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after super.onDestroyView() makes later lookups search again instead
        // of reusing views found before.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Does nothing if no lookup ever created the map.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
