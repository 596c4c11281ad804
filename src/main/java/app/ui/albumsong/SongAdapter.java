/*
 * Supplies a RecyclerView with song rows inflated from item_song. Each row shows the song, album
 * and artist names plus circle-cropped art loaded through Glide. A tap on the art image, not the
 * whole row, passes the song id and artist id to the SongClickListener through a SongClickHandler
 * made at bind time. The list field can be reassigned and is read on every count and bind, and
 * null entries produce blanked rows.
 */
package app.ui.albumsong;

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
import app.ui.home.SongClickListener;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.nortavex.music.R;

import app.converters.GlideApp;

import java.io.File;
import java.util.List;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    public final Context context;
    /**
     * Not final, so the list may be swapped. The adapter holds no copy and must not see a null
     * list.
     */
    public List<SongRoomModel> allSongsList;
    public final SongClickListener songClickListener;

    public SongAdapter(
            Context context,
            List<SongRoomModel> allSongsList,
            SongClickListener songClickListener
    ) {
        super();
        this.context = context;
        this.allSongsList = allSongsList;
        this.songClickListener = songClickListener;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_song, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return allSongsList.size();
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        // Recycled holders keep their old text and listeners, so a null entry is cleared rather
        // than skipped.
        SongRoomModel song = allSongsList.get(position);

        if (song == null) {
            clearViewHolder(holder);
        } else {
            holder.titleView.setText(song.songName);
            holder.albumView.setText(song.albumName);
            holder.artistView.setText(song.artistName);

            GlideRequest<Drawable> requestBuilder;
            // File art loads from a file Uri, and a missing path falls back to the bundled default
            // art.
            if (song.albumArtPath != null) {
                requestBuilder = GlideApp.with(holder.songImageView.getContext()).load(
                        Uri.fromFile(new File(song.albumArtPath))
                );
                // Circle crop is set in both branches, so file art and the default image show in
                // the same round shape.
                requestBuilder.transform(new CircleCrop());
            } else {
                requestBuilder = GlideApp.with(holder.songImageView.getContext()).load(
                        Integer.valueOf(R.drawable.default_album_art)
                );
                requestBuilder.transform(new CircleCrop());
            }
            // Set before into(), which starts the load and binds it to this ImageView.
            requestBuilder.placeholder(R.drawable.default_album_art);
            requestBuilder.into(holder.songImageView);
            // A fresh handler captures this song, so a recycled row reports only the song
            // currently bound.
            holder.songImageView.setOnClickListener(new SongClickHandler(this, song));
        }
    }

    /**
     * Resets the title, album and artist text and the tap handler for a row bound to a null entry.
     */
    private void clearViewHolder(SongViewHolder holder) {
        holder.titleView.setText(null);
        holder.albumView.setText(null);
        holder.artistView.setText(null);
        holder.songImageView.setOnClickListener(null);
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView albumView;
        public TextView artistView;

        public ImageView songImageView;

        public SongViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.textViewSongTitle);
            albumView = (TextView) view.findViewById(R.id.textViewSongAlbum);
            artistView = (TextView) view.findViewById(R.id.textViewSongArtist);

            songImageView = (ImageView) view.findViewById(R.id.imageViewSong);
        }
    }
}
