/*
 * Supplies a RecyclerView with artist rows inflated from item_artist. Each row shows the artist
 * title, the title's first letter in a TextView, and song and album counts. A tap anywhere in the
 * row's ConstraintLayout reaches ArtistsCallback.showArtistDetail with the artist id through an
 * ArtistClickHandler made at bind time. The artists field can be reassigned and is read directly
 * on every count and bind.
 */
package app.ui.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ArtistRoomModel;

import com.nortavex.music.R;

import kotlin.text.StringsKt;

import java.util.List;

public final class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {

    public final Context context;
    /**
     * Not final, so it may be replaced. The list must not be null, while its entries may be.
     */
    public List<ArtistRoomModel> artists;
    public final ArtistsCallback artistClickListener;

    public ArtistAdapter(
            Context context,
            List<ArtistRoomModel> artists,
            ArtistsCallback artistClickListener
    ) {
        super();
        this.context = context;
        this.artists = artists;
        this.artistClickListener = artistClickListener;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_artist, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        ArtistRoomModel currentArtist = artists.get(position);
        // A null entry is allowed. Its row gets its texts and tap handler cleared instead of artist
        // data.
        if (currentArtist == null) {
            holder.clearViewHolder();
        } else {
            holder.artistTitleView.setText(currentArtist.artistTitle);
            // The label text is the first character of the artist title, converted to a String.
            holder.artistImageView.setText(String.valueOf(StringsKt.first(currentArtist.artistTitle)));
            // Counts are joined with fixed text, so 12 tracks show "12 Songs" and 3 albums show "3
            // Albums".
            holder.songsCountView.setText(currentArtist.getArtistNoOfTrack() + " Songs");
            holder.albumsCountView.setText(currentArtist.getArtistNoOfAlbum() + " Albums");
            // A new handler per bind captures this artist, so a recycled row never reports an
            // earlier artist's id.
            holder.motionLayout.setOnClickListener(
                    new ArtistClickHandler(
                            this,
                            currentArtist
                    )
            );
        }
    }

    /**
     * Finds the row's five views once per inflated row, so binding only sets their contents.
     */
    public static final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView songsCountView;
        public TextView albumsCountView;
        public TextView artistTitleView;

        // Shows the first letter of the artist's name
        public TextView artistImageView;
        /**
         * Receives the tap handler for the whole row, so its bounds set the tappable area.
         */
        public ConstraintLayout motionLayout;

        public ArtistViewHolder(View view) {
            super(view);
            songsCountView = (TextView) view.findViewById(R.id.textViewSongCount);
            albumsCountView = (TextView) view.findViewById(R.id.textViewAlbumCount);
            artistTitleView = (TextView) view.findViewById(R.id.textViewArtistTitle);

            artistImageView = (TextView) view.findViewById(R.id.imageViewArtist);
            motionLayout = (ConstraintLayout) view.findViewById(R.id.motionLayout);
        }

        /**
         * Called for null entries. It resets the title, the letter, both counts and the tap handler.
         */
        public void clearViewHolder() {
            this.artistTitleView.setText(null);
            this.songsCountView.setText(null);
            this.albumsCountView.setText(null);
            this.artistImageView.setText(null);
            this.motionLayout.setOnClickListener(null);
        }
    }
}
