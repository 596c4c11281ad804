/*
 * Feeds one artist's horizontal row of songs, each cell showing the title, album art and a
 * selection checkbox. Binding sets the text, loads the art with Glide, then sets the checkbox from
 * the song's isSelected flag before attaching listeners. A click on the cell's frame flips the
 * checkbox, and a change of the checkbox goes to an ArtistSongCheckListener built with this
 * adapter and the song's holder object. The listener is attached after setChecked so restoring the
 * stored state is not itself reported as a change.
 */
package app.playlist.artist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.buildplaylist.ui.LibraryPresenter;
import app.converters.GlideRequest;

import com.nortavex.music.R;

import app.converters.GlideApp;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ArtistSongAdapter extends RecyclerView.Adapter<ArtistSongAdapter.SongViewHolder> {

    public final Context context;
    /**
     * Kept as passed; for artist rows this is the artist's own allSongs list.
     */
    public List<LibraryPresenter.Song> songList;
    public final ArtistClickListener artistClickListener;

    public ArtistSongAdapter(Context context, List<LibraryPresenter.Song> allSongsList, ArtistClickListener artistClickListener) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (allSongsList == null) {
            Intrinsics.checkParameterIsNotNull(allSongsList, "allSongsList");
            throw null;
        }
        if (artistClickListener == null) {
            Intrinsics.checkParameterIsNotNull(artistClickListener, "artistClickListener");
            throw null;
        }
        this.context = context;
        this.songList = allSongsList;
        this.artistClickListener = artistClickListener;
    }

    @Override
    public ArtistSongAdapter.SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // Inflated against the parent without attaching it; RecyclerView adds the cell itself.
        View v =  LayoutInflater.from(context).inflate(R.layout.playlist_artist_item_inflate, parent, false);

        return new ArtistSongAdapter.SongViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position)
    {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
        // The bound song is kept in the element field of this object, which is handed to the
        // checked-change listener below.
        Ref.ObjectRef<LibraryPresenter.Song> song = new Ref.ObjectRef<>();
        song.element = songList.get(position);
        LibraryPresenter.Song songItem = song.element;
        // A null entry returns before any listener is replaced, so the recycled cell keeps its
        // earlier song's title, art and listeners.
        if(songItem == null) {
            return;
        }
        if (songItem == null) {
            Intrinsics.checkParameterIsNotNull(songItem, "song");
            throw null;
        }
        holder.songTitle.setText(songItem.title);
        GlideRequest<Drawable> glideReq;
        if (songItem.albumArtPath != null) {
            glideReq = GlideApp.with(holder.albumArt.getContext()).load(Uri.fromFile(new File(songItem.albumArtPath)));
        } else {
            glideReq = GlideApp.with(holder.albumArt.getContext()).load(Integer.valueOf(R.mipmap.ic_launcher_round));//Default or Placeholder
        }
        // No crossfade, so a recycled cell switches images at once; the launcher icon is shown
        // until the load finishes.
        glideReq.dontAnimate();
        glideReq.placeholder(R.mipmap.ic_launcher_round);
        // into() starts the load for this ImageView and replaces any request Glide still had
        // running for it from the cell's previous song.
        glideReq.into(holder.albumArt);
        // The checkbox mirrors the song's selected flag on every bind, so a recycled row shows
        // this song's state.
        // Detached first, so setting the state does not report it for the row's previous song.
        holder.optionCheckBox.setOnCheckedChangeListener(null);
        holder.optionCheckBox.setChecked(songItem.isSelected);
        // A tap anywhere in the frame flips the checkbox, which then reaches the change listener
        // set on the next line.
        holder.frameLayout.setOnClickListener(new CheckBoxToggleListener(holder));
        // The ObjectRef, not the local songItem, is passed, so the listener reaches the song bound
        // in this call.
        holder.optionCheckBox.setOnCheckedChangeListener(new ArtistSongCheckListener(this, song));
    }

    @Override
    public int getItemCount()
    {
        return songList.size();
    }



    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public ImageView albumArt;
        public TextView songTitle;
        public CheckBox optionCheckBox;
        public FrameLayout frameLayout;
        public SongViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View artView = view.findViewById(R.id.albumArtImgView);
            Intrinsics.checkExpressionValueIsNotNull(artView, "view.findViewById(R.id.albumArtImgView)");
            albumArt = ((ImageView) artView);
            View titleView = view.findViewById(R.id.songTxtView);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById(R.id.songTxtView)");
            songTitle = ((TextView) titleView);
            View checkBoxView = view.findViewById(R.id.optionCheckbox);
            Intrinsics.checkExpressionValueIsNotNull(checkBoxView, "view.findViewById(R.id.optionCheckbox)");
            optionCheckBox = ((CheckBox) checkBoxView);
            View frameView = view.findViewById(R.id.frameLayout);
            Intrinsics.checkExpressionValueIsNotNull(frameView, "view.findViewById(R.id.frameLayout)");
            frameLayout = ((FrameLayout) frameView);
        }
    }
}
