/*
 * Binds a list of Song values to checkable rows showing title, album, artist and album art. Each
 * row holder finds its child views once. Each bind copies the Song's fields and selection into
 * them, loads art with Glide or falls back to the launcher icon, and attaches a fresh
 * SongCheckListener tied to that row's position. The list is held as passed in, so its size and
 * contents at bind time decide what is shown.
 */
package app.playlist.all;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.buildplaylist.ui.LibraryPresenter;
import app.converters.GlideRequest;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.nortavex.music.R;

import app.converters.GlideApp;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<LibraryPresenter.Song> songs;
    public PlaylistAllClickListener listener;

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songHolder = (SongViewHolder)holder;
        // Every bind sets the checkbox explicitly because holders are recycled and would otherwise
        // show the previous row's state.
        songHolder.getCheckBox().setChecked(this.songs.get(position).isSelected);
        LibraryPresenter.Song song = this.songs.get(position);
        songHolder.titleView.setText(song.title);
        songHolder.albumView.setText(song.album);
        songHolder.artistView.setText(song.getArtist());
        // Rows without an art path skip Glide entirely.
        if (song.albumArtPath != null) {
            GlideRequest<Drawable> request = GlideApp.with(songHolder.imageView.getContext()).load(Uri.fromFile(new File(song.albumArtPath)));
            // Center-crops to fill the view, then rounds the corners with a 4-pixel radius.
            request.transform(new CenterCrop(), new RoundedCorners(4));
            // The launcher icon shows while the file loads.
            request.placeholder(R.mipmap.ic_launcher_round);
            request.into(songHolder.imageView);
        } else {
            ImageView imageView = songHolder.imageView;
            // Setting the icon directly matters because a recycled holder would otherwise keep the
            // previous row's art.
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.mipmap.ic_launcher_round));
        }
        // A new listener per bind carries the current position, so a recycled checkbox reports for
        // the row it now shows rather than the one it showed before.
        songHolder.getCheckBox().setOnCheckedChangeListener(new SongCheckListener(this, position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // while leaving attachment to the RecyclerView.
        return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_playlist_all, parent, false));
    }

    public SongListAdapter(@NotNull Context context, @NotNull List<LibraryPresenter.Song> allSongsList, @NotNull PlaylistAllClickListener playlistAllClickListener) {
        super();
        this.context = context;
        this.songs = allSongsList;
        this.listener = playlistAllClickListener;
    }

    /**
     * Resolves each child view once at creation so binds avoid repeated lookups; the casts assume
     * item_playlist_all holds these ids with these view types.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView albumView;
        public TextView artistView;
        public ImageView imageView;
        public CheckBox checkBox;

        @NotNull
        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public SongViewHolder(@NotNull View view) {
            super(view);
            View found = view.findViewById(R.id.textViewSongTitle);
            this.titleView = (TextView)found;
            found = view.findViewById(R.id.textViewSongAlbum);
            this.albumView = (TextView)found;
            found = view.findViewById(R.id.textViewSongArtist);
            this.artistView = (TextView)found;
            found = view.findViewById(R.id.imageViewSong);
            this.imageView = (ImageView)found;
            found = view.findViewById(R.id.optionCheckbox);
            this.checkBox = (CheckBox)found;
            found = view.findViewById(R.id.parentLayout);
            ConstraintLayout parentLayout = (ConstraintLayout)found;
        }
    }
}
