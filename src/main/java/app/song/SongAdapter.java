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

import app.converters.GlideRequestBuilder;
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

    /**
     * Used only to inflate item layouts.
     */
    public final Context context;

    public List<SongRoomModel> songs;

    public final SongClickCallback songClickListener;

    /**
     * The first null argument ends construction with an exception.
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
        // Holders always come from onCreateViewHolder, so the cast holds.
        SongAdapter.SongViewHolder holderPerson = (SongAdapter.SongViewHolder) holder;
        if (holderPerson == null) {
            Intrinsics.checkParameterIsNotNull(holderPerson, "holderPerson");
            throw null;
        }
        SongRoomModel song = songs.get(position);

        // Show empty text list of tracks
        if (song == null) {
            // A null entry clears all three texts and the tap handler. The image is left as it
            // was.
            holderPerson.titleText.setText(null);
            holderPerson.albumText.setText(null);
            holderPerson.artistText.setText(null);
            holderPerson.albumArtImage.setOnClickListener(null);

        } else {
            holderPerson.titleText.setText(song.songName);
            holderPerson.albumText.setText(song.albumName);
            holderPerson.artistText.setText(song.artistName);

            // With an art path the image loads from that file; otherwise it loads the default art
            // resource. Both branches apply the same transforms and placeholder, so every row
            // looks alike.
            if (song.albumArtPath != null) {
                GlideRequestBuilder<Drawable> mRequestBuilder;
                mRequestBuilder = GlideApp.with(holderPerson
                        .albumArtImage.getContext())
                        .load(Uri.fromFile(new File(song
                                .albumArtPath)));
                mRequestBuilder.transform(new CenterCrop(), new RoundedCorners(4));

                mRequestBuilder.setPlaceholder(R.drawable.default_album_art);
                mRequestBuilder.into(holderPerson.albumArtImage);

            } else {
                GlideRequestBuilder<Drawable> mRequestBuilder =
                        GlideApp.with(holderPerson.albumArtImage.getContext())
                                .load(Integer.valueOf(R.drawable.default_album_art));
                mRequestBuilder.transform(new CenterCrop(), new RoundedCorners(4));

                mRequestBuilder.setPlaceholder(R.drawable.default_album_art);
                mRequestBuilder.into(holderPerson.albumArtImage);

            }

            // Only the album art image reacts to taps, not the whole row.
            holderPerson.albumArtImage.setOnClickListener(new SongClickListener(this, song));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // The parent supplies layout params; attachToRoot is false because RecyclerView attaches
        // item views itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(cont\u2026rent, false\n            )");
        return new SongAdapter.SongViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Looks up the four child views once per inflated item.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView albumText;
        public TextView artistText;
        public ImageView albumArtImage;

        public SongViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            // Each id must exist in item_song and be of the cast type, or construction fails.
            View findViewById = view.findViewById(R.id.textViewSongTitle);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.textViewSongTitle)");
            this.titleText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.textViewSongAlbum);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.textViewSongAlbum)");
            this.albumText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.textViewSongArtist);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.textViewSongArtist)");
            this.artistText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.imageViewSong);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.imageViewSong)");
            this.albumArtImage = (ImageView) findViewById4;
        }
    }
}
