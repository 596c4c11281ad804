/*
 * Shows a list of AlbumRoomModel entries as album cards in a RecyclerView. onCreateViewHolder
 * inflates item_album and wraps it in an AlbumViewHolder, which looks up the card's four views
 * once. onBindViewHolder then fills in the title, a pluralised song count and the artwork, and
 * attaches an AlbumClickListener. The artwork is loaded through GlideApp, either from the album's
 * file path or from the default drawable. A tap goes from that listener back to the
 * albumClickListener held here, and the albums list is shared by getItemCount and
 * onBindViewHolder.
 */
package app.album;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.converters.GlideRequest;
import app.data.model.AlbumRoomModel;

import com.nortavex.music.R;

import app.converters.GlideApp;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Adapter class of Album Recycler view
 */
public final class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder; binding reads each view's own
     * context instead.
     */
    public final Context context;

    /**
     * Public and not final, so it can be replaced, but the adapter never calls a notify method
     * itself, so RecyclerView only redraws after a caller does.
     */
    public List<AlbumRoomModel> albums;

    /**
     * AlbumClickListener reads this field when a card is tapped.
     */
    public final AlbumClickCallback albumClickListener;

    /**
     * Each argument is checked in turn, and a null one fails with an exception naming that
     * parameter before any field is set.
     */
    public AlbumAdapter(Context context, List<AlbumRoomModel> albums, AlbumClickCallback albumClickListener) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        if (albums == null) {
            Intrinsics.checkParameterIsNotNull(albums, "albums");
            throw null;
        }

        if (albumClickListener == null) {
            Intrinsics.checkParameterIsNotNull(albumClickListener, "albumClickListener");
            throw null;
        }

        this.context = context;
        this.albums = albums;
        this.albumClickListener = albumClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AlbumViewHolder instances.
        AlbumAdapter.AlbumViewHolder albumHolder = (AlbumAdapter.AlbumViewHolder) holder;
        if (albumHolder == null) {
            Intrinsics.checkParameterIsNotNull(albumHolder, "albumHolder");
            throw null;
        }
        // RecyclerView binds only positions below getItemCount, so this index is within the albums
        // list.
        AlbumRoomModel album = albums.get(position);

        // For a null entry only the two texts are blanked.
        if (album == null) {
            albumHolder.titleText.setText(null);
            albumHolder.totalSongsText.setText(null);

        } else {
            // A new listener on each bind ties the card to the album now at this position, so a
            // recycled card reports its current album.
            albumHolder.cardView.setOnClickListener(new AlbumClickListener(this, album));
            albumHolder.titleText.setText(album.albumTitle);

            TextView textView = albumHolder.totalSongsText;
            Context context = textView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "songsCount.context");
            Resources resources = context.getResources();

            // The count is passed twice: the first decides the plural form and the second fills
            // the number into the text. For example, 1 picks the singular form and 12 the plural
            // form, each showing its number.
            textView.setText(resources.getQuantityString(R.plurals.numberOfSongsAvailable, album.albumSongsCount, album.albumSongsCount));

            // With a path, the file is loaded as a file URI, and the placeholder shows until it
            // arrives.
            if (album.albumArtPath != null) {
                GlideRequest<Drawable> requestBuilder;
                requestBuilder = GlideApp.with(albumHolder
                        .blurImage.getContext())
                        .load(Uri.fromFile(new File(album.albumArtPath)));
                // The placeholder is set before into, because into starts the request.
                requestBuilder.placeholder(R.drawable.default_album_art);
                requestBuilder.into(albumHolder.blurImage);

            } else {
                // Without a path, the default drawable still goes through Glide, so any image left
                // on a recycled card is replaced.
                GlideRequest<Drawable> requestBuilder = GlideApp.with(albumHolder.blurImage.getContext())
                        .load(Integer.valueOf(R.drawable.default_album_art));
                requestBuilder.placeholder(R.drawable.default_album_art);
                requestBuilder.into(albumHolder.blurImage);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the item itself; the parent is passed so
        // the layout's size parameters are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(cont\u2026rent, false\n            )");
        return new AlbumViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Uses the current albums list, so an empty list shows no cards.
        return this.albums.size();
    }

    /**
     * Keeps one card's views so each bind avoids searching the layout again.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView totalSongsText;
        public TextView titleText;
        public ImageView blurImage;
        public CardView cardView;

        /**
         * Each lookup and cast expects item_album to contain these ids with these view types; a
         * missing id fails here with an exception.
         */
        public AlbumViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View totalSongsView = view.findViewById(R.id.textViewTotalSongs);
            Intrinsics.checkExpressionValueIsNotNull(totalSongsView, "view.findViewById(R.id.textViewTotalSongs)");
            this.totalSongsText = (TextView) totalSongsView;
            View titleView = view.findViewById(R.id.textViewAlbumTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById(R.id.textViewAlbumTitle)");
            this.titleText = (TextView) titleView;
            View imageView = view.findViewById(R.id.albumBlurImageView);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view.findViewById(R.id.albumBlurImageView)");
            this.blurImage = (ImageView) imageView;
            View albumCardView = view.findViewById(R.id.albumCardView);
            Intrinsics.checkExpressionValueIsNotNull(albumCardView, "view.findViewById(R.id.albumCardView)");
            this.cardView = (CardView) albumCardView;
        }
    }
}
