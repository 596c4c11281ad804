/*
 * Fills the attached playlist screen. It loads all playlists from the DAO and installs a
 * PlaylistAdapter, given the fragment as its third argument, in the playlist RecyclerView with a
 * vertical linear layout. It then tints the create-playlist button with the stored color hex. The
 * view must be a PlaylistFragment and the playlistDao a PlaylistDaoImpl, or the casts fail. Each
 * of the two steps runs only when this.view is not null.
 */
package app.playlist.create;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MusicLibrary;
import app.data.db.PlaylistDaoImpl;
import app.data.model.PlaylistRoomModel;
import app.ui.base.BasePresenter;
import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistPresenter extends BasePresenter<PlaylistView>
{
    public final MusicLibrary            dataManager;

    public PlaylistPresenter(MusicLibrary dataManager)
    {
        super();

        this.dataManager = dataManager;
    }


    public final void showPlaylists()
    {
        checkViewAttached();

        PlaylistView view = this.view;
        if (view != null) {

            List<PlaylistRoomModel> playlists = ((PlaylistDaoImpl)dataManager.dataSource.playlistDao).getAllPlaylists();
            PlaylistFragment playlistFragment = (PlaylistFragment)view;
            // A null list from the DAO throws here instead of showing an empty list.
            if (playlists == null) {
                Intrinsics.checkParameterIsNotNull(playlists, "playlists");
                throw null;
            }
            Context context = playlistFragment.getContext();
            // A fragment with no context, such as one not yet attached, throws a
            // NullPointerException before any adapter is built.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            PlaylistAdapter adapter = new PlaylistAdapter(context, playlists, playlistFragment);
            RecyclerView playlistRView = (RecyclerView) playlistFragment.findCachedView(ViewIds.playlistRView);
            Intrinsics.checkExpressionValueIsNotNull(playlistRView, "playlistRView");
            playlistRView.setLayoutManager(new LinearLayoutManager(context));
            Intrinsics.checkExpressionValueIsNotNull(playlistRView, "playlistRView");
            playlistRView.setAdapter(adapter);
        }

        String colorHex = dataManager.getColorHex();
        view = this.view;
        if (view != null) {
            PlaylistFragment fragment = (PlaylistFragment)view;
            if (colorHex == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A value such as "#3F51B5" parses; a string parseColor does not recognize throws
            // IllegalArgumentException, and a null hex has already thrown above.
            int colorVal = Color.parseColor(colorHex);
            // Every listed state maps to the same parsed color, so the button keeps one tint
            // whether it is checked, enabled, pressed or focused.
            int[][] states = new int[][]{{android.R.attr.state_checked}, {android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_pressed}};
            int[] colors = new int[]{colorVal, colorVal, colorVal, colorVal, colorVal};

            ColorStateList colorStateList = new ColorStateList(states, colors);
            ImageView      button         = (ImageView) fragment.findCachedView(ViewIds.createPlaylistBtn);
            Intrinsics.checkExpressionValueIsNotNull(button, "createPlaylistBtn");
            button.setImageTintList(colorStateList);
        }
    }
}
