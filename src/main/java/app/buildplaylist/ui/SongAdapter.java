/*
 * Shows one album's songs as rows with a title, album art and a selection checkbox.
 * onCreateViewHolder inflates a row, SongViewHolder finds its four views, and onBindViewHolder
 * fills them from the song. Binding also attaches ExpandCheckClickListener to the frame and
 * SongCheckChangeListener to the checkbox. A selection is kept in each Song's isSelected flag: the
 * change listener writes it and each bind reads it back.
 */
package app.buildplaylist.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.converters.GlideRequest;
import com.nortavex.music.R;

import app.converters.GlideApp;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder>
{

    public final Context context;
    /**
     * Read by position in onBindViewHolder; a null song skips the whole bind, leaving the row's
     * views and listeners as they were.
     */
    public       List<LibraryPresenter.Song> songs;
    public final SongSelectionListener selectionListener;

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        return new SongViewHolder(util.Layouts.inflate(context, R.layout.playlist_album_item_inflate, parent, false,
                "LayoutInflater.from(cont\u2026m_inflate, parent, false)"));
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int pos)
    {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        LibraryPresenter.Song song = songs.get(pos);
        if (song != null) {
            holder.songTitleView.setText(song.title);
            GlideRequest<Drawable> glideRequester;
            // A song with an art path loads that file as a file Uri; otherwise the launcher icon
            // resource is loaded, so every bound row starts an image request.
            if (song.albumArtPath != null) {
                glideRequester = GlideApp.with(holder.albumArtView.getContext())
                        .load(Uri.fromFile(new File(song.albumArtPath)));
            } else {
                glideRequester = GlideApp.with(holder.albumArtView.getContext())
                        .load(Integer.valueOf(R.mipmap.ic_launcher_round));
            }
            // The launcher icon is shown as the placeholder while the load runs, so a recycled
            // image view does not keep showing the previous song's art.
            glideRequester.dontAnimate();
            glideRequester.placeholder(R.mipmap.ic_launcher_round);
            glideRequester.into(holder.albumArtView);
            // The checkbox state comes from song.selected, so a selection lives on the song rather
            // than the recycled view.
            // Detached first, so setting the state does not report it for the row's previous song.
            holder.optionCheckBox.setOnCheckedChangeListener(null);
            holder.optionCheckBox.setChecked(song.isSelected);
            // A click on the frame flips the checkbox, and the flip reaches the change listener
            // attached on the next line.
            holder.frameContainer.setOnClickListener(new ExpandCheckClickListener(holder));
            // Attached only after setChecked above, so the bound state is not reported as a user
            // change. The listener holds this song, so later taps update this song only.
            holder.optionCheckBox.setOnCheckedChangeListener(new SongCheckChangeListener(this, song));
        }
    }

    @Override
    public int getItemCount()
    {
        return songs.size();
    }

    public SongAdapter(Context context, List<LibraryPresenter.Song> songs, SongSelectionListener selectionListener)
    {
        super();
        this.context           = context;
        this.songs             = songs;
        this.selectionListener = selectionListener;
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder {

        public ImageView  albumArtView;
        public TextView   songTitleView;
        public CheckBox   optionCheckBox;
        public FrameLayout frameContainer;

        /**
         * Each of the four lookups must find its id, or the not-null check throws when the row is
         * created.
         */
        public SongViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View albumArtImgView = view.findViewById(R.id.albumArtImgView);
            Intrinsics.checkExpressionValueIsNotNull(albumArtImgView, "view.findViewById(R.id.albumArtImgView)");
            this.albumArtView = (ImageView) albumArtImgView;

            View songTxtView = view.findViewById(R.id.songTxtView);
            Intrinsics.checkExpressionValueIsNotNull(songTxtView, "view.findViewById(R.id.songTxtView)");
            this.songTitleView = (TextView) songTxtView;

            View optionCheckBoxView = view.findViewById(R.id.optionCheckbox);
            Intrinsics.checkExpressionValueIsNotNull(optionCheckBoxView, "view.findViewById(R.id.optionCheckbox)");
            this.optionCheckBox = (CheckBox) optionCheckBoxView;

            View frameLayoutView = view.findViewById(R.id.frameLayout);
            Intrinsics.checkExpressionValueIsNotNull(frameLayoutView, "view.findViewById(R.id.frameLayout)");
            this.frameContainer = (FrameLayout) frameLayoutView;
        }
    }
}
