/*
 * Shows a list of SongRoomModel entries as song rows in a RecyclerView. onCreateViewHolder
 * inflates item_song into a SongViewHolder that keeps its three texts and its image.
 * onBindViewHolder fills in the song, album and artist names and loads the artwork with GlideApp.
 * The artwork is centre-cropped with rounded corners, from the song's file path or from the
 * default drawable. Only the artwork image gets a SongClickListener, so a tap on the image, not on
 * the row, reports the song through the songClickListener callback held here.
 */
package app.song;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.converters.GlideRequest;
import app.data.model.SongRoomModel;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.nortavex.music.R;

import app.converters.GlideApp;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Adapter class of song recycler view
 */
public final class SongAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Public and not final, so it can be replaced, but the adapter never calls a notify method
     * itself, so RecyclerView only redraws after a caller does.
     */
    public List<SongRoomModel> songs;

    /**
     * SongClickListener casts this callback to AlbumDetailFragment, so it must be that fragment.
     */
    public final SongClickCallback songClickListener;

    /**
     * Each argument is checked in turn, and a null one fails with an exception naming that
     * parameter before any field is set.
     */
    public SongAdapter(Context context, List<SongRoomModel> allAlbumSongs, SongClickCallback albumSongClickListener) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (allAlbumSongs == null) {
            Intrinsics.checkParameterIsNotNull(allAlbumSongs, "allAlbumSongs");
            throw null;
        }

        if (albumSongClickListener == null) {
            Intrinsics.checkParameterIsNotNull(albumSongClickListener, "albumSongClickListener");
            throw null;
        }

        this.context = context;
        this.songs = allAlbumSongs;
        this.songClickListener = albumSongClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SongViewHolder instances.
        SongAdapter.SongViewHolder songHolder = (SongAdapter.SongViewHolder) holder;
        if (songHolder == null) {
            Intrinsics.checkParameterIsNotNull(songHolder, "songHolder");
            throw null;
        }
        // RecyclerView binds only positions below getItemCount, so this index is within the songs
        // list.
        SongRoomModel song = songs.get(position);

        // Show empty text list of tracks
        if (song == null) {
            // A null entry clears all three texts and the tap handler. The image is left as it
            // was.
            songHolder.titleText.setText(null);
            songHolder.albumText.setText(null);
            songHolder.artistText.setText(null);
            songHolder.albumArtImage.setOnClickListener(null);

        } else {
            songHolder.titleText.setText(song.songName);
            songHolder.albumText.setText(song.albumName);
            songHolder.artistText.setText(song.artistName);

            // With a path, the file is loaded as a file URI, and the placeholder shows until it
            // arrives.
            if (song.albumArtPath != null) {
                GlideRequest<Drawable> requestBuilder;
                requestBuilder = GlideApp.with(songHolder
                        .albumArtImage.getContext())
                        .load(Uri.fromFile(new File(song
                                .albumArtPath)));
                // The transforms run in order: the image is cropped to fill the view first, then
                // its corners are rounded with a radius of 4 pixels on the cropped result.
                requestBuilder.transform(new CenterCrop(), new RoundedCorners(4));

                // The transforms and the placeholder are set before into, because into starts the
                // request.
                requestBuilder.placeholder(R.drawable.default_album_art);
                requestBuilder.into(songHolder.albumArtImage);

            } else {
                // Without a path, the default drawable still goes through Glide with the same crop
                // and corners, so any image left on a recycled row is replaced.
                GlideRequest<Drawable> requestBuilder =
                        GlideApp.with(songHolder.albumArtImage.getContext())
                                .load(Integer.valueOf(R.drawable.default_album_art));
                requestBuilder.transform(new CenterCrop(), new RoundedCorners(4));

                requestBuilder.placeholder(R.drawable.default_album_art);
                requestBuilder.into(songHolder.albumArtImage);

            }

            // A new listener on each bind ties the image to the song now at this position, so a
            // recycled row reports its current song.
            songHolder.albumArtImage.setOnClickListener(new SongClickListener(this, song));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the item itself; the parent is passed so
        // the layout's size parameters are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(cont\u2026rent, false\n            )");
        return new SongAdapter.SongViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Uses the current songs list, so an empty list shows no rows.
        return songs.size();
    }

    /**
     * Keeps one row's views so each bind avoids searching the layout again.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView albumText;
        public TextView artistText;
        public ImageView albumArtImage;

        /**
         * Each lookup and cast expects item_song to contain these ids with these view types; a
         * missing id fails here with an exception.
         */
        public SongViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View titleView = view.findViewById(R.id.textViewSongTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById(R.id.textViewSongTitle)");
            this.titleText = (TextView) titleView;
            View albumView = view.findViewById(R.id.textViewSongAlbum);
            Intrinsics.checkExpressionValueIsNotNull(albumView, "view.findViewById(R.id.textViewSongAlbum)");
            this.albumText = (TextView) albumView;
            View artistView = view.findViewById(R.id.textViewSongArtist);
            Intrinsics.checkExpressionValueIsNotNull(artistView, "view.findViewById(R.id.textViewSongArtist)");
            this.artistText = (TextView) artistView;
            View imageView = view.findViewById(R.id.imageViewSong);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view.findViewById(R.id.imageViewSong)");
            this.albumArtImage = (ImageView) imageView;
        }
    }
}
