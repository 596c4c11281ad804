/*
 * Shows a list of albums as rows, each with the album name above a horizontal list of that album's
 * songs. onCreateViewHolder inflates a row, and the AlbumViewHolder constructor finds the header
 * text and the nested RecyclerView. onBindViewHolder then fills the header and gives the nested
 * list a new horizontal layout manager and a SongAdapter over the album's songs. Every SongAdapter
 * gets this adapter's one selectionListener, so song check changes from all albums reach the same
 * listener.
 */
package app.buildplaylist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortavex.music.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>
{
    public final Context context;
    /**
     * Not final; getItemCount and onBindViewHolder read whichever list is held when they run. A
     * null entry binds nothing, so that row's views stay as they were.
     */
    public       List<LibraryPresenter.Album> albums;
    public final SongSelectionListener            selectionListener;

    public AlbumAdapter(Context context, List<LibraryPresenter.Album> albums, SongSelectionListener selectionListener)
    {
        super();
        this.context            = context;
        this.albums             = albums;
        this.selectionListener = selectionListener;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        return new AlbumViewHolder(util.Layouts.inflate(context, R.layout.playlist_album_item, parent, false,
                "LayoutInflater.from(cont\u2026lbum_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int pos)
    {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
        LibraryPresenter.Album album = albums.get(pos);
        if (album != null) {
            holder.headerView.setText(album.albumName);
            Context                   albumContext = holder.songsList.getContext();
            // A fresh layout manager and adapter are built on every bind, so a recycled row lists
            // only the songs of the album now bound to it.
            LinearLayoutManager layoutManager  = new LinearLayoutManager(albumContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.songsList.setLayoutManager(layoutManager);

            Context context = holder.songsList.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "albumSongsRView.context");

            List<LibraryPresenter.Song> songList = album.allSongs;
            // Each nested adapter shares this selectionListener, which SongCheckChangeListener
            // later casts to AlbumFragment.
            SongAdapter            songsAdapter = new SongAdapter(context, songList, selectionListener);

            holder.songsList.setAdapter(songsAdapter);
        }
    }

    @Override
    public int getItemCount()
    {
        return albums.size();
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public RecyclerView songsList;

        public AlbumViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            // A layout without either id fails the not-null check here, when the row is created
            // rather than when it is bound.
            View headerTextView = view.findViewById(R.id.albumHeaderTxtView);
            Intrinsics.checkExpressionValueIsNotNull(headerTextView, "view.findViewById(R.id.albumHeaderTxtView)");
            this.headerView = (TextView) headerTextView;

            View songsListView =  view.findViewById(R.id.albumSongsRView);
            Intrinsics.checkExpressionValueIsNotNull(songsListView, "view.findViewById(R.id.albumSongsRView)");
            this.songsList = (RecyclerView) songsListView;
        }
    }
}
