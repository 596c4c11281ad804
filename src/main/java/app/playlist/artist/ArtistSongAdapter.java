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
import app.converters.GlideRequestBuilder;

import com.nortavex.music.R;

import f.u.v;

import java.io.File;
import java.util.List;

import k.m.b.f_2;
import k.m.b.j_2;

/**
 * Inner horizontal list of one artist's songs, each row with art, a title and a selection
 * checkbox.
 */
public final class ArtistSongAdapter extends RecyclerView.Adapter<ArtistSongAdapter.SongViewHolder> {

    public final Context context;
    public List<LibraryPresenter.Song> songList;
    public final ArtistClickListener artistClickListener;

    public ArtistSongAdapter(Context context, List<LibraryPresenter.Song> allSongsList, ArtistClickListener artistClickListener) {
        if (context == null) {
            f_2.a("context");
            throw null;
        }
        if (allSongsList == null) {
            f_2.a("allSongsList");
            throw null;
        }
        if (artistClickListener == null) {
            f_2.a("artistClickListener");
            throw null;
        }
        this.context = context;
        // Kept as passed, so this is the Artist's own song list and not a copy.
        this.songList = allSongsList;
        this.artistClickListener = artistClickListener;
    }

    @Override
    public ArtistSongAdapter.SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            f_2.a("parent");
            throw null;
        }
        View v =  LayoutInflater.from(context).inflate(R.layout.playlist_artist_item_inflate, parent, false);

        return new ArtistSongAdapter.SongViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holderSong, int position)
    {
        if (holderSong == null) {
            f_2.a("holderPerson");
            throw null;
        }
        // The bound song is kept in the e field of this object, which is handed to the
        // checked-change listener below.
        j_2 song = new j_2<>();
        song.e = songList.get(position);
        LibraryPresenter.Song songItem = (LibraryPresenter.Song) song.e;
        // A null entry returns early, leaving the recycled holder with its previous title, art and
        // listeners.
        if(songItem == null) {
            return;
        }
        if (songItem == null) {
            f_2.a("song");
            throw null;
        }
        holderSong.songTitle.setText(songItem.title);
        GlideRequestBuilder<Drawable> glideReq;
        // With no art path the launcher icon is loaded instead; the same icon is the placeholder
        // while a file loads.
        if (songItem.albumArtPath != null) {
            glideReq = v.g(holderSong.albumArt.getContext()).a(Uri.fromFile(new File(songItem.albumArtPath)));
        } else {
            glideReq = v.g(holderSong.albumArt.getContext()).a(Integer.valueOf(R.mipmap.ic_launcher_round));//Default or Placeholder
        }
        glideReq.noTransition();
        glideReq.setPlaceholder(R.mipmap.ic_launcher_round);
        glideReq.into(holderSong.albumArt);
        // The checkbox mirrors the song's selected flag on every bind, so a recycled row shows
        // this song's state.
        holderSong.optionCheckBox.setChecked(songItem.selected);
        // Both listeners are replaced on every bind so they refer to this holder and this song.
        holderSong.frameLayout.setOnClickListener(new CheckBoxToggleListener(holderSong));
        holderSong.optionCheckBox.setOnCheckedChangeListener(new AlbumCheckListener(this, song));
    }

    @Override
    public int getItemCount()
    {
        return songList.size();
    }



    /**
     * Looks up the four child views once per holder; the casts require these view types in the
     * layout.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public ImageView albumArt;
        public TextView songTitle;
        public CheckBox optionCheckBox;
        public FrameLayout frameLayout;
        public SongViewHolder(View view) {
            super(view);
            if (view == null) {
                f_2.a("view");
                throw null;
            }
            View findViewById = view.findViewById(R.id.albumArtImgView);
            f_2.a(findViewById, "view.findViewById(R.id.albumArtImgView)");
            albumArt = ((ImageView) findViewById);
            View findViewById2 = view.findViewById(R.id.songTxtView);
            f_2.a(findViewById2, "view.findViewById(R.id.songTxtView)");
            songTitle = ((TextView) findViewById2);
            View findViewById3 = view.findViewById(R.id.optionCheckbox);
            f_2.a(findViewById3, "view.findViewById(R.id.optionCheckbox)");
            optionCheckBox = ((CheckBox) findViewById3);
            View findViewById4 = view.findViewById(R.id.frameLayout);
            f_2.a(findViewById4, "view.findViewById(R.id.frameLayout)");
            frameLayout = ((FrameLayout) findViewById4);
        }
    }
}
