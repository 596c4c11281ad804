/*
 * Supplies a RecyclerView with album rows. Each row is inflated from the playlist_artist_album
 * layout and shows the album title, a plural-aware song count and album art loaded through Glide.
 * A tap on the row's card reaches the AlbumClickCallback through an AlbumClickHandler built for
 * that album. The list is read on every count and bind, and a null entry yields a blanked row.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumClickCallback;
import app.converters.GlideRequest;
import app.data.model.AlbumRoomModel;

import com.nortavex.music.R;

import app.converters.GlideApp;

import java.io.File;
import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public final Context context;
    /**
     * Kept by reference and read on each getItemCount and bind call. The list must not be null,
     * but its entries may be.
     */
    public final List<AlbumRoomModel> allAlbumList;
    public final AlbumClickCallback albumClickListener;

    public AlbumAdapter(
            Context context,
            List<AlbumRoomModel> allAlbumList,
            AlbumClickCallback albumClickListener
    ) {
        super();
        this.context = context;
        this.allAlbumList = allAlbumList;
        this.albumClickListener = albumClickListener;
    }

    /**
     * Looks up the four row views once per inflated row, so each bind only sets their contents.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView totalSongsView;
        public TextView albumTitleView;
        public ImageView albumArtView;
        public CardView albumCardView;

        public AlbumViewHolder(View view) {
            super(view);
            totalSongsView = (TextView) view.findViewById(R.id.textViewTotalSongs);
            albumTitleView = (TextView) view.findViewById(R.id.textViewAlbumTitle);
            albumArtView = (ImageView) view.findViewById(R.id.albumBlurImageView);
            albumCardView = (CardView) view.findViewById(R.id.albumCardView);
        }
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from it, and attachToRoot is false
        // because RecyclerView adds the row itself.
        return new AlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.playlist_artist_album, parent, false));
    }

    @Override
    public int getItemCount() {
        return allAlbumList.size();
    }

    // Binds the views to the data model
    // Sets the onClick listener to item rows to handle click listeners
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        AlbumRoomModel album = allAlbumList.get(position);
        if (album == null) {
            clearViewHolder(holder);
        } else {
            // A new handler per bind captures this album, so a recycled row never reports the
            // album it showed before.
            AlbumClickHandler clickListener = new AlbumClickHandler(this, album);
            holder.albumCardView.setOnClickListener(clickListener);
            holder.albumTitleView.setText(album.albumTitle);
            // The first count picks the plural form for the current locale, and the second fills
            // the number into that string.
            holder.totalSongsView.setText(holder.totalSongsView.getContext().getResources().getQuantityString(
                    R.plurals.numberOfSongsAvailable,
                    album.albumSongsCount,
                    album.albumSongsCount
            ));
            GlideRequest<Drawable> requestBuilder;
            // A stored art path is loaded as a file Uri. Without one, the bundled default art is
            // loaded instead.
            if (album.albumArtPath != null) {
                requestBuilder = GlideApp.with(holder.albumArtView.getContext()).load(
                        Uri.fromFile(new File(album.albumArtPath))
                );
            } else {
                requestBuilder = GlideApp.with(holder.albumArtView.getContext()).load(
                        Integer.valueOf(R.drawable.default_album_art)
                );
            }
            // The placeholder is the same default art and shows until the load finishes. into()
            // then starts the load for this ImageView, replacing any earlier Glide load on the
            // recycled view.
            requestBuilder.placeholder(R.drawable.default_album_art);
            requestBuilder.into(holder.albumArtView);
        }
    }

    // Clears the texts and the tap handler of a row that has no album
    private void clearViewHolder(AlbumViewHolder holder) {
        holder.albumTitleView.setText(null);
        holder.totalSongsView.setText(null);
        holder.albumCardView.setOnClickListener(null);

    }

}
