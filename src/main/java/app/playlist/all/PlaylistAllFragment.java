/*
 * Shows every song from the library in a vertical list. When the view is created it fetches its
 * presenter from the fragment component, attaches itself as that presenter's view, then builds
 * Song rows from the presenter's library with nothing selected and hands them to a
 * SongListAdapter. Views are looked up through a per-fragment cache that is emptied when the view
 * is destroyed.
 */
package app.playlist.all;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.buildplaylist.ui.LibraryPresenter;
import app.data.model.SongRoomModel;
import app.di.component.ConfigPersistentComponentImpl;
import app.ui.base.BaseFragment;
import app.ui.home.SongClickListener;

import com.nortavex.music.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PlaylistAllFragment extends BaseFragment implements PlaylistAllView, SongClickListener, PlaylistAllClickListener {
    public SongListAdapter adapter;
    public PlaylistAllPresenter presenter;
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        this.presenter = ((ConfigPersistentComponentImpl.FragmentComponentImpl)this.getFragmentComponent()).configPersistentComponent.playlistAllPresenterProvider.get();
        PlaylistAllPresenter presenter = this.presenter;

        // Attaching here must happen before the block below reads presenter.view; if it were still
        // null the adapter would never be created and the list would stay empty.
        presenter.view = this;
        View v = this.findCachedView(ViewIds.allSongsListView);

        ((RecyclerView)v).setLayoutManager(new LinearLayoutManager(this.getContext()));

        presenter.start();
        List<LibraryPresenter.Song> songs = new ArrayList<>();
        for (SongRoomModel song : presenter.dataManager.getAllSongs()) {
            // Each library row becomes a Song with isSelected false, so every visit starts with no
            // checkboxes ticked.
            songs.add(new LibraryPresenter.Song(song.songId, song.songName, song.albumId, song.albumName, song.artistName, song.albumArtPath, song.songPath, song.artistId, false));
        }
        PlaylistAllView attachedView = presenter.view;
        if (attachedView != null) {
            PlaylistAllFragment fragment = (PlaylistAllFragment)attachedView;
            Context fragmentContext = fragment.getContext();
            // The adapter needs a Context; a detached fragment has none, and this throws instead
            // of building the list.
            if (fragmentContext == null) {
                throw new NullPointerException();
            }
            fragment.adapter = new SongListAdapter(fragmentContext, songs, fragment);
            RecyclerView listView = (RecyclerView)fragment.findCachedView(ViewIds.allSongsListView);
            listView.setAdapter(fragment.adapter);
        }
    }

    // Looks views up by id once and keeps them until the cache is cleared.
    public View findCachedView(int id) {
        // The map is created lazily, on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A missing id stores null, which the next call treats as a miss and looks up again.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_playlist_all;
    }

    @Override
    public void onSongClick(int position, long songId) {
    }

    @Override
    public void onSongIdClick(long songId, long parentId) {
    }
}
