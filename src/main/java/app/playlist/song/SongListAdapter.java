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
import app.converters.GlideRequestBuilder;

import b.c.a.r.q.b.g_2;
import b.c.a.r.q.b.u;

import com.nortavex.music.R;

import f.u.v;

import java.io.File;
import java.util.List;

import k.m.b.f_2;

/**
 * Flat list of songs showing title, album, artist and art, with no selection or click handling.
 */
public final class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongListViewHolder> {

    public final Context context;
    public List<LibraryPresenter.Song> songList;

    public SongListAdapter(Context context, List<LibraryPresenter.Song> allSongsList) {
        if (context == null) {
            f_2.a("context");
            throw null;
        }
        if (allSongsList == null) {
            f_2.a("allSongsList");
            throw null;
        }
        this.context = context;
        // Kept as passed, not copied, so later changes show once the adapter is notified.
        this.songList = allSongsList;
    }

    @Override
    public SongListAdapter.SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            f_2.a("parent");
            throw null;
        }
        // attachToRoot is false since RecyclerView attaches the row itself.
        View v =  LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);

        return new SongListAdapter.SongListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SongListViewHolder holderPerson, int position)
    {
        if (holderPerson == null) {
            f_2.a("holderPerson");
            throw null;
        }
        LibraryPresenter.Song song = songList.get(position);
        // Unlike ArtistSongAdapter, a null song here throws rather than being skipped.
        if (song == null) {
            f_2.a("person");
            throw null;
        }
        holderPerson.songTitle.setText(song.title);
        holderPerson.songAlbum.setText(song.album);
        // The artist comes from getArtist(), while the title and album are read straight from
        // fields.
        holderPerson.songArtist.setText(song.getArtist());
        // Art files load through Glide with the transforms below and the launcher icon as
        // placeholder; without a path the icon is set directly and Glide is skipped.
        if (song.albumArtPath != null) {
            GlideRequestBuilder<Drawable> requestBuilder = v.g(holderPerson.songImage.getContext()).a(Uri.fromFile(new File(song.albumArtPath)));
            requestBuilder.transform(new g_2(), new u(4));
            requestBuilder.setPlaceholder(R.mipmap.ic_launcher_round);
            requestBuilder.into(holderPerson.songImage);
        } else {
            holderPerson.songImage.setImageDrawable(holderPerson.songImage.getContext().getDrawable(R.mipmap.ic_launcher_round));
        }
    }

    @Override
    public int getItemCount()
    {
        return songList.size();
    }

    /**
     * Looks up the four text and image views once; the casts require these view types in the
     * layout.
     */
    public static final class SongListViewHolder extends RecyclerView.ViewHolder {

        public TextView songTitle;
        public TextView songAlbum;
        public TextView songArtist;
        public ImageView songImage;

        public SongListViewHolder(View view) {
            super(view);
            if (view == null) {
                f_2.a("view");
                throw null;
            }
            View findViewById = view.findViewById(R.id.textViewSongTitle);
            f_2.a(findViewById, "view.findViewById(R.id.textViewSongTitle)");
            songTitle = ((TextView) findViewById);
            View findViewById2 = view.findViewById(R.id.textViewSongAlbum);
            f_2.a(findViewById2, "view.findViewById(R.id.textViewSongAlbum)");
            songAlbum = ((TextView) findViewById2);
            View findViewById3 = view.findViewById(R.id.textViewSongArtist);
            f_2.a(findViewById3, "view.findViewById(R.id.textViewSongArtist)");
            songArtist = ((TextView) findViewById3);
            View findViewById4 = view.findViewById(R.id.imageViewSong);
            f_2.a(findViewById4, "view.findViewById(R.id.imageViewSong)");
            songImage = (ImageView) findViewById4;
        }
    }
}
