/*
 * Feeds a vertical list of artists in which each row shows the artist's name above a horizontal
 * list of that artist's songs. Each bind builds a new layout manager and a new ArtistSongAdapter
 * for the row's nested RecyclerView, passing it the artist's own song list and the shared click
 * listener. Because the song objects live in the artist's list, state kept on them outlasts the
 * row adapter that is rebuilt on every bind.
 */
package app.playlist.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.buildplaylist.ui.LibraryPresenter;

import com.nortavex.music.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistListAdapter extends RecyclerView.Adapter<ArtistListAdapter.ArtistViewHolder> {

    public final Context context;
    /**
     * Kept as the caller's list object, so later edits to that list change what getItemCount and
     * binding read.
     */
    public List<LibraryPresenter.Artist> artistList;
    public final ArtistClickListener artistClickListener;

    public ArtistListAdapter(Context context, List<LibraryPresenter.Artist> allArtistList, ArtistClickListener artistClickListener) {
        // Each argument is required; checkParameterIsNotNull throws naming the parameter, so the
        // throw null after it is never reached.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (allArtistList == null) {
            Intrinsics.checkParameterIsNotNull(allArtistList, "allArtistList");
            throw null;
        }
        if (artistClickListener == null) {
            Intrinsics.checkParameterIsNotNull(artistClickListener, "artistClickListener");
            throw null;
        }
        this.context = context;
        this.artistList = allArtistList;
        this.artistClickListener = artistClickListener;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View v =  LayoutInflater.from(context).inflate(R.layout.playlist_artist_item, parent, false);

        return new ArtistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position)
    {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
        LibraryPresenter.Artist artistItem = artistList.get(position);
        // A null entry returns early, so a recycled holder keeps the name and songs it showed
        // before.
        if (artistItem == null) {
            return;
        }

        if (artistClickListener == null) {
            Intrinsics.checkParameterIsNotNull(artistClickListener, "artistClickListener");
            throw null;
        }
        holder.artistHeader.setText(artistItem.artistName);

        //setup the songs recyclerview
        Context artistRecyclerContext = holder.songsRecyclerView.getContext();
        LinearLayoutManager songsLayoutManager = new LinearLayoutManager(artistRecyclerContext);
        // Horizontal so an artist's songs scroll sideways inside the vertically scrolling artist
        // list.
        songsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.songsRecyclerView.setLayoutManager(songsLayoutManager);

        Context artistContext = holder.songsRecyclerView.getContext();
        List<LibraryPresenter.Song> allSongs = artistItem.allSongs;
        // Rebuilt on every bind; any state kept on the songs survives because it lives in the Song
        // objects of artistItem.allSongs, not in this adapter.
        ArtistSongAdapter allSongsAdapter = new ArtistSongAdapter(artistContext, allSongs, artistClickListener);
        holder.songsRecyclerView.setAdapter(allSongsAdapter);


    }

    @Override
    public int getItemCount()
    {
        return artistList.size();
    }



    public static final class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView artistHeader;
        public RecyclerView songsRecyclerView;
        public ArtistViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View headerView = view.findViewById(R.id.artistHeaderTxtView);
            // Throws if the inflated layout lacks this id, so a layout missing either view fails
            // when the holder is created instead of at bind.
            Intrinsics.checkExpressionValueIsNotNull(headerView, "view.findViewById(R.id.artistHeaderTxtView)");
            artistHeader = ((TextView) headerView);
            View songsView = view.findViewById(R.id.artistSongsRView);
            Intrinsics.checkExpressionValueIsNotNull(songsView, "view.findViewById(R.id.artistSongsRView)");
            songsRecyclerView = ((RecyclerView) songsView);
        }
    }
}
