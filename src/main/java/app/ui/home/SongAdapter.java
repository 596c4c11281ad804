/*
 * Fills RecyclerView rows inflated from item_song with a song's title, album and artist, and loads
 * album art through Glide from the song's file. Every bound row gets a new SongItemClickListener
 * that captures the row position and song and forwards taps to the SongClickListener given at
 * construction. The songs list is read on every bind and count, so replacing it shows only once
 * rows are bound again.
 */
package app.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.SongRoomModel;

import app.converters.GlideApp;
import app.converters.GlideRequest;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.nortavex.music.R;

import java.io.File;
import java.util.List;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    public final Context context;
    public List<SongRoomModel> songs;
    public final SongClickListener songClickListener;

    public SongAdapter(Context context, List<SongRoomModel> songs, SongClickListener songClickListener) {
        super();
        this.context = context;
        this.songs = songs;
        this.songClickListener = songClickListener;
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        SongRoomModel song = songs.get(position);

        // A null entry blanks the three texts only; the image and the click listener on the holder
        // are left as they were.
        if (song == null) {
            holder.titleText.setText(null);
            holder.albumText.setText(null);
            holder.artistText.setText(null);
        } else {
            holder.titleText.setText(song.songName);
            holder.albumText.setText(song.albumName);
            holder.artistText.setText(song.artistName);
            if (song.songPath != null) {
                // The song's audio file URI is handed to Glide; the default art shows while
                // loading, and the image is center-cropped with 4-pixel rounded corners.
                GlideRequest<Drawable> request = GlideApp.with(holder.albumArt.getContext()).load(Uri.fromFile(new File(song.songPath)));
                request.transform(new CenterCrop(), new RoundedCorners(4));
                request.placeholder(R.drawable.default_album_art);
                request.into(holder.albumArt);
            } else {
                // With no path the default art is set directly, so a recycled row does not keep
                // the previous song's image.
                ImageView albumArt = holder.albumArt;
                albumArt.setImageDrawable(albumArt.getContext().getDrawable(R.drawable.default_album_art));
            }

            // The position is fixed at bind time, and that stored value is what onSongClick
            // receives later.
            holder.parentLayout.setOnClickListener(new SongItemClickListener(this, position, song));
        }
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second parameter is the view type, not a position. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null songs list makes this throw a NullPointerException.
        return songs.size();
    }

    /**
     * Looks up the five row views once per inflation so each bind reuses them.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout parentLayout;
        public TextView titleText;
        public TextView albumText;
        public TextView artistText;
        public ImageView albumArt;

        public SongViewHolder(View itemView) {
            super(itemView);
            parentLayout = (ConstraintLayout) itemView.findViewById(R.id.songparentlayout);
            titleText = (TextView) itemView.findViewById(R.id.textViewSongTitle);
            albumText = (TextView) itemView.findViewById(R.id.textViewSongAlbum);
            artistText = (TextView) itemView.findViewById(R.id.textViewSongArtist);
            albumArt = (ImageView) itemView.findViewById(R.id.imageViewSong);
        }
    }
}
