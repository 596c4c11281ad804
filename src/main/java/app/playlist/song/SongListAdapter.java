/*
 * Feeds a plain list of songs, one row each with title, album, artist and a small cover image.
 * Rows with an album art path load it from the file through Glide, cropped to fill and with
 * rounded corners; rows without one get the round launcher icon set directly. Unlike the artist
 * adapters, it takes no click listener and throws on a null entry instead of skipping it.
 */
package app.playlist.song;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.buildplaylist.ui.LibraryPresenter;
import app.converters.GlideRequest;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.nortavex.music.R;

import app.converters.GlideApp;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongListViewHolder> {

    public final Context context;
    /**
     * Kept as passed, so edits to the caller's list change the row count and bound data.
     */
    public List<LibraryPresenter.Song> songList;

    public SongListAdapter(Context context, List<LibraryPresenter.Song> allSongsList) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (allSongsList == null) {
            Intrinsics.checkParameterIsNotNull(allSongsList, "allSongsList");
            throw null;
        }
        this.context = context;
        this.songList = allSongsList;
    }

    @Override
    public SongListAdapter.SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // The row layout must hold the four view ids the holder looks up, or the holder
        // constructor throws.
        View v =  LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);

        return new SongListAdapter.SongListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holder, int position)
    {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
        LibraryPresenter.Song song = songList.get(position);
        // A null entry throws here, so the list handed in must not contain nulls.
        if (song == null) {
            Intrinsics.checkParameterIsNotNull(song, "song");
            throw null;
        }
        holder.songTitle.setText(song.title);
        holder.songAlbum.setText(song.album);
        holder.songArtist.setText(song.getArtist());
        if (song.albumArtPath != null) {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(holder.songImage.getContext()).load(Uri.fromFile(new File(song.albumArtPath)));
            // CenterCrop runs first to fill the view, then RoundedCorners rounds the cropped
            // result with a 4-pixel radius.
            requestBuilder.transform(new CenterCrop(), new RoundedCorners(4));
            // The launcher icon shows while the file loads.
            requestBuilder.placeholder(R.mipmap.ic_launcher_round);
            requestBuilder.into(holder.songImage);
        } else {
            // Without a path the icon is set synchronously, bypassing Glide.
            holder.songImage.setImageDrawable(holder.songImage.getContext().getDrawable(R.mipmap.ic_launcher_round));
        }
    }

    @Override
    public int getItemCount()
    {
        // An empty list shows no rows.
        return songList.size();
    }

    public static final class SongListViewHolder extends RecyclerView.ViewHolder {

        public TextView songTitle;
        public TextView songAlbum;
        public TextView songArtist;
        public ImageView songImage;

        /**
         * Resolves all four row views once per holder so binds avoid repeated findViewById calls.
         */
        public SongListViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View titleView = view.findViewById(R.id.textViewSongTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById(R.id.textViewSongTitle)");
            songTitle = ((TextView) titleView);
            View albumView = view.findViewById(R.id.textViewSongAlbum);
            Intrinsics.checkExpressionValueIsNotNull(albumView, "view.findViewById(R.id.textViewSongAlbum)");
            songAlbum = ((TextView) albumView);
            View artistView = view.findViewById(R.id.textViewSongArtist);
            Intrinsics.checkExpressionValueIsNotNull(artistView, "view.findViewById(R.id.textViewSongArtist)");
            songArtist = ((TextView) artistView);
            View imageView = view.findViewById(R.id.imageViewSong);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view.findViewById(R.id.imageViewSong)");
            songImage = (ImageView) imageView;
        }
    }
}
